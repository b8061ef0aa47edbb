/*
 * Turns an HTTP result into a FeedCallback call. A 200 response is parsed through FeedParser and
 * delivered with the parser's full count. A non-200 code, an interrupt during parsing, a parse
 * failure or an I/O error each reach onFeedError with a short label. Every path checks the
 * listener for null first, so a null listener drops all results.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class FeedHttpCallback implements ResponseCallback {
    public final FeedParser feed;
    public final FeedCallback listener;

    public FeedHttpCallback(FeedParser feed, FeedCallback feedCallback) {
        this.feed = feed;
        this.listener = feedCallback;
    }

    @Override
    public final void onResponse(String response, int code) {
        if (code == 200) {
            try {
                // The returned map is the parser's own field, which the next parse clears and
                // refills.
                HashMap result = FeedParser.parseFeed(this.feed, response);
                if (this.listener != null) {
                    this.listener.onFeedLoaded(result, this.feed.fullCount);
                }
            } catch (InterruptedException e) {
                if (this.listener != null) {
                    Logger2.debug("Feed task interrupted");
                    this.listener.onFeedError("Thread Interupted", e);
                }
            } catch (Exception e2) {
                if (this.listener != null) {
                    this.listener.onFeedError("Json parsing failed", e2);
                }
            }
        } else if (this.listener != null) {
            this.listener.onFeedError("Http request failed", new Exception());
        }
    }

    @Override
    public final void onError(String url, IOException e) {
        if (this.listener != null) {
            this.listener.onFeedError(url, e);
        }
    }
}
