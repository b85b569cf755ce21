/*
 * Singleton exposing fixed settings through accessor methods. Each call returns the same literal,
 * and HOME_TYPE passes its literal through StringDecoder.decode first.
 */
package com.renvatia.singlead.config;

import app.util.StringDecoder;

/** Build-time settings of this app package (which home screen, its covers, intro and feature list). */
public final class PackConfig {
    public static final PackConfig INSTANCE = new PackConfig();

    private PackConfig() {
    }

    /** Which home tab the app shows (hidden; HomeTabsBinding picks the home fragment from it). */
    public final String HOME_TYPE() {
        return StringDecoder.decode("");
    }

    /** Cover image URLs; empty means the bundled covers are used. */
    public final String COVER_URLS() {
        return "";
    }

    /** Feature list shown on the home screens. */
    public final String FEATURE_STRING() {
        return "";
    }

    /**
     * Returns eight copies of a 19-character sentence, 152 characters in all, ending with a space.
     */
    public final String APPLICATION_INTRO() {
        // Placeholder, long enough to fold
        return "Intro placeholder. ".repeat(8);
    }
}
