/*
 * Runnable that starts one feed request: it wraps the listener in a forwarding FeedCallback, pairs
 * that with the parser in a FeedHttpCallback and passes the lookup key and timeout to
 * RequestClient.fetch. Parsed flights or errors then come back to the listener, which the
 * constructor types as a FlightLookupCallback.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;

import java.util.HashMap;

public final class FlightQueryTask implements Runnable {
    public final FlightFeed owner;
    public final FeedParser query;
    public final String lookupKey;
    public final int timeoutMillis;
    public final FeedCallback listener;

    public FlightQueryTask(FlightFeed owner, FeedParser query, String lookupKey, FlightLookupCallback listener) {
        this.owner = owner;
        this.query = query;
        this.lookupKey = lookupKey;
        // Fixed at 90000 for every task; the constructor takes no timeout argument.
        this.timeoutMillis = 90000;
        this.listener = listener;
    }

    @Override
    public final void run() {
        FeedParser query = this.query;
        String key = lookupKey;
        int timeout = timeoutMillis;

        // Forwards both results unchanged, so the listener sees exactly what the HTTP callback
        // reports.
        FeedCallback feedCallback = new FeedCallback() {
            @Override
            public final void onFeedLoaded(HashMap<String, FlightData> flights, int aircraftCount) {
                listener.onFeedLoaded(flights, aircraftCount);
            }

            @Override
            public final void onFeedError(String message, Exception exception) {
                listener.onFeedError(message, exception);
            }
        };

        FeedHttpCallback callback = new FeedHttpCallback(query, feedCallback);
        RequestClient.fetch(key, timeout, callback);
    }
}
