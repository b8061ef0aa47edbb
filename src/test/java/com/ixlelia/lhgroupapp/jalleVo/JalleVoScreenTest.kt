package com.ixlelia.lhgroupapp.jalleVo

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import app.navigation6.FlightRoute
import airport.filter.AirportDataRefreshInteractor
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Security waiting times: the screen, opened for an airport in an activity of the app
 * component (the fragment injects itself from the app component in onAttach, as in MainActivity),
 * shows the checkpoints of its terminals that the airports service (the backend stand-in) sends
 * for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class JalleVoScreenTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun showsTheCheckpointsOfTheAirportsFirstTerminal() {
        val activity = TestHost.open(JalleVoFragment().apply { arguments = bundleOf("airportIata" to "MUC", "boundId" to null) })
        val lines = TestHost.textsShowing(activity, "Central security")
        assertTrue("the checkpoints of MUC are shown: $lines", lines.any { "Central security" in it })
        assertTrue("the fast lane checkpoint is shown: $lines", lines.any { "Fast lane" in it })
    }

    /**
     * The way in from a stored flight: the first leg's card on the flight details page of booking XYZ789
     * (MUC, whose airport data names the waiting-times service; the flight is days ahead) offers the
     * link, which opens the waiting times of its departure airport.
     */
    @Test
    fun theStoredFlightsLegCardOpensItsDepartureAirportsWaitingTimes() {
        val component = app.generatedComponent()
        val airports = component.javaClass.getDeclaredMethod("airportDataRefreshInteractor").apply { isAccessible = true }.invoke(component) as AirportDataRefreshInteractor
        assertTrue(airports.refresh().subscribeOn(Schedulers.io()).blockingAwait(20, TimeUnit.SECONDS))
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(FlightRoute.FlightDetail(bound.id, bound.flightBookings.first().flight.id))
        val page = FlightDetailFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val link = app.getString(R.string.adbo_039)
        TestHost.idleUntil { ScreenText.lines(page.requireView()).any { link in it } }
        ScreenText.click(page.requireView(), link)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.jalleVoFragment }
        assertEquals(R.id.jalleVoFragment, nav.currentDestination?.id)
        assertEquals("MUC", nav.currentBackStackEntry?.arguments?.getString("airportIata"))
    }
}
