/*
 * Captures a search request's name, config, client, url and callback, then starts the fetch when
 * run, remembering which thread ran it.
 */
package unnamed;

/**
 * Runs one search request and passes the response to a SearchHttpCallback tagged with
 * requestName.
 */
public final class RequestTask implements Runnable {
	public final RequestConfig session;
	public final RequestClient client;
	public final String url;
	public final int timeoutMs;
	public final SearchCallback callback;
	public final String requestName;
	/**
	 * Set at the start of run to the thread executing it; null until then.
	 */
	public Thread worker;

	public RequestTask(String requestName, RequestConfig session, RequestClient client, String url, SearchCallback callback) {
		this.session = session;
		this.client = client;
		this.url = url;
		// Fixed at 90000 ms, since the constructor takes no timeout.
		this.timeoutMs = 90000;
		this.callback = callback;
		this.requestName = requestName;
	}

	public final void run() {
		this.worker = Thread.currentThread();
		RequestConfig session = this.session;
		String requestName = this.requestName;
		RequestClient client = this.client;
		String url = this.url;
		int timeoutMs = this.timeoutMs;
		SearchCallback callback = this.callback;
		// session and client are only null-checked here, because fetch is static and takes no
		// client instance.
		session.getClass();
		SearchHttpCallback responseHandler = new SearchHttpCallback(callback, requestName);
		client.getClass();
		RequestClient.fetch(url, timeoutMs, responseHandler);
	}

}
