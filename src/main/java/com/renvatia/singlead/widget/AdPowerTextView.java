/*
 * A plain TextView subclass, built from layout XML attributes, that adds no behaviour of its own.
 */
package com.renvatia.singlead.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** Text view of the simple ad dialog (title, message, button). */
public class AdPowerTextView extends TextView {
    public AdPowerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
