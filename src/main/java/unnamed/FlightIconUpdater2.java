/*
 * Runnable that gives one map flight its two-frame icon: it finds the drawable flight whose ID
 * matches the request, sets its marker icon and stores both frames on it.
 */
package unnamed;

import android.graphics.Bitmap;

import com.dalrevio.sdk.internal.entity.DrawableFlight;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import unnamed.Fr24MapController.MapState;

public final class FlightIconUpdater2 implements Runnable {
    public final IconRequest task;
    public final Bitmap icon;
    public final Bitmap iconFrame2;

    public FlightIconUpdater2(MapState.TraceRequest task, Bitmap icon, Bitmap iconFrame2) {
        this.task = task;
        this.icon = icon;
        this.iconFrame2 = iconFrame2;
    }

    @Override
    public final void run() {
        Bitmap icon = this.icon;
        Bitmap iconFrame2 = this.iconFrame2;
        // The field is typed IconRequest, but the constructor only accepts a TraceRequest, so this
        // cast holds for every instance.
        MapState.TraceRequest request = (MapState.TraceRequest) task;
        for (DrawableFlight flight : request.state.drawableFlights) {
            if (!flight.flightId.contentEquals(request.flightId)) {
                continue;
            }
            flight.marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
            flight.planeBitmap = BitmapDescriptorFactory.fromBitmap(icon);
            flight.planeBitmapFrame2 = BitmapDescriptorFactory.fromBitmap(iconFrame2);
            // Only a selected request makes the marker fully opaque; otherwise its alpha is left
            // as it was.
            if (request.selected) {
                flight.marker.setAlpha(1.0F);
            }
            // The search stops at the first matching ID; with no match nothing changes.
            break;
        }
    }
}
