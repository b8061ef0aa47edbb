// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.Mapbox): the process-wide map library
// instance. It keeps the context, key and tile server it is set up with; nothing is downloaded.
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private String apiKey;
    private WellKnownTileServer tileServer;

    private Mapbox(Context context, String apiKey, WellKnownTileServer tileServer) {
        this.context = context;
        this.apiKey = apiKey;
        this.tileServer = tileServer;
    }

    /** Sets the library up once; later calls keep the instance and take the new key and server. */
    public static synchronized Mapbox getInstance(Context context, String apiKey, WellKnownTileServer tileServer) {
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            instance = new Mapbox(appContext != null ? appContext : context, apiKey, tileServer);
        } else {
            instance.apiKey = apiKey;
            instance.tileServer = tileServer;
        }
        return instance;
    }

    public static synchronized boolean hasInstance() {
        return instance != null;
    }

    public static synchronized Context getApplicationContext() {
        return instance == null ? null : instance.context;
    }

    public static synchronized String getApiKey() {
        return instance == null ? null : instance.apiKey;
    }

    public static synchronized WellKnownTileServer getTileServer() {
        return instance == null ? null : instance.tileServer;
    }
}
