/*
 * Reserves one pixel under every row and paints the divider line into that gap.
 */
package com.renvatia.singlead.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lloyd.savage.R;

/** One-pixel divider between the rows of a vertical list (the callers' orientation), inset by paddingStart/paddingEnd. */
public class IndexDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final Paint paint = new Paint();
    public int paddingStart;
    public int paddingEnd;

    public IndexDividerItemDecoration(Context context, int orientation) {
        paint.setColor(context.getResources().getColor(R.color.screen_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every row, the last one included, keeps this one-pixel gap.
        outRect.bottom = 1;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // Stops before the last visible child, so the bottom row on screen gets no line, even when
        // more rows follow off screen.
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            // Drawn from the child's bottom edge, which is exactly where the reserved pixel
            // starts.
            canvas.drawRect(parent.getPaddingLeft() + paddingStart, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight() - paddingEnd, child.getBottom() + 1, paint);
        }
    }
}
