// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.location.LocationComponent): the user's
// position on the map. It keeps its activation, modes and the last location it was given; with no
// location engine of its own, only forceLocationUpdate moves it.
package com.mapbox.mapboxsdk.location;

import android.location.Location;

public final class LocationComponent {

    private LocationComponentActivationOptions activationOptions;
    private boolean enabled;
    private int cameraMode = 8;
    private int renderMode = 18;
    private Location lastKnownLocation;

    public LocationComponent() {
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        activationOptions = options;
    }

    public boolean isLocationComponentActivated() {
        return activationOptions != null;
    }

    private void checkActivated() {
        if (activationOptions == null) throw new LocationComponentNotInitializedException();
    }

    public void setLocationComponentEnabled(boolean isEnabled) {
        checkActivated();
        enabled = isEnabled;
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public void setCameraMode(int cameraMode) {
        checkActivated();
        this.cameraMode = cameraMode;
    }

    public int getCameraMode() {
        checkActivated();
        return cameraMode;
    }

    public void setRenderMode(int renderMode) {
        checkActivated();
        this.renderMode = renderMode;
    }

    public int getRenderMode() {
        checkActivated();
        return renderMode;
    }

    public void forceLocationUpdate(Location location) {
        checkActivated();
        lastKnownLocation = location;
    }

    public Location getLastKnownLocation() {
        checkActivated();
        return lastKnownLocation;
    }
}
