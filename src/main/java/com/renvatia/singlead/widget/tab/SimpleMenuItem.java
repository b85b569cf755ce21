/*
 * A text view whose setIcon places a drawable to the left of its text at the drawable's intrinsic
 * size.
 */
package com.renvatia.singlead.widget.tab;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** Tab icon: a text view showing its icon as the left compound drawable. */
public class SimpleMenuItem extends AppCompatTextView {

    public SimpleMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIcon(Drawable icon) {
        // mutate() keeps tint or state changes on this icon from reaching other users of the same
        // drawable. A null icon throws here.
        setCompoundDrawablesWithIntrinsicBounds(icon.mutate(), null, null, null);
    }
}
