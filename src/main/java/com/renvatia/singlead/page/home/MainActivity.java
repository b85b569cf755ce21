package com.renvatia.singlead.page.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ads.sdk.core.splash.AdLoader;
import app.ads.sdk.core.splash.SplashAdManager;
import app.util.StringDecoder;
import app.main.core.ad.AdScheduler;
import app.main.core.ad.AdTracker;
import app.ad.download.MainTabChangeListener;
import app.ad.download.SplashAdListener;
import app.widget.lucky.tabs.HomeTabsBinding;
import app.widget.lucky.tabs.NoopTabChangeListener;
import download.util.DownloadUtilsKt;

import cn.lloyd.savage.R;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.renvatia.singlead.page.ad.AdActivity;
import com.renvatia.singlead.widget.tab.SimpleMenuItem;
import com.renvatia.singlead.widget.tab.StableFragmentTabHost;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class MainActivity extends AppCompatActivity implements CoroutineScope {


    public HomeTabsBinding tabHelper;
    public int currentTabIndex;
    public final CoroutineScope coroutineScope = DownloadUtilsKt.newCoroutineScope();
    public final AdLoader lifecycleHelper = new AdLoader();


    public HashMap viewCache;

    public MainActivity() {
        TTAdSdk.getAdManager().createAdNative(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // Builds the bottom tabs on first creation
        if (tabHelper == null) {
            HomeTabsBinding helper = new HomeTabsBinding((StableFragmentTabHost) findCachedView(R.id.tabhost), getSupportFragmentManager(), this);
            StableFragmentTabHost tabHost = helper.tabHost;
            Context context = tabHost.getContext();
            tabHost.setup(context, helper.fragmentManager, R.id.lay_content);
            int length = helper.tabResources.length;
            for (int i = 0; i < length; i++) {
                int[] res = helper.tabResources[i];
                int textRes = res[0];
                int iconRes = res[1];
                View tabView = LayoutInflater.from(helper.context).inflate(R.layout.layout_tab_item, null);
                TextView tabText = (TextView) tabView.findViewById(R.id.tvTabText);
                SimpleMenuItem tabIcon = (SimpleMenuItem) tabView.findViewById(R.id.ivTabIcon);
                tabText.setText(helper.ownerContext.getResources().getString(textRes));
                tabIcon.setIcon(ContextCompat.getDrawable(helper.ownerContext, iconRes));
                helper.tabHost.setOnTabChangedListener(NoopTabChangeListener.INSTANCE);
                TabHost.TabSpec spec = helper.tabHost.newTabSpec(helper.context.getString(helper.tabResources[i][0]))
                        .setIndicator(tabView);
                StableFragmentTabHost host = helper.tabHost;
                Class fragmentClass = helper.fragmentClassArray[i];
                spec.setContent(new StableFragmentTabHost.EmptyTabFactory(host.hostContext));
                String tag = spec.getTag();
                StableFragmentTabHost.TabEntry entry = new StableFragmentTabHost.TabEntry(tag, fragmentClass, null);
                // A fragment already restored under this tag is detached before the tab is added
                if (host.attached) {
                    FragmentManager fragmentManager = host.fragmentManager;
                    Fragment fragment;
                    if (fragmentManager != null) {
                        fragment = fragmentManager.findFragmentByTag(tag);
                    } else {
                        fragment = null;
                    }
                    entry.fragment = fragment;
                    if (fragment != null && !fragment.isDetached()) {
                        FragmentTransaction transaction = host.fragmentManager.beginTransaction();
                        entry.fragment.setArguments(null);
                        transaction.detach(entry.fragment);
                        transaction.commit();
                    }
                }
                host.tabEntries.add(entry);
                host.addTab(spec);
            }
            TabWidget tabWidget = helper.tabHost.getTabWidget();
            tabWidget.setShowDividers(LinearLayout.SHOW_DIVIDER_NONE);
            helper.tabHost.setOnTabChangedListener(new MainTabChangeListener(this));
            this.tabHelper = helper;
        }


        TabWidget tabWidget = this.tabHelper.tabHost.getTabWidget();
        int tabCnt = tabWidget.getTabCount();
        for (int i = 0; i < tabCnt; i++) {

            StableFragmentTabHost tabHost = (StableFragmentTabHost) findCachedView(R.id.tabhost);


            int curIndex = tabHost.getCurrentTab();
            setTabIconTint(curIndex, true);
            if (i != curIndex) {
                setTabIconTint(i, false);
            }

        }
        try {
            SplashAdManager.instance.loadSplashAd(this, StringDecoder.decode(""), null, (FrameLayout) findCachedView(R.id.splashAdContainer), new SplashAdListener(this));
        } catch (Exception e) {
            findCachedView(R.id.splash).setVisibility(View.GONE);
        }

            AdTracker.instance.track(this, StringDecoder.decode(""),  getResources().getString(R.string.app_real_name), new LinkedHashMap<String, String>());
        AdScheduler.schedule(this, new AdScheduler.Callback() {
            @Override
            public final void run() {

                AdActivity.start(MainActivity.this);
            }
        });


    }

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(viewId);
        this.viewCache.put(viewId, findViewById);
        return findViewById;
    }

    public final void setTabIconTint(int tabIndex, boolean selected) {

        StableFragmentTabHost tabHost = (StableFragmentTabHost) findCachedView(R.id.tabhost);


        View tabIcon = tabHost.getTabWidget().getChildTabViewAt(tabIndex).findViewById(R.id.ivTabIcon);

        Drawable drawable = ((SimpleMenuItem) tabIcon).getCompoundDrawables()[0];
        if (selected) {
            DrawableCompat.setTint(drawable, getResources().getColor(R.color.colorPrimary));
        } else {
            DrawableCompat.setTintList(drawable, null);
        }
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return coroutineScope.getCoroutineContext();
    }

    @Override
    public void onDestroy() {
        lifecycleHelper.release();
        super.onDestroy();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back opens the ad page instead of leaving
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AdActivity.start(this);
            return true;
        } else {
            return super.onKeyUp(keyCode, event);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

            AdTracker.instance.pause(this, StringDecoder.decode(""));
    }

    @Override
    public void onResume() {
        super.onResume();

            AdTracker.instance.resume(this, StringDecoder.decode(""));
    }
}
