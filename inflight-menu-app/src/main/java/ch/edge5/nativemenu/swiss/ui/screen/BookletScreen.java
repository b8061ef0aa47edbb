package ch.edge5.nativemenu.swiss.ui.screen;

import android.util.Log;
import android.widget.LinearLayout;

import ch.edge5.nativeMenuBase.base.BaseScreen;
import ch.edge5.nativemenu.swiss.io.data.Booklet;
import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.io.data.FlightStatus;
import ch.edge5.nativemenu.swiss.io.data.Trip;
import ch.edge5.nativemenu.swiss.io.persistence.PersistenceManager;
import ch.edge5.nativemenu.swiss.ui.views.BookedFlightView;

import java.sql.SQLException;

// Written from its callers in the program (the class was not in the first commit).
/** The stored booklets: each booklet's trips, and each trip's flights as booked-flight rows. */
public class BookletScreen extends BaseScreen {
    @Override
    protected void addContent(LinearLayout list) {
        PersistenceManager store = PersistenceManager.getInstance();
        try {
            for (Booklet booklet : store.<Booklet, String>dao(Booklet.class).queryForAll()) {
                addLine(list, booklet.getBookletTitle() + " (" + booklet.getLocator() + ")");
                if (booklet.getTrips() == null) continue;
                for (Trip trip : booklet.getTrips()) {
                    addLine(list, "Trip " + trip.getTripRef());
                    if (trip.getFlights() == null) continue;
                    for (Flight flight : trip.getFlights()) {
                        // the flight's row holds only its status's id: read the status itself
                        if (flight.getFlightStatus() != null) {
                            store.<FlightStatus, String>dao(FlightStatus.class).refresh(flight.getFlightStatus());
                        }
                        BookedFlightView row = new BookedFlightView(getContext());
                        row.setFlight(flight);
                        list.addView(row);
                    }
                }
            }
        } catch (SQLException e) {
            Log.e("BookletScreen", "cannot read booklets", e);
        }
    }
}
