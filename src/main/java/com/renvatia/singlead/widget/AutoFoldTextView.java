/*
 * Folds any text longer than 120 characters to three ellipsized lines each time text is set. The
 * owner unfolds it by calling setIsFolded(false).
 */
package com.renvatia.singlead.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/** TextView that shows long text folded to a few lines until it is unfolded. */
public class AutoFoldTextView extends TextView {
    public static final int FOLD_LINES = 3;
    public static final int FOLD_LENGTH = 120;
    // The view that unfolds the text; the owner hides it once unfolded.
    public View moreView;
    public boolean foldable;

    public AutoFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // END ellipsizing makes a folded text end in an ellipsis at the end of its third line.
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // For example, a 121-character text is foldable and starts at 3 lines, while a null or
        // 120-character text is shown in full.
        foldable = text != null && text.length() > FOLD_LENGTH;
        setIsFolded(foldable);
    }

    public void setIsFolded(boolean folded) {
        // Integer.MAX_VALUE lifts the line limit instead of choosing some other number of lines.
        setMaxLines(folded ? FOLD_LINES : Integer.MAX_VALUE);
    }
}
