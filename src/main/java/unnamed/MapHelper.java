/*
 * Two small helpers for a GoogleMap. One turns the camera's visible region into a
 * FlightLatLngBounds. The other adds an airport marker whose title is the airport name, whose
 * snippet is IATA/ICAO, and whose icon is one of four descriptors chosen by alternate and variant.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.DrawableAirport;
import com.dalrevio.sdk.internal.entity.FlightLatLngBounds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

public final class MapHelper
{
    public static FlightLatLngBounds getVisibleBounds(GoogleMap map) {
        final VisibleRegion region = map.getProjection().getVisibleRegion();
        // Takes the near-left and far-right corners of the visible region as south-west and
        // north-east, then copies both into new LatLng objects.
        final LatLng southWest = region.nearLeft;
        final LatLng northEast = region.farRight;
        return new FlightLatLngBounds(new LatLng(southWest.latitude, southWest.longitude), new LatLng(northEast.latitude, northEast.longitude));
    }
    
    public static Marker createMarker(final GoogleMap map, final LatLng position, final DrawableAirport drawableAirport, final boolean alternate, final int variant, final BitmapDescriptor defaultIcon0, final BitmapDescriptor defaultIcon1, final BitmapDescriptor alternateIcon0, final BitmapDescriptor alternateIcon1) {
        MarkerOptions markerOptions = null;
        // alternate picks the pair of icons and variant picks one within it; for example,
        // alternate=false with variant=1 gives defaultIcon1.
        if (!alternate) {
            if (variant == 0) {
                // With iata ABC and icao WXYZ the snippet is ABC/WXYZ; a null code turns into the
                // text null through string concatenation.
                markerOptions = new MarkerOptions().position(position).title(drawableAirport.name).snippet(drawableAirport.iata + "/" + drawableAirport.icao).icon(defaultIcon0);
            }
            else if (variant == 1) {
                markerOptions = new MarkerOptions().position(position).title(drawableAirport.name).snippet(drawableAirport.iata + "/" + drawableAirport.icao).icon(defaultIcon1);
            }
        }
        else if (variant == 0) {
            markerOptions = new MarkerOptions().position(position).title(drawableAirport.name).snippet(drawableAirport.iata + "/" + drawableAirport.icao).icon(alternateIcon0);
        }
        else if (variant == 1) {
            markerOptions = new MarkerOptions().position(position).title(drawableAirport.name).snippet(drawableAirport.iata + "/" + drawableAirport.icao).icon(alternateIcon1);
        }
        // variant must be 0 or 1, the only values that set markerOptions; any other value passes
        // null to addMarker.
        return map.addMarker(markerOptions);
    }
}
