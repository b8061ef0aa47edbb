/*
 * Swaps one flight's map marker icon to a new bitmap. It reads the owning FlightKeyRequest's
 * MapState, scans drawableFlights for the first flight whose id matches the request's id, sets
 * both the marker icon and the stored planeBitmap from the bitmap, then stops. If no flight
 * matches, nothing changes. Marker.setIcon must be called on the main thread, so run belongs
 * there.
 */
package unnamed;

import unnamed.Fr24MapController.MapState;

import android.graphics.Bitmap;

import com.dalrevio.sdk.internal.entity.DrawableFlight;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.util.Iterator;

public final class FlightIconUpdater implements Runnable {
    public final BitmapCallback owner;
    public final Bitmap bitmap;

    public FlightIconUpdater(MapState.FlightKeyRequest owner, Bitmap bitmap1) {
        this.owner = owner;
        this.bitmap = bitmap1;
    }

    @Override
    public void run() {
        // The constructor accepts only a FlightKeyRequest, so this cast cannot fail.
        MapState.FlightKeyRequest request = (MapState.FlightKeyRequest) owner;
        MapState mapState = request.state;
        Iterator<DrawableFlight> flightIterator = mapState.drawableFlights.iterator();
        while (flightIterator.hasNext()) {

            DrawableFlight drawableFlight = flightIterator.next();
            if (drawableFlight.flightId.contentEquals(request.flightId)) {
                drawableFlight.marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.bitmap));
                drawableFlight.planeBitmap = BitmapDescriptorFactory.fromBitmap(this.bitmap);
                break;
            }
        }


    }
}
