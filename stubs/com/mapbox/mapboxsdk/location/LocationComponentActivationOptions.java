// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.location.LocationComponentActivationOptions):
// what the location component is activated with.
package com.mapbox.mapboxsdk.location;

import android.content.Context;
import com.mapbox.mapboxsdk.maps.Style;

public class LocationComponentActivationOptions {

    private final Context context;
    private final Style style;
    private final boolean useDefaultLocationEngine;
    private final LocationComponentOptions locationComponentOptions;

    private LocationComponentActivationOptions(Builder builder) {
        this.context = builder.context;
        this.style = builder.style;
        this.useDefaultLocationEngine = builder.useDefaultLocationEngine;
        this.locationComponentOptions = builder.locationComponentOptions;
    }

    public static Builder builder(Context context, Style style) {
        return new Builder(context, style);
    }

    public Context context() {
        return context;
    }

    public Style style() {
        return style;
    }

    public boolean useDefaultLocationEngine() {
        return useDefaultLocationEngine;
    }

    public LocationComponentOptions locationComponentOptions() {
        return locationComponentOptions;
    }

    /**
     * The library's builder also takes a location engine, its request and a style resource, which
     * this stub lacks.
     */
    public static class Builder {
        private final Context context;
        private final Style style;
        private boolean useDefaultLocationEngine = true;
        private LocationComponentOptions locationComponentOptions;

        Builder(Context context, Style style) {
            this.context = context;
            this.style = style;
        }

        public Builder useDefaultLocationEngine(boolean useDefaultLocationEngine) {
            this.useDefaultLocationEngine = useDefaultLocationEngine;
            return this;
        }

        public Builder locationComponentOptions(LocationComponentOptions options) {
            this.locationComponentOptions = options;
            return this;
        }

        public LocationComponentActivationOptions build() {
            // A null style throws IllegalArgumentException here, whereas the library throws
            // NullPointerException for it.
            if (style == null || !style.isFullyLoaded()) {
                throw new IllegalArgumentException("Style in LocationComponentActivationOptions isn't fully loaded. Wait for the map to fully load before passing the Style object to LocationComponentActivationOptions.");
            }
            return new LocationComponentActivationOptions(this);
        }
    }
}
