/*
 * Handles a search response for one flight number. The first live flight whose number matches
 * exactly passes its id to callback.onFound; if none matches, callback.onError gets a not-found
 * message. A failed request posts a BadRequestNotifier instead. Each outcome is posted to the
 * owner MapState's handler, so callbacks run on that handler's thread, and a null callback is
 * skipped without error.
 */
package unnamed;

import unnamed.Fr24MapController.MapState;

import com.dalrevio.sdk.callback.OnSearchCallback;
import com.dalrevio.sdk.internal.entity.SearchResponse;

public final class SearchResultHandler implements SearchCallback {
    public final MapState owner;
    public final String flightNumber;
    public final OnSearchCallback callback;

    public SearchResultHandler(MapState owner, String flightNumber, OnSearchCallback callback) {
        this.owner = owner;
        this.flightNumber = flightNumber;
        this.callback = callback;
    }

    @Override
    public void onResult(final SearchResponse searchResponse) {
        for (final SearchResponse.SearchResponseData searchResponseData : searchResponse.getFlightsLive()) {
            // contentEquals is case-sensitive, so "ab12" does not match "AB12".
            if (searchResponseData.getFlightNumber().contentEquals(flightNumber)) {
                final String id = searchResponseData.getId();
                owner.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null)
                            callback.onFound(id);
                    }
                });
                return;
            }
        }


        owner.handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onError("Flight " + flightNumber + " not found");
            }
        });
    }

    @Override
    public void onFailure(Exception e) {
        owner.handler.post(new BadRequestNotifier(this, e));
    }
}
