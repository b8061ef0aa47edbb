/*
 * Reports a failed registration search to the owner's callback. The stack trace is printed only
 * when Logger2 logging is enabled, and the message passed on may be null.
 */
package unnamed;

public final class SearchFailureNotifier implements Runnable {
    public final RegistrationSearchListener owner;
    public final Exception error;

    public SearchFailureNotifier(RegistrationSearchListener owner, Exception error) {
        this.owner = owner;
        this.error = error;
    }

    public final void run() {
        if (Logger2.enabled) {
            error.printStackTrace();
        }

        if (owner.callback != null) {
            owner.callback.onError(error.getMessage());
        }
    }
}
