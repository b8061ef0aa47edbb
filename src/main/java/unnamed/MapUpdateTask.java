/*
 * Rebuilds the map's flight and airport markers from a fresh feed snapshot. The worker side fills
 * the result under the owner's flights lock, then posts the marker work to the owner's handler, so
 * markers are changed only on that thread. There, existing flight markers are updated or removed,
 * new ones added, airport markers reconciled against the current airport level, the followed
 * flight's trail extended and a new lookup of the marked flight started. MapState's updating flag
 * stays set for the whole reconciliation.
 */
package unnamed;

import com.dalrevio.sdk.internal.entity.AnchorPoint;
import com.dalrevio.sdk.internal.entity.DrawableAirport;
import com.dalrevio.sdk.internal.entity.DrawableFlight;
import com.dalrevio.sdk.internal.entity.FlightLatLngBounds;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Iterator;

import com.google.android.gms.maps.model.Marker;
import unnamed.Fr24MapController.MapState;

public final class MapUpdateTask implements Runnable {
    public final FlightFeed owner;
    public final String flightId;
    public final MapMarkerCache result;
    public final FlightLatLngBounds bounds;
    public final MapUpdateListener listener;

    public MapUpdateTask(FlightFeed owner, String flightId, MapMarkerCache result, FlightLatLngBounds bounds, MapStateRef listener) {
        this.owner = owner;
        this.flightId = flightId;
        this.result = result;
        this.bounds = bounds;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The lock keeps other users of the owner's flight data from seeing the result half
        // filled; airports are only filled for a full feed.
        synchronized (owner.flightsLock) {
            owner.populateFlights(flightId, result, owner.flightLimit);
            if (owner.fullFeed) {
                owner.populateAirports(result, bounds);
            }
        }

        owner.handler.post(new Runnable() {
            @Override
            public final void run() {
                // The constructor only accepts a MapStateRef, so this cast holds.
                MapStateRef stateRef = (MapStateRef) listener;
                MapMarkerCache result = MapUpdateTask.this.result;
                HashMap<String, DrawableFlight> newFlights = result.flights;
                MapState state = stateRef.state;
                state.updating = true;

                // Update markers of flights still in the feed, remove the others
                Iterator<DrawableFlight> iterator = state.drawableFlights.iterator();
                DrawableFlight followedFlight = null;
                while (iterator.hasNext()) {
                    DrawableFlight flight = iterator.next();
                    // Flights are matched by ID; a flight missing from the new snapshot loses its
                    // marker.
                    DrawableFlight update = newFlights.get(flight.flightId);
                    if (update != null) {
                        if (PlaneTypeMatcher.instance == null) {
                            PlaneTypeMatcher.instance = new PlaneTypeMatcher();
                        }
                        // An EC-type flight is treated as absent: its old marker is removed below,
                        // and because its entry stays in newFlights, the add loop gives it a fresh
                        // marker, so EC markers are rebuilt on every update.
                        if (PlaneTypeMatcher.matchPlaneType(update.aircraft).contentEquals("EC")) {
                            update = null;
                        }
                    }
                    if (update != null) {
                        Marker marker = flight.marker;
                        // The icon is only reset when the descriptor differs, so unchanged markers
                        // are not given the same icon again.
                        if (!flight.planeBitmap.equals(update.planeBitmap)) {
                            marker.setIcon(update.planeBitmap);
                            flight.planeBitmap = update.planeBitmap;
                        }
                        marker.setPosition(update.pos);
                        AnchorPoint anchorPoint = update.anchorPoint;
                        marker.setAnchor(anchorPoint.x, anchorPoint.y);
                        // Removing the matched entry leaves newFlights holding only flights that
                        // have no marker yet.
                        newFlights.remove(update.flightId);
                        flight.update(update);
                        // followedFlight ends as the last flight whose ID equals the marked ID, if
                        // there is one.
                        if (state.markedFlightId.contentEquals(flight.flightId)) {
                            followedFlight = flight;
                        }
                        continue;
                    }
                    flight.marker.remove();
                    iterator.remove();
                }

                // Add markers for flights that are new in the feed
                for (DrawableFlight flight : newFlights.values()) {
                    LatLng pos = flight.pos;
                    // Each new marker is titled with the flight ID and carries the snippet FLT.
                    Marker marker = state.mapController.addMarker(new MarkerOptions().position(new LatLng(pos.latitude, pos.longitude))
                            .icon(flight.planeBitmap).title(flight.flightId).snippet("FLT"));
                    AnchorPoint anchorPoint = flight.anchorPoint;
                    marker.setAnchor(anchorPoint.x, anchorPoint.y);
                    flight.marker = marker;
                    if (state.markedFlightId.contentEquals(flight.flightId)) {
                        followedFlight = flight;
                    }
                    state.drawableFlights.add(flight);
                }
                // Cleared once consumed, so the result holds no flights afterwards.
                newFlights.clear();

                MapState airportState = stateRef.state;
                HashMap<String, DrawableAirport> newAirports = result.airports;
                Iterator airportIterator = airportState.airportMarkers.iterator();
                int airportLevel = result.count;
                while (airportIterator.hasNext()) {
                    Marker marker = (Marker) airportIterator.next();
                    // Markers are matched by the IATA code their snippet starts with, the airport
                    // key. A change of airport level removes and rebuilds every airport marker.
                    String iata = marker.getSnippet().substring(0, 3);
                    // A kept airport is removed from newAirports so the loop below does not draw
                    // it a second time.
                    if (newAirports.get(iata) != null && airportState.airportIndex == airportLevel) {
                        newAirports.remove(iata);
                        continue;
                    }
                    marker.remove();
                    airportIterator.remove();
                }
                for (DrawableAirport airport : newAirports.values()) {
                    Marker marker;
                    // The selected airport is drawn with the highlight flag and its info window
                    // opened, whatever the detail mode.
                    if (airportState.selectedAirport != null && airport.iata.contentEquals(airportState.selectedAirport.iata)) {
                        marker = MapHelper.createMarker(airportState.mapController, airport.pos, airport, true, airportLevel,
                                airportState.airportIcon, airportState.airportIconAlt, airportState.airportIconBig, airportState.airportIconSmall);
                        marker.showInfoWindow();
                    } else if (airportState.feedManager.fullDetail) {
                        // Only the origin and destination airports are shown
                        if (!airportState.departureIata.equals(airport.iata) && !airportState.arrivalIata.equals(airport.iata)) {
                            marker = null;
                        } else {
                            marker = MapHelper.createMarker(airportState.mapController, airport.pos, airport, false, airportLevel,
                                    airportState.airportIcon, airportState.airportIconAlt, airportState.airportIconBig, airportState.airportIconSmall);
                        }
                    } else {
                        marker = MapHelper.createMarker(airportState.mapController, airport.pos, airport, false, airportLevel,
                                airportState.airportIcon, airportState.airportIconAlt, airportState.airportIconBig, airportState.airportIconSmall);
                    }
                    // In full-detail mode, airports other than origin and destination come back
                    // null and are not tracked.
                    if (marker != null) {
                        airportState.airportMarkers.add(marker);
                    }
                }
                newAirports.clear();
                // Recorded so the next pass can tell whether the level changed.
                airportState.airportIndex = airportLevel;

                if (followedFlight != null) {
                    // followFlight(pos, altitude) read as the trail update (guess).
                    stateRef.state.addTrailSegment(followedFlight.pos, followedFlight.altitude);
                }
                MapState selectionState = stateRef.state;
                // Queues a lookup of the marked flight, whose result goes to a FlightUpdateHandler
                // for the same state.
                selectionState.feedManager.findFlightAsync(selectionState.markedFlightId, new FlightUpdateHandler(stateRef));
                // Cleared only after all marker work is done and the lookup is queued.
                stateRef.state.updating = false;
            }
        });
    }
}
