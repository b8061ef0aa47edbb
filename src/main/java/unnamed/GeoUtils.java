/*
 * Computes the great-circle distance in whole kilometres between two map coordinates with the
 * spherical law of cosines, using a 6371.2 km earth radius.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class GeoUtils {

    public static int distanceKm(LatLng a, LatLng b)
    {
        double earthRadius = 6371.2;

        if (a != null && b != null)
        {
            double a1 = a.latitude * Math.PI / 180;
            double b1 = b.latitude * Math.PI / 180;
            double a2 = a.longitude * Math.PI / 180;
            double b2 = b.longitude * Math.PI / 180;
            double acos = Math.acos(Math.sin(a1) * Math.sin(b1) + Math.cos(a1) * Math.cos(b1)
                    * Math.cos(a2 - b2));
            if (acos < 0) {
                acos = acos + Math.PI;
            }
            return (int) Math.round(acos * earthRadius);
        }
        else {
            // A null point yields -1, so callers must treat negative results as unknown.
            return -1;
        }
    }

}
