package unnamed;

import com.dalrevio.sdk.callback.OnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.GoogleMap;
import unnamed.Fr24MapController.MapState;

public final class MapClickListener implements GoogleMap.OnMapClickListener {
    public final MapState owner;

    public MapClickListener(MapState owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // The app listener hears every click first. The selection is then cleared unless
        // the map is in route mode (keepSelection; guess).
        OnMapClickListener listener = this.owner.mapClickListener;
        if (listener != null) {
            listener.onMapClick(latLng);
        }
        if (!this.owner.routeMode) {
            this.owner.clearSelection();
        }
    }
}
