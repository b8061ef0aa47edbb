// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.MapStrictMode): whether the library throws
// on an internal error instead of logging it. It keeps the setting; nothing of the stand-in reads it.
package com.mapbox.mapboxsdk;

public final class MapStrictMode {

    private static volatile boolean strictModeEnabled;

    public static synchronized void setStrictModeEnabled(boolean strictModeEnabled) {
        MapStrictMode.strictModeEnabled = strictModeEnabled;
    }

    public static boolean isStrictModeEnabled() {
        return strictModeEnabled;
    }
}
