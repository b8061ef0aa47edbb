/*
 * Handles the result of a flight lookup for the map. When data arrives, it marks that flight as
 * selected on both the map state and the feed, wraps it for the app and notifies listeners. It
 * then builds the selected marker icon or icons and posts them to the feed's handler. Finally it
 * turns on camera follow and schedules a camera refresh. A null result only logs that the flight
 * was not found, and errors are ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalrevio.sdk.entity.FR24Flight;
import com.dalrevio.sdk.internal.entity.AnchorPoint;
import com.dalrevio.sdk.internal.entity.FlightData;

import unnamed.Fr24MapController.MapState;

public final class FlightDataHandler implements FlightDataCallback {
    public final String flightId;
    public final MapState owner;

    public FlightDataHandler(MapState owner, String str) {
        this.owner = owner;
        this.flightId = str;
    }

    @Override
    public final void onFlightData(FlightData flightData) {
        if (flightData != null) {
            // Both ids are set from the id inside the returned data, not from the requested
            // flightId.
            this.owner.markedFlightId = this.owner.feedManager.selectedFlightId = flightData.uniqueID;
            this.owner.selectedFlightData = flightData;
            this.owner.selectedFlight = new FR24Flight(flightData);
            this.owner.notifyFlightUpdate();
            MapState mapState = this.owner;
            String fullFlightId = mapState.markedFlightId;
            if (mapState.selectedFlightData.aircraftGroup.contentEquals("EC")) {
                // This aircraft group gets two icons delivered together
                FlightFeed feedManager = mapState.feedManager;
                FlightData selected = mapState.selectedFlightData;
                MapState.TraceRequest request = mapState.new TraceRequest(fullFlightId, true);
                String iconKey = IconPathResolver.getPlaneIconPath(selected);
                Bitmap icon = feedManager.iconFactory.createFlightIcon(iconKey, true, selected, new AnchorPoint(), feedManager.feedDensity);
                int iconSize = feedManager.iconFactory.size;
                // The second icon takes a different path but the same selected flag, flight data
                // and density as the first.
                String secondaryKey = IconPathResolver.getEcIconPath(selected);
                Bitmap secondaryIcon = feedManager.iconFactory.createFlightIcon(secondaryKey, true, selected, new AnchorPoint(), feedManager.feedDensity);
                feedManager.handler.post(new FlightIconUpdater2(request, icon, secondaryIcon));
            } else {
                FlightFeed feedManager = mapState.feedManager;
                FlightData selected = mapState.selectedFlightData;
                // Other groups get a single selected icon, tied to the flight through a
                // FlightKeyRequest.
                MapState.FlightKeyRequest request = mapState.new FlightKeyRequest(fullFlightId);
                String iconKey = IconPathResolver.getPlaneIconPath(selected);
                Bitmap icon = feedManager.iconFactory.createFlightIcon(iconKey, true, selected, new AnchorPoint(), feedManager.feedDensity);
                feedManager.handler.post(new FlightIconUpdater(request, icon));
            }
            this.owner.followPlane = true;
            this.owner.showSelectedFlight();
            // The camera refresh runs 500 ms later, after followPlane is set and
            // showSelectedFlight has run.
            this.owner.handler.postDelayed(this.owner.cameraRefreshTask, 500L);
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("Flight ");
        stringBuilder.append(this.flightId);
        stringBuilder.append(" not found.");
        Logger2.debug(stringBuilder.toString());
    }

    @Override
    public final void onError(String str) {
    }
}
