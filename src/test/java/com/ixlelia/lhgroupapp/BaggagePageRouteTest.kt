/*
 * Stores an airline and a booking, then drives BoundRoute.BoundDetails through a routed host
 * already moved to the trips tab, and checks that it lands on belveLioFragment. The page is then
 * opened by hand with that route's back-stack arguments and must show the stored passenger's name
 * and the baggage details heading.
 */
package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import androidx.test.core.app.ApplicationProvider
import app.navigation6.BoundRoute
import backend.BackendServer
import com.ixlelia.lhgroupapp.belveLio.BelveLioFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the trips tab: a trip card's route to a stored bound's baggage (BoundRoute.BoundDetails through the
 * activity's navigator and BAGGAGE_DETAILS) reaches the baggage details page in the root graph; the page, opened
 * with the arguments it was given, shows the bound's passenger.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BaggagePageRouteTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun theTripsTabsRouteOpensTheBaggagePage() {
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        // Seeds OS as Austrian Airlines before the booking is stored. The sync runs on the io
        // scheduler and blocks until it completes, so the airline row exists before anything below
        // runs.
        singleton.appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("OS", "Austrian Airlines")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        // The bound's first flight booking supplies the flight id that the route needs; first()
        // throws if the bound has no flight bookings.
        val flightId = bound.flightBookings.first().flight.flightId

        val (activity, nav) = TestHost.routedHost()
        // Moving to nav_trips first makes the route start from the trips tab, as it would from a
        // trip card there.
        nav.navigate(R.id.nav_trips)
        activity.navigator.navigateTo(BoundRoute.BoundDetails(bound.id, flightId))
        assertEquals(R.id.belveLioFragment, nav.currentDestination?.id)

        // The arguments come from the current back-stack entry, so they are whatever BoundDetails
        // put there. If there is no entry, the page gets null arguments.
        val page = BelveLioFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val lines = TestHost.textsShowing(activity, "John Smith")
        assertTrue("$lines", "John Smith" in lines)
        assertTrue("$lines", "Baggage details" in lines)
    }
}
