// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.maps.UiSettings): the map's on-screen
// decorations, kept as set (nothing is drawn).
package com.mapbox.mapboxsdk.maps;

import android.view.Gravity;

public final class UiSettings {

    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;
    private boolean compassEnabled = true;
    private int compassGravity = Gravity.TOP | Gravity.END;

    UiSettings() {
    }

    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    /**
     * Setting this only stores the flag here, while in the library it also shows or hides the
     * attribution view.
     */
    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public int getCompassGravity() {
        return compassGravity;
    }

    public void setCompassGravity(int gravity) {
        compassGravity = gravity;
    }
}
