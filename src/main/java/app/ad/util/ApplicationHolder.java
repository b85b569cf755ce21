package app.ad.util;

import android.app.Application;

/** Holds the running Application for code that has no Context at hand. */
public final class ApplicationHolder {
    public static Application application;

    private ApplicationHolder() {
    }
}
