package unnamed;

import maps.MapController;
import unnamed.MapHost.MapState;

public final class MapStateListener implements MapController.OnMapStateChangeListener {
    public final MapState owner;

    public MapStateListener(MapState mapState) {
        this.owner = mapState;
    }

    @Override
    public final void onStateChanged(int reason) {
        // A state change with reason 1 stops following the selected plane.
        if (reason == 1 && this.owner.followPlane) {
            this.owner.followPlane = false;
        }
    }
}
