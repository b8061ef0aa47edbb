/*
 * Feed callback that looks up one flight ID in a loaded feed and reports either the flight or an
 * error to a flight data callback. Every outcome is posted to the owner's handler rather than
 * called directly, so the flight data callback runs on that handler's thread. The static helpers
 * are what the posted tasks call.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;

import java.util.HashMap;

public final class FlightLookupCallback implements FeedCallback {
    public final FlightFeed owner;
    public final String flightId;
    public final FlightDataCallback callback;

    public FlightLookupCallback(FlightFeed owner, String flightId, FlightDataCallback callback) {
        this.owner = owner;
        this.flightId = flightId;
        this.callback = callback;
    }

    public static void deliverFlight(FlightDataCallback callback, FlightData data) {
        callback.onFlightData(data);
    }

    public static void deliverError(FlightDataCallback callback, String message) {
        callback.onError(message);
    }

    @Override
    public final void onFeedLoaded(HashMap<String, FlightData> flights, int aircraftCount) {
        // A feed without the ID, or with a null value for it, counts as not found.
        FlightData flightData = flights.get(flightId);

        if (flightData != null) {
            owner.handler.post(new FlightDeliveryTask(callback, flightData));
        } else {
            FlightDataCallback callback = this.callback;
            owner.handler.post(() -> callback.onError("Flight not found"));
        }
    }

    @Override
    public final void onFeedError(String message, Exception exception) {
        // The exception is dropped; only the message reaches the callback and the debug log.
        owner.handler.post(new ErrorDeliveryTask(callback, message));
        Logger2.debug(message);
    }
}
