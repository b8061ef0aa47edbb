package com.dalrevio.sdk.internal.entity;

import com.google.gson.JsonArray;

/**
 * The SDK's mobile settings (the settings request's JSON, read with Gson): service hosts, map
 * settings and the airport cache timestamp.
 */
public final class MobileSettingsData {
    public Urls urls;
    public MapSettings map;
    public Cache cache;
    public transient boolean settingsLoaded = true;

    public boolean isSettingsValid() {
        return urls != null && urls.search != null && urls.feed != null && map != null && cache != null;
    }

    public static final class Urls {
        public Search search;
        public Feed feed;
    }

    public static final class Search {
        public String freemium;
    }

    public static final class Feed {
        public String planeList;
        public String planeDetail;
        public String airportList;
    }

    public static final class MapSettings {
        public int lapsedCoverageSeconds;
        public JsonArray trailColourByMeters;
    }

    public static final class Cache {
        public int airportCacheTimestamp;
    }
}
