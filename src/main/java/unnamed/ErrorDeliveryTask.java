/*
 * Runnable that delivers an error message to a flight data callback through
 * FlightLookupCallback.deliverError, so the call runs on whichever thread runs this task.
 */
package unnamed;

public final class ErrorDeliveryTask implements Runnable {
    public final FlightDataCallback callback;
    public final String message;

    public ErrorDeliveryTask(FlightDataCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final void run() {
        FlightLookupCallback.deliverError(callback, message);
    }
}
