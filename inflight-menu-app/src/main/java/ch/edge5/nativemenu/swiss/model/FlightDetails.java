package ch.edge5.nativemenu.swiss.model;

import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.io.data.FlightStatus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// Written from its callers in the program (the class was not in the first commit).
/**
 * A flight's planned and current times as shown in its row: planned from the flight's schedule,
 * current from its status (actual, else estimated, else the schedule). Times and dates are
 * formatted in UTC (the stored values carry no airport time zone); a missing one is "".
 */
public class FlightDetails {
    private final Date plannedDeparture;
    private final Date currentDeparture;
    private final Date plannedArrival;
    private final Date currentArrival;
    private final boolean cancelled;

    public FlightDetails(Flight flight) {
        FlightStatus status = flight.getFlightStatus();
        plannedDeparture = flight.getDepartureDateTimeScheduled();
        plannedArrival = flight.getArrivalDateTimeScheduled();
        currentDeparture = status == null ? plannedDeparture
                : firstOf(status.getDepartureDateTimeActual(), status.getDepartureDateTimeEstimated(), plannedDeparture);
        currentArrival = status == null ? plannedArrival
                : firstOf(status.getArrivalDateTimeActual(), status.getArrivalDateTimeEstimated(), plannedArrival);
        cancelled = status != null && "cancelled".equalsIgnoreCase(status.getFlightStatus());
    }

    private static Date firstOf(Date... dates) {
        for (Date date : dates) {
            if (date != null) return date;
        }
        return null;
    }

    private static String format(Date date, String pattern) {
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    public boolean isCancelled() { return cancelled; }

    public boolean isDepartureChanged() {
        return !getPlannedDepartureTime().equals(getCurrentDepartureTime()) || !getPlannedDepartureDate().equals(getCurrentDepartureDate());
    }

    public boolean isArrivalChanged() {
        return !getPlannedArrivalTime().equals(getCurrentArrivalTime()) || !getPlannedArrivalDate().equals(getCurrentArrivalDate());
    }

    public String getPlannedDepartureTime() { return format(plannedDeparture, "HH:mm"); }
    public String getCurrentDepartureTime() { return format(currentDeparture, "HH:mm"); }
    public String getPlannedDepartureDate() { return format(plannedDeparture, "dd.MM.yyyy"); }
    public String getCurrentDepartureDate() { return format(currentDeparture, "dd.MM.yyyy"); }
    public String getPlannedArrivalTime() { return format(plannedArrival, "HH:mm"); }
    public String getCurrentArrivalTime() { return format(currentArrival, "HH:mm"); }
    public String getPlannedArrivalDate() { return format(plannedArrival, "dd.MM.yyyy"); }
    public String getCurrentArrivalDate() { return format(currentArrival, "dd.MM.yyyy"); }
}
