/*
 * Measures the image at a set height and derives the width from the drawable's intrinsic aspect
 * ratio, or from 4:3 when that ratio is unknown. A height of zero or less falls back to normal
 * ImageView measuring.
 */
package com.renvatia.singlead.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** ImageView with a fixed height; the width follows the image's aspect ratio. */
public class FixedOneSizeImageView extends ImageView {
    public int fixedHeight;

    public FixedOneSizeImageView(Context context) {
        super(context);
    }

    public final void setMFixedHeight(int fixedHeight) {
        this.fixedHeight = fixedHeight;
        // requestLayout makes the new height take effect on the next measure pass.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fixedHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // The parent's measure specs are not consulted on this path.
        Drawable drawable = getDrawable();
        int width = fixedHeight * 4 / 3;
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // Integer math truncates. Height 300 with a 1000x750 image gives 300*1000/750 = 400,
            // and with no drawable it gives 300*4/3 = 400.
            width = fixedHeight * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        }
        setMeasuredDimension(width, fixedHeight);
    }
}
