/*
 * Empty Robolectric shadows, marked @Implements for TabHost and its nested TabSpec, that add no
 * behaviour of their own.
 */
package cn.lloyd.savage;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own ShadowTabHost keeps tabs in a list of its own and never puts their indicators into the TabWidget;
 * these empty shadows take its place so that the framework's TabHost and TabSpec code runs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
