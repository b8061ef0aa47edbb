/*
 * Receives either a parsed search response or the exception that prevented one.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.SearchResponse;

public interface SearchCallback {
    void onFailure(Exception exception);

    void onResult(SearchResponse searchResponse);
}
