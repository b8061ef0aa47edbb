package unnamed;

import com.dalrevio.sdk.entity.FR24Flight;
import com.dalrevio.sdk.internal.entity.FlightData;

import unnamed.Fr24MapController.MapState;

/**
 * Periodic refresh of the selected flight, reached through MapStateRef.
 */
public final class FlightUpdateHandler implements FlightDataCallback {
    public final MapState.MapStateRef owner;

    public FlightUpdateHandler(MapState.MapStateRef mapStateRef) {
        this.owner = mapStateRef;
    }

    @Override
    public final void onFlightData(FlightData flightData) {
        // Skipped when no flight is marked (empty id) or the lookup found nothing, so a cleared
        // selection is not refilled.
        if (this.owner.owner.markedFlightId.length() > 0 && flightData != null) {
            this.owner.owner.updateFlightInfo(flightData);
            MapState mapState = this.owner.owner;
            MapState.updateRouteInfo(mapState, mapState.selectedFlightData, mapState.cabData);
            FR24Flight selectedFlight = this.owner.owner.selectedFlight;
            if (selectedFlight != null) {
                selectedFlight.updateData(flightData);
                this.owner.owner.notifyFlightUpdate();
            }
        }
    }

    @Override
    public final void onError(String str) {
    }
}
