/*
 * Produces one panel paint per kind, reading LuckyPanelView's colour and size fields only when
 * invoke runs. That is why the paint reflects values the view loaded from its attributes. Every
 * paint is antialiased and filled.
 */
package com.renvatia.singlead.widget;

import android.graphics.Color;
import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

/**
 * Builds the LuckyPanelView paints on first use (after the view has read its attributes):
 * 0 background, 1 background shadow (the background colour darkened), 2 inner area, 3 selected cell,
 * 4 prize text (prize text colour; prizeTextOffset, read in sp, is the text size; centred on the cell).
 */
public final class PaintFactory implements Function0<Paint> {
    public final int kind;
    public final LuckyPanelView view;

    public PaintFactory(int kind, LuckyPanelView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public Paint invoke() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // A kind outside 0 to 4 matches no case and gets a filled paint with the default colour.
        switch (kind) {
            case 0:
                paint.setColor(view.bgColor);
                break;
            case 1:
                int color = view.bgColor;
                // Each colour channel is scaled by 3/4 and truncated, while alpha is kept. For
                // example, red 200 becomes 150 and 255 becomes 191.
                paint.setColor(Color.argb(Color.alpha(color), Color.red(color) * 3 / 4, Color.green(color) * 3 / 4, Color.blue(color) * 3 / 4));
                break;
            case 2:
                paint.setColor(view.bgInnerColor);
                break;
            case 3:
                paint.setColor(view.selectedColor);
                break;
            case 4:
                paint.setColor(view.prizeTextColor);
                // setTextSize treats the value as pixels and receives it unchanged.
                paint.setTextSize(view.prizeTextOffset);
                paint.setTextAlign(Paint.Align.CENTER);
                break;
        }
        return paint;
    }
}
