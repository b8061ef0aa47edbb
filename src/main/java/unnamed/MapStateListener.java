/*
 * Stops following the selected plane when a camera move starts with reason 1, which GoogleMap
 * defines as a user gesture. Other reasons leave following unchanged.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import unnamed.Fr24MapController.MapState;

public final class MapStateListener implements GoogleMap.OnCameraMoveStartedListener {
    public final MapState owner;

    public MapStateListener(MapState mapState) {
        this.owner = mapState;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        if (reason == 1 && this.owner.followPlane) {
            this.owner.followPlane = false;
        }
    }
}
