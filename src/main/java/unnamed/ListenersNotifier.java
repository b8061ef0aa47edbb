/*
 * Runnable that reports one progress timestamp to every registered feed listener, in the iteration
 * order of the owner's listener collection.
 */
package unnamed;

import java.util.Iterator;

public final class ListenersNotifier implements Runnable {
    public final FlightFeed owner;
    public final long timestamp;

    public ListenersNotifier(FlightFeed owner, long timestamp) {
        this.owner = owner;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        Iterator<TimedTaskListener> feedListenerIterator = owner.feedListeners.iterator();
        while (feedListenerIterator.hasNext()) {
            TimedTaskListener listener = feedListenerIterator.next();
            // Each listener gets the same timestamp, the one fixed when the task was built.
            listener.onProgress(timestamp);
        }
    }
}
