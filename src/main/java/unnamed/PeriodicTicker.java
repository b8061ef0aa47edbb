/*
 * Drives a 100 ms loop on a handler. Each run re-posts itself while running is true, asks the
 * FlightFeed listener for a feed update and, when the feed is ready, posts the elapsed
 * milliseconds to its listeners.
 */
package unnamed;

import android.os.Handler;

public final class PeriodicTicker implements Runnable {
    public TickListener listener;
    public Handler handler;
    public boolean running;

    public PeriodicTicker() {
        this.running = false;
        System.nanoTime();
    }

    public final void run() {
        if (running) {
            // Rescheduled before the work below; clearing running stops the loop after the current
            // run.
            handler.postDelayed(this, (long) 100);
        }

        if (listener != null) {
            // The listener must be a FlightFeed, or this cast throws.
            FlightFeed tickListener = (FlightFeed) this.listener;
            long currentTime = System.nanoTime() / 1000000;
            // deltaTime is the milliseconds since the previous tick. For example, a startTime of
            // 5000 and a current time of 5102 give 102.
            long deltaTime = currentTime - tickListener.startTime;
            tickListener.requestFeed(false);
            if (tickListener.ready) {
                tickListener.handler.post(new ListenersNotifier(tickListener, deltaTime));
            }

            // Updated on every tick, even when the feed is not ready, so the next delta covers
            // only one interval.
            tickListener.startTime = currentTime;
        }

    }

}
