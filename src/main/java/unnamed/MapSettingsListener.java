/*
 * Once the Google map is ready, applies the chosen SDK map type to it, converting it with
 * MapState.mapTypeToGoogleType.
 */
package unnamed;

import com.dalrevio.sdk.FR24SettingsMapType;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import unnamed.Fr24MapController.MapState;

public final class MapSettingsListener implements OnMapReadyCallback {
    public final FR24SettingsMapType mapType;
    public final MapState owner;

    public MapSettingsListener(MapState mapState, FR24SettingsMapType fR24SettingsMapType) {
        this.owner = mapState;
        this.mapType = fR24SettingsMapType;
    }

    @Override
    public final void onMapReady(GoogleMap gMap) {
        gMap.setMapType(MapState.mapTypeToGoogleType(this.mapType));
    }
}
