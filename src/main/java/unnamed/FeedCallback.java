/*
 * Receives the result of a feed load: either the parsed flights keyed by id with the total count,
 * or an error with a label.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.FlightData;

import java.util.HashMap;

public interface FeedCallback {
    void onFeedError(String feedId, Exception exception);

    void onFeedLoaded(HashMap<String, FlightData> hashMap, int fullCount);
}
