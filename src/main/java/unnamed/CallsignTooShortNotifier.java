/*
 * Runnable that reports a too-short callsign to a search callback with a fixed message. A null
 * callback makes it do nothing.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;

public final class CallsignTooShortNotifier implements Runnable {
    public final OnSearchCallback callback;

    public CallsignTooShortNotifier(OnSearchCallback onSearchCallback) {
        this.callback = onSearchCallback;
    }

    @Override
    public final void run() {
        OnSearchCallback onSearchCallback = this.callback;
        if (onSearchCallback != null) {
            onSearchCallback.onError("Callsign is too short");
        }
    }
}
