/*
 * Runnable that finishes an image load: it stores a non-null bitmap in the feed's image cache,
 * then hands the result to the task's listener.
 */
package unnamed;

import android.graphics.Bitmap;

import unnamed.FlightFeed.ImageLoadCallback;
import unnamed.FlightFeed.ImageLoadTask;
import unnamed.Fr24MapController.MapState;

public final class BitmapResultTask implements Runnable {
    public final ImageLoadTask task;
    public final Bitmap bitmap;

    public BitmapResultTask(ImageLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        Bitmap bitmap = this.bitmap;
        // A null bitmap is not cached, but the listener below is still called, with null.
        if (bitmap != null) {
            // Cached under the flight number, while the listener receives the flight ID.
            task.feed.imageCache.put(task.flightNumber, bitmap);
        }

        ImageLoadCallback listener = task.listener;
        Bitmap bitmap2 = this.bitmap;
        String flightId = task.flightId;
        listener.onImageLoaded(bitmap2, flightId, false);
    }
}
