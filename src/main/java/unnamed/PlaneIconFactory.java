/*
 * Produces flight marker bitmaps from cached vehicle assets, with a multiply color filter for
 * selected or emergency flights. Both builders set the passed anchor to the bitmap's center and
 * return null when the asset cannot be loaded.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.dalrevio.sdk.internal.entity.AnchorPoint;
import com.dalrevio.sdk.internal.entity.FlightData;

public final class PlaneIconFactory {
    public final VehicleBitmapCache imageCache;
    public final int size;

    /**
     * Multiply filters pull each pixel toward a fixed color and keep transparent pixels
     * transparent.
     */
    public final Paint emergencyPaint;
    public final Paint selectedPaint;

    public PlaneIconFactory(Context context, int size) {
        this.emergencyPaint = new Paint();
        selectedPaint = new Paint();
        imageCache = VehicleBitmapCache.getInstance(context);
        this.size = size;

        emergencyPaint.setColorFilter(new PorterDuffColorFilter(-1376256, PorterDuff.Mode.MULTIPLY));
        selectedPaint.setColorFilter(new PorterDuffColorFilter(-39373, PorterDuff.Mode.MULTIPLY));
    }

    public final Bitmap createIcon(String iconLink, boolean selected, AnchorPoint anchorPoint, int feedDensity) {
        // The anchor is an out parameter; callers pass a new AnchorPoint and read the centered
        // values back.
        anchorPoint.x = 0.5f;
        anchorPoint.y = 0.5f;

        Bitmap plainBitmap = imageCache.loadVehicleIcon(iconLink, size, feedDensity);
        if (plainBitmap == null) {
            return null;
        }

        if (selected) {
            Bitmap eyeBitmap = Bitmap.createBitmap(plainBitmap.getWidth(), plainBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas();
            canvas.setBitmap(eyeBitmap);
            // The copy has the same size as the asset, so both offsets are zero and the drawing
            // covers it exactly.
            canvas.drawBitmap(plainBitmap, eyeBitmap.getWidth() / 2 - plainBitmap.getWidth() / 2, eyeBitmap.getHeight() / 2 - plainBitmap.getHeight() / 2, emergencyPaint);
            return eyeBitmap;
        }

        // Unselected, the cached bitmap itself is returned, the same instance that the image cache
        // holds.
        return plainBitmap;
    }

    public final Bitmap createFlightIcon(String iconPath, boolean selected, FlightData flightData, AnchorPoint anchorPoint, int feedDensity) {
        anchorPoint.x = 0.5f;
        anchorPoint.y = 0.5f;

        Bitmap iconBitmap = imageCache.loadVehicleIcon(iconPath, size, feedDensity);
        if (iconBitmap == null) {
            return null;
        }

        // A new bitmap is made on every call, so the cached asset is never drawn over.
        Bitmap bitmapWithModifiedIcon = Bitmap.createBitmap(iconBitmap.getWidth(), iconBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas();
        canvas.setBitmap(bitmapWithModifiedIcon);

        // Selection takes precedence: a selected emergency flight gets the selected tint.
        if (selected) {
            canvas.drawBitmap(iconBitmap, 0.0f, 0.0f, this.selectedPaint);
        } else if (flightData.isEmergency) {
            canvas.drawBitmap(iconBitmap, 0.0f, 0.0f, emergencyPaint);
        } else {
            canvas.drawBitmap(iconBitmap, 0.0f, 0.0f, null);
        }

        return bitmapWithModifiedIcon;
    }
}
