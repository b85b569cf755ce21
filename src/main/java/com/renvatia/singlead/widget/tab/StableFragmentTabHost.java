/*
 * Keeps one fragment per tab in the container view. On window attach it reuses fragments the
 * manager already holds under the tab tags, detaching every one except the current tab's. On each
 * tab change it detaches the previous fragment and attaches, or creates, the new one. setup must
 * run before the host is attached, because attaching reads the fragment manager. The caller's
 * listener is stored and notified after the switch, since the host itself is registered as
 * TabHost's listener.
 */
package com.renvatia.singlead.widget.tab;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * A TabHost whose tab contents are fragments shown in a container view: the chosen tab's fragment is
 * attached (created on first use), the previous one detached.
 */
public class StableFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    /**
     * The owner fills this list. Entries are matched by tag, and when two share a tag the later
     * one wins in doTabChanged.
     */
    public final ArrayList<TabEntry> tabEntries = new ArrayList<>();
    public Context hostContext;
    public FragmentManager fragmentManager;
    public int containerId;
    /**
     * True only between window attach and detach. Tab changes outside that span switch no
     * fragments and only notify the listener.
     */
    public boolean attached;
    /**
     * The entry whose fragment is currently attached, or null before any switch or after switching
     * to an unknown tag.
     */
    public TabEntry lastTab;
    public TabHost.OnTabChangeListener onTabChangeListener;

    public StableFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called because the override below only stores the caller's listener and never
        // registers it with TabHost.
        super.setOnTabChangedListener(this);
    }

    /** Binds the host to the fragment manager and the container that shows the tab fragments. */
    public void setup(Context context, FragmentManager manager, int containerId) {
        super.setup();
        this.hostContext = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    @Override
    public void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction transaction = null;
        for (TabEntry entry : tabEntries) {
            // Fragments the manager already holds are looked up by tag, so existing instances are
            // reused instead of being added twice.
            entry.fragment = fragmentManager.findFragmentByTag(entry.tag);
            if (entry.fragment != null && !entry.fragment.isDetached()) {
                if (entry.tag.equals(currentTag)) {
                    lastTab = entry;
                } else {
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.detach(entry.fragment);
                }
            }
        }
        attached = true;
        // Pending detaches and the current tab's attach share one transaction. If lastTab already
        // matches the current tag, only the detaches are committed.
        transaction = doTabChanged(currentTag, transaction);
        if (transaction != null) {
            transaction.commit();
            // executePendingTransactions applies the switch immediately, so the fragments are in
            // place when attach returns.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        if (attached) {
            FragmentTransaction transaction = doTabChanged(tabId, null);
            if (transaction != null) {
                // This commit is asynchronous, so the fragment switch is applied on a later pass
                // of the main loop.
                transaction.commit();
            }
        }
        if (onTabChangeListener != null) {
            // The caller's listener is told of every change, even while the host is detached and
            // no fragment moved.
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private FragmentTransaction doTabChanged(String tag, FragmentTransaction transaction) {
        TabEntry newTab = null;
        for (TabEntry entry : tabEntries) {
            if (entry.tag.equals(tag)) {
                newTab = entry;
            }
        }
        // Reselecting the shown tab, or naming an unknown tag while none is shown, changes nothing
        // and returns the given transaction, which may be null.
        if (lastTab != newTab) {
            if (transaction == null) {
                transaction = fragmentManager.beginTransaction();
            }
            if (lastTab != null && lastTab.fragment != null) {
                transaction.detach(lastTab.fragment);
            }
            if (newTab != null) {
                // A new fragment is instantiated by class name through the manager's
                // FragmentFactory and given the tab's args. It is added under the tab's tag so
                // that onAttachedToWindow can find it again later.
                if (newTab.fragment == null) {
                    newTab.fragment = fragmentManager.getFragmentFactory()
                            .instantiate(hostContext.getClassLoader(), newTab.clazz.getName());
                    newTab.fragment.setArguments(newTab.args);
                    transaction.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    // A detached fragment keeps its instance state, and attach only rebuilds its
                    // view.
                    transaction.attach(newTab.fragment);
                }
            }
            lastTab = newTab;
        }
        return transaction;
    }

    /** One tab: its tag, fragment class and arguments, and the fragment once made. */
    public static final class TabEntry {
        public final String tag;
        public final Class<?> clazz;
        public final Bundle args;
        public Fragment fragment;

        public TabEntry(String tag, Class<?> clazz, Bundle args) {
            this.tag = tag;
            this.clazz = clazz;
            this.args = args;
        }
    }

    /** Tab content for TabHost: an empty view, since the fragment shows in the container instead. */
    public static final class EmptyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        public EmptyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // Each call returns a new empty view.
            return new View(context);
        }
    }
}
