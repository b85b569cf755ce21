/*
 * Base class for the app's dialogs: every subclass gets the untitled dialog style in onCreate.
 */
package com.renvatia.singlead.page.common;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import cn.lloyd.savage.R;

/** Dialog fragment with the app's untitled dialog style. */
public class BaseDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Light_NoTitle_Dialog);
    }
}
