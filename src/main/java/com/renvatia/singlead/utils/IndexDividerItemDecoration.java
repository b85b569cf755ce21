package com.renvatia.singlead.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.lloyd.savage.R;

/** One-pixel divider between list rows (orientation 1 = vertical list), inset by paddingStart/paddingEnd. */
public class IndexDividerItemDecoration extends RecyclerView.ItemDecoration {
    public final int orientation;
    public final Paint paint = new Paint();
    public int paddingStart;
    public int paddingEnd;

    public IndexDividerItemDecoration(Context context, int orientation) {
        this.orientation = orientation;
        paint.setColor(context.getResources().getColor(R.color.screen_divider));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 1) {
            outRect.bottom = 1;
        } else {
            outRect.right = 1;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == 1) {
                canvas.drawRect(parent.getPaddingLeft() + paddingStart, child.getBottom(),
                        parent.getWidth() - parent.getPaddingRight() - paddingEnd, child.getBottom() + 1, paint);
            } else {
                canvas.drawRect(child.getRight(), parent.getPaddingTop() + paddingStart, child.getRight() + 1,
                        parent.getHeight() - parent.getPaddingBottom() - paddingEnd, paint);
            }
        }
    }
}
