// Stand-in for MapLibre Android 9.x: thrown when the location component is used before activation.
package com.mapbox.mapboxsdk.location;

public class LocationComponentNotInitializedException extends RuntimeException {
    public LocationComponentNotInitializedException() {
        super("The LocationComponent has to be activated with one of the LocationComponent#activateLocationComponent overloads before any other methods are invoked.");
    }
}
