/*
 * Finds a live flight whose aircraft registration equals the requested one and reports its flight
 * id, or an error, on the map state's handler. Results are posted rather than called directly, and
 * each posted runnable checks for a null callback.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;
import com.dalrevio.sdk.internal.entity.SearchResponse;

import java.util.Iterator;
import java.util.Locale;

public final class RegistrationSearchListener implements SearchCallback {
    public final Fr24MapController.MapState client;
    public final String registration;
    public final OnSearchCallback callback;

    public RegistrationSearchListener(Fr24MapController.MapState client, String registration, OnSearchCallback callback) {
        this.client = client;
        this.registration = registration;
        this.callback = callback;
    }

    public final void onResult(SearchResponse response) {
        // The loop scans live flights in order. The first match wins, and running out of flights,
        // including an empty list, reports not found.
        Iterable<SearchResponse.SearchResponseData> flights = response.getFlightsLive();
        Iterator<SearchResponse.SearchResponseData> iterator = flights.iterator();

        SearchResponse.SearchResponseData data;
        String aircraftRegistration;
        String upperRegistration;
        do {
            if (!iterator.hasNext()) {
                client.handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        if (callback != null) {
                            callback.onError("Registration " + registration + " not found");
                        }

                    }
                });
                return;
            }

            data = iterator.next();
            aircraftRegistration = data.getAircraftRegistration();
            // Locale.US keeps upper-casing independent of the device locale. Only the requested
            // side is upper-cased: "n123ab" becomes "N123AB", which matches a flight registration
            // "N123AB" but not "n123ab".
            upperRegistration = registration.toUpperCase(Locale.US);
        } while (!aircraftRegistration.contentEquals(upperRegistration));

        final String flightId = data.getId();
        client.handler.post(new Runnable() {
            @Override
            public final void run() {
                if (callback != null) {
                    callback.onFound(flightId);
                }

            }
        });
    }

    /**
     * Search failures go through SearchFailureNotifier on the same handler.
     */
    public final void onFailure(Exception e) {
        client.handler.post(new SearchFailureNotifier(this, e));
    }
}
