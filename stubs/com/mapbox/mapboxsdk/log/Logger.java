// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.log.Logger): the library's log verbosity,
// with android.util.Log's levels; messages at or above it go to android.util.Log.
package com.mapbox.mapboxsdk.log;

import android.util.Log;

public final class Logger {

    public static final int VERBOSE = Log.VERBOSE;
    public static final int DEBUG = Log.DEBUG;
    public static final int INFO = Log.INFO;
    public static final int WARN = Log.WARN;
    public static final int ERROR = Log.ERROR;
    public static final int NONE = 99;

    private static volatile int verbosity = INFO;

    public static void setVerbosity(int logLevel) {
        verbosity = logLevel;
    }

    public static int getVerbosity() {
        return verbosity;
    }

    public static void d(String tag, String msg) {
        if (verbosity <= DEBUG) Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        if (verbosity <= VERBOSE) Log.v(tag, msg);
    }
}
