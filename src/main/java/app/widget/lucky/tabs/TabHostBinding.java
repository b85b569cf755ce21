/*
 * Base class that holds the tab host, fragment manager and context a subclass needs to build its
 * tabs, and accepts none of them as null.
 */
package app.widget.lucky.tabs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.util.StringDecoder;

import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import kotlin.jvm.internal.Intrinsics;

public abstract class TabHostBinding {
    public StableFragmentTabHost tabHost;
    public FragmentManager fragmentManager;
    public Context context;

    public TabHostBinding(StableFragmentTabHost tabHost, FragmentManager fragmentManager, Context context) {
        // The checks run in parameter order and each throws on null; the fields stay public and
        // writable after construction, so later code can replace them.
        if (tabHost == null) {
            Intrinsics.checkNotNullParameter(tabHost, StringDecoder.decode(""));
            throw null;
        }
        if (fragmentManager == null) {
            Intrinsics.checkNotNullParameter(fragmentManager, StringDecoder.decode(""));
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            throw null;
        }
        this.tabHost = tabHost;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }
}
