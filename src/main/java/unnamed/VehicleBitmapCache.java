/*
 * Loads vehicle icon PNGs from assets, scales them to a requested size and keeps them in a shared
 * LRU cache. getInstance creates one instance on its first call and reuses it. Each load picks the
 * 320 or 640 asset set by size and caches the scaled result per name and size.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

import androidx.collection.LruCache;

public final class VehicleBitmapCache {
    public static VehicleBitmapCache instance;
    public final AssetManager assets;
    public final BitmapFactory.Options decodeOptions;
    public final LruCache<String, Bitmap> cache;

    public VehicleBitmapCache(Context context) {
        // The default LruCache counts entries, so this holds up to 1500 bitmaps whatever their
        // pixel size.
        cache = new LruCache<>(1500);
        assets = context.getResources().getAssets();
        decodeOptions = new BitmapFactory.Options();
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // No density scaling on decode; the explicit scale below sets the final size.
        decodeOptions.inScaled = false;
    }

    public static VehicleBitmapCache getInstance(Context context) {
        // The first caller's context supplies the asset manager, and later contexts are ignored.
        if (instance == null) {
            Logger2.debug("ImageCache CREATE");
            instance = new VehicleBitmapCache(context);
        }

        return instance;
    }

    public final Bitmap loadVehicleIcon(String iconName, int iconSize, int feedDensity) {
        if (feedDensity == 1) {
            // A feed density of 1 shrinks icons to two thirds: 300 becomes 200.
            iconSize = (int) ((float) iconSize * 0.6667f);
        }

        String iconPath;
        float deviceDensity;

        if (iconSize > 320) {
            iconPath = "Vehicles/640/";
            deviceDensity = 640.0f;
        } else {
            iconPath = "Vehicles/320/";
            deviceDensity = 320.0f;
        }

        // Keyed by the size after the density adjustment, so the same icon at two sizes makes two
        // entries.
        String cacheKey = iconName + iconSize;

        Bitmap iconBitmap = cache.get(cacheKey);
        if (iconBitmap == null) {
            InputStream stream = null;
            try {
                stream = assets.open("new_common_binaries/" + iconPath + iconName + ".png");
            } catch (IOException exception) {
                if (Logger2.enabled) {
                    Log.e("fr24sdk", "Loading asset failed for " + iconName);
                }
            }

            // When the asset cannot be opened, nothing is cached and null is returned, so each
            // later call tries again.
            if (stream != null) {
                iconBitmap = BitmapFactory.decodeStream(stream, null, decodeOptions);
                try {
                    stream.close();
                } catch (IOException ignored) {
                }

                // Scaled against the set's base size: 200 from the 320 set gives 0.625, so a
                // 64-pixel asset becomes 40 pixels.
                float scaleFactor = (float) iconSize / deviceDensity;
                Bitmap itermBitmap2 = Bitmap.createScaledBitmap(iconBitmap, (int) ((float) iconBitmap.getWidth() * scaleFactor), (int) ((float) iconBitmap.getHeight() * scaleFactor), true);
                cache.put(cacheKey, itermBitmap2);
                return itermBitmap2;
            }
        }

        return iconBitmap;
    }
}
