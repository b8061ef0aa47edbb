package com.ixlelia.lhgroupapp

import androidx.navigation.NavDestination
import app.navigation6.NavDestination as AppDestination
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import hiltmap.TestHost.texts
import com.ixlelia.lhgroupapp.start.ScreenText

/**
 * J15: the flight page, opened as the app routes it (NavDestination.LorvaTo through the root graph's
 * NavigationActions.lorvaTo) and injected by the app component, shows the cards of a stored booking's
 * flight in its pager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun pageOpenedFromTheTripsShowsTheStoredFlightsCards() {
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val bound = component.tripStore().getBounds().blockingFirst()
            .first { it.tripPnr == "ABC123" && it.flightBookings.first().flight.number.endsWith("1186") }
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(AppDestination.LorvaTo(bound.id, bound.flightBookings.first().flight.flightId))
        assertEquals(R.id.lorvaToFragment, nav.currentDestination?.id)

        val page = LorvaToFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestHost.idleUntil { texts(page.requireView()).any { it.startsWith("Check-in opens in") } }

        // The stored flight's phase card (check-in, as its departure is days away) and the next one.
        val shown = texts(page.requireView())
        assertTrue(shown.toString(), shown.any { it.startsWith("Check-in opens in") } && "Tag baggage drop" in shown)
        // The check-in card's boarding pass action for the booking's two passengers (its plural is read without a count).
        TestHost.idleUntil { ScreenText.lines(page.requireView()).any { it.contains("oarding pass") } }
        assertTrue(ScreenText.lines(page.requireView()).toString(), "compose: Boarding passes" in ScreenText.lines(page.requireView()))
    }
}
