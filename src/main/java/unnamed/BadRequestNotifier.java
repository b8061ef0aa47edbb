/*
 * Runnable that reports a failed search to the task's callback, printing the exception's stack
 * trace first only when logging is enabled.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;

public final class BadRequestNotifier implements Runnable {
    public final SearchResultHandler task;
    public final Exception error;

    public BadRequestNotifier(SearchResultHandler task, Exception exception) {
        this.task = task;
        this.error = exception;
    }

    @Override
    public final void run() {
        if (Logger2.enabled) {
            error.printStackTrace();
        }
        // The callback may be null; the exception itself is never passed on, only the fixed text.
        OnSearchCallback callback = task.callback;
        if (callback != null) {
            callback.onError("Bad request");
        }
    }
}
