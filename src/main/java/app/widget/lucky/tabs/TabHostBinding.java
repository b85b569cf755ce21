package app.widget.lucky.tabs;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import app.util.StringDecoder;

import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import runtime.support.checks.Checks;

public abstract class TabHostBinding {
    public StableFragmentTabHost tabHost;
    public FragmentManager fragmentManager;
    public Context context;

    public TabHostBinding(StableFragmentTabHost tabHost, FragmentManager fragmentManager, Context context) {
        if (tabHost == null) {
            Checks.throwParameterIsNull(StringDecoder.decode(""));
            throw null;
        }
        if (fragmentManager == null) {
            Checks.throwParameterIsNull(StringDecoder.decode(""));
            throw null;
        }
        if (context == null) {
            Checks.throwParameterIsNull(StringDecoder.decode(""));
            throw null;
        }
        this.tabHost = tabHost;
        this.fragmentManager = fragmentManager;
        this.context = context;
    }
}
