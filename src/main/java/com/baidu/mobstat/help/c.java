package com.baidu.mobstat.help;

public final class c {
    public static final c INSTANCE = new c();

    static {
        // The static block loads the "logic" library when this class is first used. If the library
        // is missing, initialization fails before d() can run.
        System.loadLibrary("logic");
    }

    // Implemented in the native "logic" library.
    public final native String d();

    public final String c() {
        return "0f1449bce5cdb24408c43bdeac01c55644bed692";
    }
}
