package ch.edge5.nativemenu.swiss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;
import android.widget.TextView;

import ch.edge5.nativeMenuBase.data.DatabaseHelper2;
import ch.edge5.nativeMenuBase.data.model.MenuPoint;
import ch.edge5.nativemenu.swiss.app.AppInitializer;
import ch.edge5.nativemenu.swiss.io.data.Booklet;
import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.io.data.FlightStatus;
import ch.edge5.nativemenu.swiss.io.data.Trip;
import ch.edge5.nativemenu.swiss.io.data.WBookingDetails;
import ch.edge5.nativemenu.swiss.io.persistence.PersistenceManager;
import ch.edge5.nativemenu.swiss.ui.activities.MainActivity;
import ch.edge5.nativemenu.swiss.ui.screen.BookingScreen;
import ch.edge5.nativemenu.swiss.ui.screen.BookletScreen;

import com.j256.ormlite.dao.Dao;
import com.yoc.swiss.swiss.R;

import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The menu, flight and booking screens of the second program show what its ORMLite databases hold:
 * menu points in the menu base's database, a booklet with a trip and its flight and a booking in
 * the bookings database (the trip added through Booklet.addTrip into the booklet's collection); the
 * flight's row is the program's BookedFlightView, marking the delayed departure.
 */
@RunWith(RobolectricTestRunner.class)
public class SwissStoredDataTest {

    @Test
    public void menuFlightAndBookingScreensShowTheStoredData() throws Exception {
        Dao<MenuPoint, String> menuPoints = DatabaseHelper2.getInstance().getDao(MenuPoint.class, String.class);
        menuPoints.create(menuPoint("m1", "My flights", "booklet"));
        menuPoints.create(menuPoint("m2", "My bookings", "booking"));

        PersistenceManager store = PersistenceManager.getInstance();
        Dao<Booklet, String> booklets = store.dao(Booklet.class);
        Booklet booklet = new Booklet();
        booklet.setBookletRef("B1");
        booklet.setBookletTitle("San Francisco");
        booklet.setLocator("ABC123");
        booklets.create(booklet);
        booklet = booklets.queryForId("B1"); // read back: its trips are now the database's collection
        Trip trip = new Trip();
        trip.setTripRef("T1");
        trip.setBooklet(booklet);
        booklet.addTrip(trip);
        FlightStatus status = new FlightStatus();
        status.setFlightStatusRef("S1");
        status.setFlightStatus("delayed");
        status.setDepartureDateTimeEstimated(new Date(1781606700000L)); // 10:45 UTC
        store.<FlightStatus, String>dao(FlightStatus.class).create(status);
        Flight flight = new Flight();
        flight.setFlightRef("F1");
        flight.setFlightNumber("LX38");
        flight.setOriginCode("ZRH");
        flight.setDestinationCode("SFO");
        flight.setDepartureDateTimeScheduled(new Date(1781604000000L)); // 2026-06-16 10:00 UTC
        flight.setArrivalDateTimeScheduled(new Date(1781649600000L)); // 22:40 UTC
        flight.setFlightStatus(status);
        flight.setTrip(trip);
        store.<Flight, String>dao(Flight.class).create(flight);
        WBookingDetails booking = new WBookingDetails();
        booking.setWidgetID("ABC123");
        booking.setCheckInPossible(true);
        booking.setChangePossible(true);
        store.<WBookingDetails, String>dao(WBookingDetails.class).create(booking);

        AppInitializer.getInstance().setOnboardingShown(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // the menu: the stored points (moved to the left menu at start) in the drawer's list
        ListView menu = activity.findViewById(R.id.menu_list);
        assertEquals(2, menu.getAdapter().getCount());
        assertEquals("My flights", menu.getAdapter().getItem(0));
        assertEquals("My bookings", menu.getAdapter().getItem(1));
        assertEquals("left", menuPoints.queryForId("m1").getMenu_position());

        // the flight screen, opened from the menu
        menu.performItemClick(menu, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(screen), screen instanceof BookletScreen);
        List<String> texts = Screens.texts(screen.getView());
        System.out.println("flight screen: " + texts);
        // the flight's row (BookedFlightView): planned times and dates, the changed departure time
        // beside the struck-through planned one, and the row's buttons
        assertEquals(List.of("My flights", "San Francisco (ABC123)", "Trip T1", "LX38", "ZRH", "SFO",
                "10:00", "10:45", "16.06.2026", "22:40", "16.06.2026", "Boarding passes", "Luggage receipts"), texts);
        TextView plannedDeparture = screen.getView().findViewById(R.id.flight_departure_time);
        assertTrue((plannedDeparture.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // the booking screen, opened from the menu
        menu.performItemClick(menu, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(String.valueOf(screen), screen instanceof BookingScreen);
        texts = Screens.texts(screen.getView());
        System.out.println("booking screen: " + texts);
        assertEquals(List.of("My bookings", "Booking ABC123: check-in possible, change possible"), texts);
    }

    private static MenuPoint menuPoint(String id, String name, String actionType) {
        MenuPoint menuPoint = new MenuPoint();
        menuPoint.setId(id);
        menuPoint.setName(name);
        menuPoint.setActionType(actionType);
        menuPoint.setMenu_position("right");
        return menuPoint;
    }
}
