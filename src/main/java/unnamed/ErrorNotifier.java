/*
 * Runnable that prints the stack trace when the logger flag is on, then passes the exception's
 * message, which may be null, to the handler's listener.
 */
package unnamed;

public final class ErrorNotifier implements Runnable {
    public final CallsignSearchHandler callback;
    public final Exception error;

    public ErrorNotifier(CallsignSearchHandler task, Exception exc) {
        this.callback = task;
        this.error = exc;
    }

    @Override
    public final void run() {
        if (Logger2.enabled) {
            this.error.printStackTrace();
        }
        this.callback.listener.onError(this.error.getMessage());
    }
}
