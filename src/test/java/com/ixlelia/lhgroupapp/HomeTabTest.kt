package com.ixlelia.lhgroupapp

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.convert.DateTimeConverter
import app.navigation6.NavDestination
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.lorvato.boardingpass.binding
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import datetime.format.DateTimeFormatter2
import hiltmap.TestHost
import org.joda.time.DateTimeUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.TripStore
import java.util.concurrent.TimeUnit

/**
 * The home tab, where the started app opens (MainActivity), shows the next flight of the stored
 * booking in its flight widget once the flight's check-in has opened (the widget's bound is chosen
 * from the check-in phase on), here six hours before departure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class HomeTabTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        TestHost.onboarded(app)
        backend = TestHost.start(app)
    }

    @After
    fun stop() {
        DateTimeUtils.setCurrentMillisSystem()
        TestHost.stop(backend)
    }

    @Test
    fun homeTabShowsTheNextFlightOfTheStoredBooking() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val departure = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight.departure.dateTime
        DateTimeUtils.setCurrentMillisOffset(departure.minusHours(6).millis - System.currentTimeMillis())
        val activity = TestHost.launch(app)
        val lines = widgetLines(activity)
        assertEquals(R.id.nav_home, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
        // The widget's header: the bound's airports, its departure time.
        assertTrue(lines.toString(), lines.any { "Munich Vienna Brussels" in it && "9:05" in it })
    }

    /** A delayed flight's widget shows, beside its new and its scheduled time, the scheduled departure's date. */
    @Test
    fun homeTabShowsTheDateOfADelayedFlight() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val flight = TestHost.storedBound(app, "XYZ789").flightBookings.first().flight
        // The flight delayed by an hour in the database, read again into the trip store's cache.
        app.binding<AppDatabase>("appDatabase").openHelper.writableDatabase.execSQL("UPDATE Flight SET departure_bestTime = ? WHERE id = ?",
            arrayOf(DateTimeConverter.formatDateTime(flight.departure.scheduledTime.plusHours(1)), flight.id))
        app.binding<TripStore>("tripStore").refresh().blockingAwait()
        DateTimeUtils.setCurrentMillisOffset(flight.departure.scheduledTime.minusHours(6).millis - System.currentTimeMillis())
        val lines = widgetLines(TestHost.launch(app))
        val date = app.binding<DateTimeFormatter2>("dateTimeFormatter").formatLocalDate(flight.departure.scheduledLocalDateTime)
        assertTrue(lines.toString(), lines.any { "Munich Vienna Brussels" in it && "10:05" in it && date in it })
    }

    /** The home screen's texts, once its flight widget shows the bound's airports (at most 5 s). */
    private fun widgetLines(activity: Activity): List<String> {
        val looper = shadowOf(Looper.getMainLooper())
        var lines = emptyList<String>()
        for (step in 1..50) {
            Thread.sleep(20); looper.idleFor(100, TimeUnit.MILLISECONDS)
            lines = ScreenText.lines(activity.window.decorView)
            if (lines.any { "Munich Vienna Brussels" in it }) break
        }
        return lines
    }

    /** The home tab shows the home screen again after the trips list, where adding a booking from the home ends. */
    @Test
    fun homeTabShowsTheHomeScreenAfterTheTripsList() {
        val activity = TestHost.launch(app)
        TestHost.settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.globalNavigator.navigateTo(NavDestination.AllFlights())
        TestHost.settle()
        assertEquals(R.id.nav_trips, nav.currentDestination?.id)

        activity.findViewById<View>(R.id.nav_home).performClick()
        TestHost.settle()
        assertEquals(R.id.nav_home, nav.currentDestination?.id)
    }
}
