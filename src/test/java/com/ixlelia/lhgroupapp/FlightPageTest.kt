package com.ixlelia.lhgroupapp

import androidx.navigation.NavDestination
import app.navigation6.NavDestination as AppDestination
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import hiltmap.TestHost.settle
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
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.navigation.Navigation
import android.content.Intent
import app.config4.AppConfigInitializer
import org.robolectric.Shadows.shadowOf
import dagger.hilt.android.internal.managers.ApplicationComponentManager

/**
 * The flight page, opened as the app routes it (NavDestination.LorvaTo through the root graph's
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
        TestHost.onboarded(app)
        backend = TestHost.start(app) { listOf(AppConfigInitializer.PATH_SUFFIX to "$it/site") }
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
        assertTrue(shown.toString(), shown.any { it.startsWith("Check-in opens in") } && "Baggage drop" in shown)
        // The check-in card's boarding pass action for the booking's two passengers (its plural is read without a count).
        TestHost.idleUntil { ScreenText.lines(page.requireView()).any { it.contains("oarding pass") } }
        assertTrue(ScreenText.lines(page.requireView()).toString(), "compose: Boarding passes" in ScreenText.lines(page.requireView()))

        // Back on the page from one opened over it (the airport map's toolbar goes back), its view is made anew and
        // shows the cards again.
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        TestHost.idleUntil { texts(page.requireView()).any { it.startsWith("Check-in opens in") } }
        assertTrue(texts(page.requireView()).toString(), texts(page.requireView()).any { it.startsWith("Check-in opens in") })
    }

    /** A flight in its check-in phase (the stand-in's CKI135 departs in three hours): its card says check-in is open. */
    @Test
    fun aFlightInItsCheckInPhaseShowsCheckInOpen() {
        TestHost.storeBooking(app, "CKI135", "Clara", "Wolf")
        val bound = TestHost.storedBound(app, "CKI135")
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(AppDestination.LorvaTo(bound.id, bound.flightBookings.first().flight.flightId))
        val page = LorvaToFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestHost.idleUntil { "Check in now" in texts(page.requireView()) }
        assertTrue(texts(page.requireView()).toString(), "Check-in is open" in texts(page.requireView()))
    }

    /** The header's last update, right after the sync that stored the booking in the started app, is that sync's time. */
    @Test
    fun headerShowsTheTimeOfTheSyncThatStoredTheBooking() {
        TestHost.launch(app)
        settle()
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val bound = TestHost.storedBound(app, "ABC123").id
        val header = {
            val (activity, nav) = TestHost.routedHost()
            activity.navigator.navigateTo(AppDestination.LorvaTo(bound))
            val page = LorvaToFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            TestHost.idleUntil { page.binding.componentToolbar.syncStatus.contentDescription != null }
            page.binding.componentToolbar.syncStatus.contentDescription
        }
        assertEquals("Last updated Just now", header())
        // A next start (the process's component anew, no sync yet) shows the sync times that the first stored.
        ApplicationComponentManager::class.java.getDeclaredField("component").apply { isAccessible = true }.set(app.componentManager, null)
        assertEquals("Last updated Just now", header())
    }

    /** A past trip's card in the trips tab's recent list opens its flight page, as an upcoming one does. */
    @Test
    fun aPastTripOfTheRecentListOpensItsFlightPage() {
        TestHost.storeBooking(app, "PST456", "Lena", "Huber")
        val activity = TestHost.launch(app)
        settle()
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        activity.findViewById<View>(R.id.nav_trips).performClick(); settle()
        ScreenText.click(activity.window.decorView, "RECENT"); settle()
        // Drawn as the next frame would: the lazy list composes its rows then.
        val shows = { text: String -> activity.window.decorView.let { root ->
            root.draw(Canvas(Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
            ScreenText.lines(root).any { text in it } } }
        TestHost.idleUntil { shows("PST456") }
        ScreenText.click(activity.window.decorView, "Munich"); settle()
        assertEquals(R.id.lorvaToFragment, nav.currentDestination?.id)
    }

    /**
     * The travel extras under a stored trip's cards (from its bound, as the stand-in answers XYZ789)
     * open its order page (on the web site's page base), its airport services and its partner link; the fast lane's
     * button (its first flight is days ahead) opens the bound's fast lane page.
     */
    @Test
    fun travelExtrasOpenTheOrderPageTheAirportServicesAndThePartnerLink() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val (activity, nav) = TestHost.routedHost(size = 2000)
        activity.navigator.navigateTo(AppDestination.LorvaTo(bound.id, bound.flightBookings.first().flight.flightId))
        val page = LorvaToFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, page).commitNow()
        val root = activity.window.decorView
        TestHost.idleUntil { ScreenText.lines(root).any { "See upgrade offers" in it } }

        ScreenText.click(root, "See upgrade offers"); settle()
        assertEquals(R.id.seldeZaFragment, nav.currentDestination?.id)
        assertEquals(SeldeZaEntryData("Smith", "XYZ789", "${backend.baseUrl}/site"), nav.currentBackStackEntry?.arguments?.getParcelable<SeldeZaEntryData>("entryData"))
        nav.popBackStack()
        ScreenText.click(root, "Show airport information"); settle()
        assertEquals(R.id.velteTraDetailsFragment, nav.currentDestination?.id)
        ScreenText.click(root, "Manage your booking"); settle()
        assertEquals(R.id.dorviVoFragment, nav.currentDestination?.id)
        assertEquals(bound.id, nav.currentBackStackEntry?.arguments?.getString("boundId"))
        ScreenText.click(root, "Use the fast lane"); settle()
        val opened = shadowOf(app).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertEquals("${backend.baseUrl}/airports/MUC/fastlane", opened?.data.toString())
    }
}
