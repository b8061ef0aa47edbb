/*
 * Runnable that starts a request with the stored parameter string. It hands the response to a
 * FeedHttpCallback, which parses it through the shared FeedParser and reports to the listener. The
 * running thread is kept in a field.
 */
package unnamed;

public final class FeedFetchTask implements Runnable {
    public final FeedParser feed;
    public final RequestClient httpClient;
    public final FeedCallback listener;
    public final String parameters;
    public Thread thread;

    public FeedFetchTask(FeedParser feed, RequestClient httpClient, String parameters, FeedCallback listener) {
        this.feed = feed;
        this.httpClient = httpClient;
        this.parameters = parameters;
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.thread = Thread.currentThread();
        FeedParser feedParser = this.feed;
        String str = this.parameters;
        FeedCallback feedCallback = this.listener;
        RequestClient.fetch(str, 10000, new FeedHttpCallback(feedParser, feedCallback));
    }
}
