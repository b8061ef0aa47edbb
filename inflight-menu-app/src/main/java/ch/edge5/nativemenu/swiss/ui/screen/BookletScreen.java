package ch.edge5.nativemenu.swiss.ui.screen;

import android.util.Log;

import ch.edge5.nativeMenuBase.base.BaseScreen;
import ch.edge5.nativemenu.swiss.io.data.Booklet;
import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.io.data.Trip;
import ch.edge5.nativemenu.swiss.io.persistence.PersistenceManager;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

// Written from its callers in the program (the class was not in the first commit).
/** The stored booklets: each booklet's trips and their flights (number, route, departure). */
public class BookletScreen extends BaseScreen {
    @Override
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            for (Booklet booklet : PersistenceManager.getInstance().<Booklet, String>dao(Booklet.class).queryForAll()) {
                lines.add(booklet.getBookletTitle() + " (" + booklet.getLocator() + ")");
                if (booklet.getTrips() == null) continue;
                for (Trip trip : booklet.getTrips()) {
                    lines.add("Trip " + trip.getTripRef());
                    if (trip.getFlights() == null) continue;
                    for (Flight flight : trip.getFlights()) {
                        lines.add(flight.getFlightNumber() + " " + flight.getOriginCode() + " \u2192 "
                                + flight.getDestinationCode() + " " + (flight.getDepartureDateTimeScheduled() == null
                                ? "" : format.format(flight.getDepartureDateTimeScheduled())));
                    }
                }
            }
        } catch (SQLException e) {
            Log.e("BookletScreen", "cannot read booklets", e);
        }
        return lines;
    }
}
