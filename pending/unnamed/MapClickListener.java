package unnamed;

import com.dalrevio.sdk.callback.OnMapClickListener;
import com.google.android.gms.maps.model.LatLng;

import maps.MapController;
import unnamed.MapHost.MapState;

public final class MapClickListener implements MapController.MapClickCallback {
    public final MapState owner;

    public MapClickListener(MapState owner) {
        this.owner = owner;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        // The app listener hears every click first. The selection is then cleared unless
        // keepSelection is set.
        OnMapClickListener listener = this.owner.mapClickListener;
        if (listener != null) {
            listener.onMapClick(latLng);
        }
        if (!this.owner.keepSelection) {
            this.owner.clearSelection();
        }
    }
}
