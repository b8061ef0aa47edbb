/*
 * Flight data callback that, once a flight is found, centers the map on it and makes it the
 * selected flight. Selection runs one second after the data arrives and updates the shared
 * MapState: the camera, the marked and selected IDs, a freshly built selected-flight icon posted
 * through the feed's handler, follow mode and the feed bounds. With full detail on, it also
 * re-registers the frame listener and starts the feed, then tells the caller the aircraft is
 * visible; errors go straight to the caller.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;

import com.dalrevio.sdk.callback.OnAircraftVisibleCallback;
import com.dalrevio.sdk.entity.FR24Flight;
import com.dalrevio.sdk.internal.entity.AnchorPoint;
import com.dalrevio.sdk.internal.entity.FlightData;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.maps.CameraUpdateFactory;
import unnamed.Fr24MapController.MapState;

public final class FlightVisibleHandler implements FlightDataCallback {
    public final MapState state;
    public final OnAircraftVisibleCallback callback;

    public FlightVisibleHandler(MapState state, OnAircraftVisibleCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final void onFlightData(FlightData flightData) {
        // The no-argument Handler binds to the calling thread's Looper, so this thread must have
        // one; showFlight then runs on it after 1000 ms.
        new Handler().postDelayed(() -> showFlight(flightData, callback), 1000L);
    }

    public final void showFlight(FlightData flightData, OnAircraftVisibleCallback callback) {
        MapState c = state;
        // Zoom level 9, centered on the flight's reported position.
        c.mapController.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(flightData.geoPos.latitude, flightData.geoPos.longitude), 9f));
        // The marked ID and the feed manager's selected ID are set together so both refer to the
        // same flight.
        c.markedFlightId = c.feedManager.selectedFlightId = flightData.uniqueID;
        c.selectedFlightData = flightData;
        c.selectedFlight = new FR24Flight(flightData);
        c.notifyFlightUpdate();

        String markedFlightId = c.markedFlightId;
        FlightFeed feedManager;

        // EC flights get a two-frame icon sent with a trace request; every other group gets a
        // single icon sent with a flight key request.
        if (c.selectedFlightData.aircraftGroup.contentEquals("EC")) {
            feedManager = c.feedManager;
            FlightData selectedData = c.selectedFlightData;
            MapState.TraceRequest request = c.new TraceRequest(markedFlightId, true);
            String iconPath = IconPathResolver.getPlaneIconPath(selectedData);
            Bitmap icon = feedManager.iconFactory.createFlightIcon(iconPath, true, selectedData, new AnchorPoint(), feedManager.feedDensity);
            int iconSize = feedManager.iconFactory.size;
            // Second animation frame of the EC icon
            String framePath = IconPathResolver.getEcIconPath(selectedData);
            // Both frames use the same flight data, selection flag and density, so they differ
            // only in the asset path.
            Bitmap iconFrame2 = feedManager.iconFactory.createFlightIcon(framePath, true, selectedData, new AnchorPoint(), feedManager.feedDensity);
            // Markers are changed in the posted task, which runs on the feed handler's thread.
            feedManager.handler.post(new FlightIconUpdater2(request, icon, iconFrame2));
        } else {
            feedManager = c.feedManager;
            FlightData selectedData = c.selectedFlightData;
            MapState.FlightKeyRequest request = c.new FlightKeyRequest(markedFlightId);
            String iconPath = IconPathResolver.getPlaneIconPath(selectedData);
            Bitmap icon = feedManager.iconFactory.createFlightIcon(iconPath, true, selectedData, new AnchorPoint(), feedManager.feedDensity);
            feedManager.handler.post(new FlightIconUpdater(request, icon));
        }

        c.followPlane = true;
        c.showSelectedFlight();
        FlightFeed feedManager2 = c.feedManager;
        // Refreshes the feed's area to what is on screen after the camera move.
        feedManager2.updateBounds(MapHelper.getVisibleBounds(c.mapController));
        MapState state = this.state;
        FlightFeed feedManager3 = state.feedManager;

        if (feedManager3.fullDetail) {
            TimedTaskListener flightListener = state.frameListener;
            Logger2.debug("Feedlistener added");
            // Removing before adding keeps repeated selections from registering the frame listener
            // more than once.
            feedManager3.feedListeners.remove(flightListener);
            feedManager3.feedListeners.add(flightListener);
            this.state.feedManager.start();
        }

        if (callback != null) {
            callback.onAircraftVisible();
        }
    }

    @Override
    public final void onError(String message) {
        OnAircraftVisibleCallback callback = this.callback;
        if (callback != null) {
            callback.onError(message);
        }
    }
}
