/*
 * Turns a search response into a listener callback: the id of the first live flight when the list
 * has any, or an error naming the call sign when it is empty. Results and failures are both posted
 * to the map state's handler, so the listener is called from that handler and not from the thread
 * that delivered the answer.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;
import com.dalrevio.sdk.internal.entity.SearchResponse;

import java.util.List;

/**
 * Answer of a call-sign search: the search already matched the call sign, so the first live flight
 * is the one found.
 */
public final class CallsignSearchHandler implements SearchCallback {
    public final Fr24MapController.MapState state;
    public final String callsign;
    public final OnSearchCallback listener;

    public CallsignSearchHandler(Fr24MapController.MapState state, String callsign, OnSearchCallback listener) {
        this.state = state;
        this.callsign = callsign;
        this.listener = listener;
    }

    @Override
    public final void onResult(SearchResponse response) {
        List<SearchResponse.SearchResponseData> flights = response.getFlightsLive();
        state.handler.post(() -> {
            // A null listener makes the posted task do nothing. The check runs inside the task, on
            // the handler.
            if (listener == null) {
                return;
            }
            if (!flights.isEmpty()) {
                listener.onFound(flights.get(0).getId());
            } else {
                // For the call sign "ABC" the message reads "Callsign ABC not found".
                listener.onError("Callsign " + callsign + " not found");
            }
        });
    }

    @Override
    public final void onFailure(Exception e) {
        // Failures take the same handler path, through an ErrorNotifier given this handler and the
        // exception.
        state.handler.post(new ErrorNotifier(this, e));
    }
}
