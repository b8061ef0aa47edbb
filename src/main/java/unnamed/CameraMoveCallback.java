/*
 * Stores a target latitude, longitude, zoom and animate flag, and applies them once the GoogleMap
 * is ready. When animate is true it uses animateCamera for a smooth move; otherwise it uses
 * moveCamera for an instant jump. Both centre on the point at the given zoom. MapState.moveCamera
 * hands it to getMapAsync when a MapView exists but its map is not yet available.
 */
package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

public final class CameraMoveCallback implements OnMapReadyCallback {
    public final boolean animate;
    public final double lat;
    public final double lng;
    public final float zoom;

    public CameraMoveCallback(double latitude, double longitude, float zoom2, boolean animate2) {
        this.animate = animate2;
        this.lat = latitude;
        this.lng = longitude;
        this.zoom = zoom2;
    }

    @Override
    public final void onMapReady(GoogleMap googleMap) {
        if (this.animate) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.lat, this.lng), this.zoom));
        } else {
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.lat, this.lng), this.zoom));
        }
    }
}
