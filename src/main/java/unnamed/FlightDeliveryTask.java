/*
 * Runnable that hands loaded flight data to a flight data callback through
 * FlightLookupCallback.deliverFlight, so the call runs on whichever thread runs this task.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;

public final class FlightDeliveryTask implements Runnable {
    public final FlightDataCallback callback;
    public final FlightData data;

    public FlightDeliveryTask(FlightDataCallback callback, FlightData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        FlightLookupCallback.deliverFlight(callback, data);
    }
}
