/*
 * Applies refreshed FlightData to the currently marked flight. It updates the map state's flight
 * info and route info, then pushes the data into the app-facing flight object and notifies
 * listeners if that object exists. Nothing happens when no flight is marked (empty id) or the data
 * is null. Errors are ignored.
 */
package unnamed;

import com.dalrevio.sdk.entity.FR24Flight;
import com.dalrevio.sdk.internal.entity.FlightData;

import unnamed.Fr24MapController.MapState;

public final class FlightUpdateHandler implements FlightDataCallback {
    public final MapStateRef owner;

    public FlightUpdateHandler(MapStateRef mapStateRef) {
        this.owner = mapStateRef;
    }

    @Override
    public final void onFlightData(FlightData flightData) {
        if (this.owner.state.markedFlightId.length() > 0 && flightData != null) {
            this.owner.state.updateFlightInfo(flightData);
            MapState mapState = this.owner.state;
            MapState.updateRouteInfo(mapState, mapState.selectedFlightData, mapState.cabData);
            FR24Flight selectedFlight = this.owner.state.selectedFlight;
            if (selectedFlight != null) {
                selectedFlight.updateData(flightData);
                this.owner.state.notifyFlightUpdate();
            }
        }
    }

    @Override
    public final void onError(String str) {
    }
}
