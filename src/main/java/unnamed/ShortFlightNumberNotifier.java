/*
 * Posted when a flight number is rejected as too short; it passes that error message to the
 * callback, if one was given.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;

public final class ShortFlightNumberNotifier implements Runnable {
    public final OnSearchCallback callback;

    public ShortFlightNumberNotifier(OnSearchCallback callback) {
        this.callback = callback;
    }

    public final void run() {
        if (callback != null) {
            callback.onError("Flight number is too short");
        }

    }

}
