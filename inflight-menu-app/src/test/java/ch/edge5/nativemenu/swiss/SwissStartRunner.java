/*
 * Runs the app under Robolectric from system properties and prints what it shows. store seeds menu
 * points, bookings and one booklet with one trip of flights; onboarding may be marked as shown;
 * then MainActivity starts from the package's launch intent. Each step taps a view, and settle
 * drains the main looper after it. Last it prints the texts in content_frame, the menu adapter's
 * items and the tag of each open dialog.
 */
package ch.edge5.nativemenu.swiss;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import ch.edge5.nativeMenuBase.data.DatabaseHelper2;
import ch.edge5.nativeMenuBase.data.model.MenuPoint;
import ch.edge5.nativemenu.swiss.app.AppInitializer;
import ch.edge5.nativemenu.swiss.io.data.Booklet;
import ch.edge5.nativemenu.swiss.io.data.Flight;
import ch.edge5.nativemenu.swiss.io.data.Trip;
import ch.edge5.nativemenu.swiss.io.data.WBookingDetails;
import ch.edge5.nativemenu.swiss.io.persistence.PersistenceManager;
import ch.edge5.nativemenu.swiss.ui.activities.MainActivity;

import com.j256.ormlite.dao.Dao;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The second program's start command (README): stores the data it is given in the program's
 * databases, starts the program from its launch intent, does the steps, prints the screen.
 *
 *   mvn -B -f inflight-menu-app/pom.xml test -Dtest=SwissStartRunner
 *       [-Drunner.menu='My flights=booklet;My bookings=booking']
 *       [-Drunner.flights='LX38 ZRH-SFO 2026-06-16T10:00;LX39 SFO-ZRH 2026-06-30T17:15']
 *       [-Drunner.bookings='ABC123'] [-Drunner.onboarding=skip] [-Drunner.steps='tap:My flights']
 *
 * Menu points are name=action type (the application's menu keys: booklet, booking, home, ...);
 * flights go into one booklet and trip (booked with the first booking's locator); bookings are
 * stored with check-in possible. Steps: `tap:text` / `tap:#id` (a menu row is tapped as the list's
 * item). Excluded from the plain `mvn test` run (see the pom); -Dtest runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SwissStartRunner {

    @Test
    public void run() throws Exception {
        // Data is stored before launch so the first screens read it; this needs DatabaseHelper2,
        // PersistenceManager and AppInitializer set up by the application before the test runs.
        store();
        if ("skip".equals(System.getProperty("runner.onboarding"))) {
            // Set before launch so the activity sees it when it starts.
            AppInitializer.getInstance().setOnboardingShown(true);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start, resume and visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        // An unset property reads as "", whose single empty piece is skipped below.
        for (String step : property("runner.steps").split(";")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("runner: " + step.trim());
            tap(root, step.trim());
            settle();
        }
        System.out.println("---- screen ----");
        // Only the content frame is printed, not the drawer or toolbar.
        for (String line : Screens.texts(activity.findViewById(com.yoc.swiss.swiss.R.id.content_frame))) {
            System.out.println(line);
        }
        System.out.println("---- menu ----");
        android.widget.ListView menu = activity.findViewById(com.yoc.swiss.swiss.R.id.menu_list);
        // The adapter may still be null if the menu has not loaded; then nothing is printed. Items
        // print through their toString.
        for (int i = 0; menu.getAdapter() != null && i < menu.getAdapter().getCount(); i++) {
            System.out.println(menu.getAdapter().getItem(i));
        }
        for (android.support.v4.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // A dialog is reported by its tag only; its contents are not printed.
            if (f instanceof android.support.v4.app.DialogFragment) {
                System.out.println("---- dialog " + f.getTag() + " ----");
            }
        }
    }

    private static void store() throws Exception {
        Dao<MenuPoint, String> menuPoints = DatabaseHelper2.getInstance().getDao(MenuPoint.class, String.class);
        // Ids run menu1, menu2, ...: 'My flights=booklet;My bookings=booking' stores menu1 "My
        // flights" with action booklet and menu2 "My bookings" with action booking.
        int n = 0;
        for (String item : property("runner.menu").split(";")) {
            if (item.trim().isEmpty()) continue;
            // Limit 2 keeps any further '=' in the action; an item without '=' gets action "".
            String[] parts = item.split("=", 2);
            MenuPoint menuPoint = new MenuPoint();
            menuPoint.setId("menu" + (++n));
            menuPoint.setName(parts[0].trim());
            menuPoint.setActionType(parts.length > 1 ? parts[1].trim() : "");
            menuPoints.create(menuPoint);
        }
        PersistenceManager store = PersistenceManager.getInstance();
        String locator = "";
        for (String ref : property("runner.bookings").split(";")) {
            if (ref.trim().isEmpty()) continue;
            // The first non-empty ref becomes the booklet's locator; with no bookings the locator
            // stays "".
            if (locator.isEmpty()) locator = ref.trim();
            WBookingDetails booking = new WBookingDetails();
            booking.setWidgetID(ref.trim());
            booking.setCheckInPossible(true);
            store.<WBookingDetails, String>dao(WBookingDetails.class).create(booking);
        }
        // Without flights no booklet or trip is stored.
        if (property("runner.flights").trim().isEmpty()) return;
        Dao<Booklet, String> booklets = store.dao(Booklet.class);
        Booklet booklet = new Booklet();
        booklet.setBookletRef("booklet1");
        booklet.setBookletTitle("Booklet");
        booklet.setLocator(locator);
        booklets.create(booklet);
        booklet = booklets.queryForId("booklet1");
        Trip trip = new Trip();
        trip.setTripRef("trip1");
        trip.setBooklet(booklet);
        // The trip is attached to the read-back booklet and not created through a trip DAO here,
        // so whether it is stored depends on Booklet.addTrip.
        booklet.addTrip(trip);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.US);
        // Parsed in UTC, as FlightDetails formats in UTC, so a given 10:00 is shown as 10:00.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        n = 0;
        for (String item : property("runner.flights").split(";")) {
            if (item.trim().isEmpty()) continue;
            // "AB1 AAA-BBB" gives number AB1, origin AAA, destination BBB and no scheduled
            // departure; a route without '-' throws at route[1].
            String[] parts = item.trim().split("\\s+");
            String[] route = parts[1].split("-");
            Flight flight = new Flight();
            flight.setFlightRef("flight" + (++n));
            flight.setFlightNumber(parts[0]);
            flight.setOriginCode(route[0]);
            flight.setDestinationCode(route[1]);
            // Without a third part the scheduled departure stays null, which FlightDetails shows
            // as "".
            if (parts.length > 2) flight.setDepartureDateTimeScheduled(format.parse(parts[2]));
            flight.setTrip(trip);
            store.<Flight, String>dao(Flight.class).create(flight);
        }
    }

    private static void tap(View root, String step) {
        if (!step.startsWith("tap:")) throw new IllegalArgumentException("unknown step '" + step + "' (tap:text or tap:#id)");
        String target = step.substring(4);
        View view = target.startsWith("#")
                ? root.findViewById(root.getResources().getIdentifier(target.substring(1), "id", root.getContext().getPackageName()))
                : find(root, target);
        if (view == null) throw new IllegalStateException("nothing shown for " + target);
        // A row that is the list's direct child goes through performItemClick so the list's item
        // listener fires; a text nested deeper inside a row gets a plain click.
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly and returns the first hit depth first; unlike Screens it
        // also searches views that are not visible.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void settle() throws InterruptedException {
        // Five idle rounds with short sleeps let work posted from other threads reach the main
        // looper; the last idle runs what arrived during the final sleep.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String property(String name) {
        String value = System.getProperty(name);
        return value == null ? "" : value;
    }
}
