package ch.edge5.nativemenu.swiss.ui.screen;

import android.util.Log;

import ch.edge5.nativeMenuBase.base.BaseScreen;
import ch.edge5.nativemenu.swiss.io.data.WBookingDetails;
import ch.edge5.nativemenu.swiss.io.persistence.PersistenceManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

// Written from its callers in the program (the class was not in the first commit).
/** The stored booking details: per booking, whether check-in is open or possible and whether it can be changed. */
public class BookingScreen extends BaseScreen {
    @Override
    protected List<String> lines() {
        List<String> lines = new ArrayList<>();
        try {
            for (WBookingDetails booking : PersistenceManager.getInstance().<WBookingDetails, String>dao(WBookingDetails.class).queryForAll()) {
                lines.add("Booking " + booking.getWidgetID()
                        + ": check-in " + (booking.isWciCheckInOpen() ? "open" : booking.isCheckInPossible() ? "possible" : "closed")
                        + ", change " + (booking.isChangePossible() ? "possible" : "not possible"));
            }
        } catch (SQLException e) {
            Log.e("BookingScreen", "cannot read bookings", e);
        }
        return lines;
    }
}
