/*
 * Turns an HTTP result into a SearchCallback call. A 200 response is parsed with Gson, keeping
 * only fields marked with Expose, and passed to onResult. An interrupt, a parse error, a non-200
 * code or an I/O error each go to onFailure. The callback must be non-null, because it is called
 * without a check.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.SearchResponse;
import com.google.gson.GsonBuilder;

import java.io.IOException;

public final class SearchHttpCallback implements ResponseCallback {
    public final SearchCallback callback;

    public SearchHttpCallback(SearchCallback searchCallback, String str) {
        this.callback = searchCallback;
    }

    @Override
    public final void onResponse(String response, int code) {
        if (code == 200) {
            try {
                // Thread.interrupted also clears the interrupt flag.
                if (!Thread.interrupted()) {
                    SearchResponse searchData = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(response, SearchResponse.class);
                    this.callback.onResult(searchData);
                } else {
                    throw new InterruptedException("Thread interrupted");
                }
            } catch (Exception e) {
                // An exception thrown by onResult itself is caught here too and reported to
                // onFailure.
                this.callback.onFailure(e);
            }
        } else {
            this.callback.onFailure(new Exception("responseCode"));
        }
    }

    @Override
    public final void onError(String url, IOException e) {
        this.callback.onFailure(e);
    }
}
