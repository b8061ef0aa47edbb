// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.location.LocationComponentOptions): how the
// location puck looks; this stand-in draws no puck and has no options to set.
package com.mapbox.mapboxsdk.location;

import android.content.Context;

public class LocationComponentOptions {

    private LocationComponentOptions() {
    }

    public static Builder builder(Context context) {
        return new Builder();
    }

    public static class Builder {
        Builder() {
        }

        public LocationComponentOptions build() {
            return new LocationComponentOptions();
        }
    }
}
