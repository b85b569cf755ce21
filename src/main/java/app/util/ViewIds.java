package app.util;

import cn.lloyd.savage.R;

/** View ids the code looks up by name. */
public final class ViewIds {
    public static final int tabhost = R.id.tabhost;
    public static final int splashAdContainer = R.id.splashAdContainer;
    public static final int splash = R.id.splash;
    public static final int back = R.id.back;
    public static final int adContainer = R.id.adContainer;
    public static final int title = R.id.title;
    public static final int msg = R.id.msg;
    public static final int btn = R.id.btn;
    public static final int content = R.id.content;

    private ViewIds() {
    }
}
