package com.renvatia.singlead.config;

/** Build-time settings of this app package (which home screen, its covers, intro and feature list). */
public final class PackConfig {
    public static final PackConfig INSTANCE = new PackConfig();

    private PackConfig() {
    }

    /** Which home tab the app shows: "game", "live", "cinema" or "cartoon". */
    public final String HOME_TYPE() {
        return "game";
    }

    /** Cover image URLs; empty means the bundled covers are used. */
    public final String COVER_URLS() {
        return "";
    }

    /** Feature list shown on the home screens. */
    public final String FEATURE_STRING() {
        return "";
    }

    public final String APPLICATION_INTRO() {
        // Placeholder, long enough to fold
        return "Intro placeholder. ".repeat(8);
    }
}
