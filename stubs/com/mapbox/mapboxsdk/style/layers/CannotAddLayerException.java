// Stand-in for MapLibre Android 9.x: thrown when a style already has a layer with the same id.
package com.mapbox.mapboxsdk.style.layers;

public class CannotAddLayerException extends RuntimeException {
    public CannotAddLayerException(String message) {
        super(message);
    }
}
