/*
 * Runnable that tells a search callback the SDK is not initialized. With a null callback it does
 * nothing.
 */
package unnamed;

import com.dalrevio.sdk.callback.OnSearchCallback;

public final class SdkNotInitializedNotifier implements Runnable {
    public final OnSearchCallback callback;

    public SdkNotInitializedNotifier(OnSearchCallback onSearchCallback) {
        this.callback = onSearchCallback;
    }

    @Override
    public final void run() {
        if (this.callback != null) {
            this.callback.onError("SDK not initialized");
        }
    }
}
