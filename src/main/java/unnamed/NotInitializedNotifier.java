/*
 * Posted to report a search attempted before initialization; it passes a fixed error message to
 * the callback, if one was given.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;

public final class NotInitializedNotifier implements Runnable {
    public final OnSearchCallback callback;

    public NotInitializedNotifier(OnSearchCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        if (callback != null) {
            callback.onError("SDK not initialized");
        }

    }

}
