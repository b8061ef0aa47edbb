/*
 * Wraps an inflated booked_flight view and fills its text views from a flight and its details.
 * setFlight writes number, origin and destination; setFlightDetails writes the planned times and
 * dates beside their current ones. Each setter keeps its value for the getter and writes every one
 * of its texts, so passing null clears them. Either setter may be called first or alone.
 */
package com.yoc.swiss.swiss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.model.FlightDetails;

import com.yoc.swiss.swiss.R;

// Written by hand in place of the class the data-binding compiler makes from layout booked_flight
// (this build runs no data-binding compiler): its two variables and the texts bound to them.
/** The binding of layout booked_flight: a flight (number, route) and its details (times, dates). */
public class BookedFlightBinding {
    private final View root;
    private Flight flight;
    private FlightDetails flightDetails;

    private BookedFlightBinding(View root) {
        this.root = root;
    }

    public static BookedFlightBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself; passing true would return
        // the parent as the root.
        View view = inflater.inflate(R.layout.booked_flight, parent, false);
        // parent must not be null when attachToParent is true.
        if (attachToParent) parent.addView(view);
        return new BookedFlightBinding(view);
    }

    public View getRoot() {
        return root;
    }

    public Flight getFlight() {
        return flight;
    }

    public FlightDetails getFlightDetails() {
        return flightDetails;
    }

    public void setFlight(Flight flight) {
        this.flight = flight;
        // A null text shows as empty in a TextView.
        text(R.id.flight_number, flight == null ? null : flight.getFlightNumber());
        text(R.id.flight_origin, flight == null ? null : flight.getOriginCode());
        text(R.id.flight_destination, flight == null ? null : flight.getDestinationCode());
    }

    public void setFlightDetails(FlightDetails details) {
        this.flightDetails = details;
        // Each planned text has a _delayed partner with the current value: for a flight scheduled
        // at 10:00 and estimated at 10:45, these read "10:00" and "10:45".
        text(R.id.flight_departure_time, details == null ? null : details.getPlannedDepartureTime());
        text(R.id.flight_departure_time_delayed, details == null ? null : details.getCurrentDepartureTime());
        text(R.id.flight_departure_date, details == null ? null : details.getPlannedDepartureDate());
        text(R.id.flight_departure_date_delayed, details == null ? null : details.getCurrentDepartureDate());
        text(R.id.flight_arrival_time, details == null ? null : details.getPlannedArrivalTime());
        text(R.id.flight_arrival_time_delayed, details == null ? null : details.getCurrentArrivalTime());
        text(R.id.flight_arrival_date, details == null ? null : details.getPlannedArrivalDate());
        text(R.id.flight_arrival_date_delayed, details == null ? null : details.getCurrentArrivalDate());
    }

    private void text(int id, CharSequence value) {
        ((TextView) root.findViewById(id)).setText(value);
    }
}
