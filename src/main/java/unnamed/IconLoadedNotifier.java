/*
 * Runnable that hands a loaded bitmap and its key to an image callback, passing true as the third
 * argument where BitmapResultTask passes false; nothing is cached here.
 */
package unnamed;

import android.graphics.Bitmap;

import unnamed.FlightFeed.ImageLoadCallback;
import unnamed.Fr24MapController.MapState;

public final class IconLoadedNotifier implements Runnable {
    public final ImageLoadCallback listener;
    public final Bitmap bitmap;
    public final String key;

    public IconLoadedNotifier(ImageLoadCallback listener, Bitmap bitmap, String key) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.key = key;
    }

    @Override
    public final void run() {
        listener.onImageLoaded(bitmap, key, true);
    }
}
