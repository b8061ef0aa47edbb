/*
 * Receives either parsed flight data or an error message from an asynchronous request.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;

public interface FlightDataCallback {

    void onFlightData(FlightData flightData);

    void onError(String message);
}
