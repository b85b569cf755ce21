package app.util;

import cn.lloyd.savage.R;

/** Attribute arrays for obtainStyledAttributes, sorted by attribute id (values/attrs_screens.xml). */
public final class StyleableAttrs {
    /**
     * 0 text colour, 1 corner radius, 2 prize text colour, 3 bottom offset, 4 padding, 5 spin time (ms),
     * 6 inner colour, 7 inner radius, 8 draw rest times, 9 light twinkling, 10 unselected image,
     * 11 item radius, 12 background colour, 13 cell margin, 14 start image, 15 start pressed image,
     * 16 selected colour, 17 prize text offset, 18 "thanks" image.
     */
    public static final int[] LuckyPanelView = R.styleable.LuckyPanelView;

    private StyleableAttrs() {
    }
}
