package unnamed;

import com.dalrevio.sdk.internal.entity.AirportData;
import com.dalrevio.sdk.internal.entity.DrawableAirport;
import com.google.android.gms.maps.model.LatLng;

import java.util.Iterator;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import unnamed.Fr24MapController.MapState;

public final class MarkerClickListener implements GoogleMap.OnMarkerClickListener {
    public final MapState owner;

    public MarkerClickListener(MapState owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        // While taps are suppressed or paused they are ignored. Every path returns true.
        if (this.owner.suppressTaps || this.owner.paused) {
            return true;
        }
        String markerTag = marker.getSnippet();
        String flightId;
        // Flight markers have the flight id as title and "FLT" as snippet.
        if (markerTag.contentEquals("FLT")) {
            flightId = marker.getTitle();
            // A different flight clears the old selection and starts a lookup. Tapping the marked
            // flight again deselects it unless the map is in route mode (keepSelection).
            if (!this.owner.markedFlightId.contentEquals(flightId)) {
                this.owner.clearSelection();
                this.owner.feedManager.findFlightAsync(flightId, new FlightDataHandler(this.owner, flightId));
            } else if (!this.owner.routeMode) {
                this.owner.clearSelection();
            }
        } else {
            // Airport markers are tagged with the IATA code first
            this.owner.clearSelection();
            // Other snippets must have at least three characters, or substring throws. flightId
            // holds the airport code from here on.
            flightId = markerTag.substring(0, 3);
            // searchAirport stays null when no loaded airport matches, but the code is still
            // stored.
            AirportData searchAirport = null;
            Iterator<AirportData> it = this.owner.feedManager.airports.iterator();
            while (it.hasNext()) {
                AirportData airport = it.next();
                if (airport.getIata().equals(flightId)) {
                    searchAirport = airport;
                    break;
                }
            }
            this.owner.selectedAirport = searchAirport;
            this.owner.searchAirportCode = flightId;
            // Same search as above, so clickedAirport equals searchAirport.
            AirportData clickedAirport = null;
            Iterator<AirportData> it2 = this.owner.feedManager.airports.iterator();
            while (it2.hasNext()) {
                AirportData airport2 = it2.next();
                if (airport2.getIata().equals(flightId)) {
                    clickedAirport = airport2;
                    break;
                }
            }
            Iterator it3 = this.owner.airportMarkers.iterator();
            while (it3.hasNext()) {
                Marker currentMarker = (Marker) it3.next();
                // Airport marker snippets hold the code followed by "/". Only the first match is
                // replaced, then the method returns.
                if (currentMarker.getSnippet().contains(flightId + "/")) {
                    // Replace the airport marker with a highlighted one
                    LatLng latLng = currentMarker.getPosition();
                    currentMarker.remove();
                    this.owner.airportMarkers.remove(currentMarker);
                    Marker highlightedMarker = MapHelper.createMarker(this.owner.mapController, latLng, new DrawableAirport(clickedAirport), true, this.owner.airportIndex, this.owner.airportIcon, this.owner.airportIconAlt, this.owner.airportIconBig, this.owner.airportIconSmall);
                    highlightedMarker.showInfoWindow();
                    this.owner.airportMarkers.add(highlightedMarker);
                    return true;
                }
            }
        }
        return true;
    }
}
