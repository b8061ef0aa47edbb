package com.ixlelia.lhgroupapp

import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.flight.ui.FlightAirportsUiModel
import app.irregularity.presentation.FlightDetailViewModel
import app.navigation6.FlightRoute
import app.navigation6.NavDestination
import backend.BackendServer
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.start.StartTestApplication
import cysatix.search.FlightSearchState
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import hiltmap.TestHost.texts

/**
 * The flight details' view model (from the Hilt map) shows the legs of a stored booking's bound; a trip's
 * route to its flight details reaches the page from the tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightDetailsTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun theFlightDetailsOfAStoredBookingShowItsLegs() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = HiltViewModelMap.viewModel(activity, FlightDetailViewModel::class.java)
        var legs: List<FlightAirportsUiModel>? = null
        viewModel.legs.observeForever { legs = it }
        viewModel.loadBound(bound.id)
        TestHost.idleUntil { legs != null }

        assertEquals(listOf("MUC" to "VIE", "VIE" to "BRU"), legs?.map { it.departureIataCode to it.arrivalIataCode })
        assertEquals(2, viewModel.uiModelLive.value?.legCount)

        // The live map's search found the first leg's flight: its card offers tracking (not the disclaimer).
        viewModel.onSearchEvent(0, FlightSearchState.FlightSearchSuccess)
        TestHost.idleUntil { viewModel.uiModelLive.value?.flightAdapterUiModels?.first()?.legCardUiModel?.dorviLinModel?.cysaTixSearchUiModel?.wasFlightFound == true }
        assertTrue(viewModel.uiModelLive.value!!.flightAdapterUiModels.first().legCardUiModel.dorviLinModel.cysaTixSearchUiModel.wasFlightFound)
    }

    @Test
    fun aTripsRouteToItsFlightDetailsReachesThePage() {
        val (activity, nav) = TestHost.routedHost()
        nav.navigate(R.id.nav_trips)
        activity.navigator.navigateTo(FlightRoute.FlightDetail("bound-1", "flight-1"))

        assertEquals(R.id.flightDetailFragment, nav.currentDestination?.id)
        assertEquals("flight-1", nav.currentBackStackEntry?.arguments?.getString("flightId"))
        // The page's live map entry (FlightDetailsLegFragment) finds its destination from the page.
        activity.navigator.navigateTo(NavDestination.CysaTix("LH400", CysaTixRootEntry.FLIGHT_DETAILS))
        assertEquals(R.id.cysaTixFragment, nav.currentDestination?.id)
    }

    /** The flight page's (a trip card's tap opens it) button to the flight details opens them for its flight. */
    @Test
    fun theFlightPagesButtonOpensItsFlightDetails() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val (activity, nav) = TestHost.routedHost(size = 2000)
        activity.navigator.navigateTo(NavDestination.LorvaTo(bound.id))
        val page = LorvaToFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, page).commitNow()
        TestHost.idleUntil { ScreenText.lines(activity.window.decorView).any { "Show flight details" in it } }

        ScreenText.click(activity.window.decorView, "Show flight details"); TestHost.settle()
        assertEquals(R.id.flightDetailFragment, nav.currentDestination?.id)
        assertEquals(listOf(bound.id, bound.flightBookings.first().flight.id),
            nav.currentBackStackEntry?.arguments?.let { listOf(it.getString("boundId"), it.getString("flightId")) })
    }

    /** The texts of the Compose nodes under [view], unmerged (the leg's card merges its texts into one clickable node). */
    private fun composeTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .mapNotNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        is ViewGroup -> (0 until view.childCount).flatMap { composeTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Long-presses the first Compose node under [view] that takes a long press. */
    private fun longClick(view: View): Boolean = when (view) {
        is ViewRootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            .firstOrNull { SemanticsActions.OnLongClick in it.config }?.config?.get(SemanticsActions.OnLongClick)?.action?.invoke() == true
        is ViewGroup -> (0 until view.childCount).any { longClick(view.getChildAt(it)) }
        else -> false
    }

    /**
     * The page is opened as the app routes it (FlightRoute.FlightDetail) and injected by the app component; its
     * first leg's page shows the stored booking's flight and passenger, and a long press on its card shares the flight.
     */
    @Test
    fun theFlightDetailsPageShowsTheStoredBookingsFirstLeg() {
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val bound = singleton.tripStore().getBoundsByPnr("ABC123").filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().first { it.flightBookings.first().flight.departureAirport.iataCode == "FRA" }
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(FlightRoute.FlightDetail(bound.id, bound.flightBookings.first().flight.id))
        assertEquals(R.id.flightDetailFragment, nav.currentDestination?.id)

        val page = FlightDetailFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val view = page.requireView()
        TestHost.idleUntil { "LH1186" in composeTexts(view) }
        assertTrue(composeTexts(view).toString(), composeTexts(view).containsAll(listOf("LH1186", "FRA", "ZRH")))
        // The passengers follow the card, below the screen's fold.
        view.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(1)
        TestHost.idleUntil { texts(view).any { it.equals("Anna Meier", true) } }
        assertTrue(texts(view).toString(), texts(view).any { it.equals("Anna Meier", true) })

        // A long press on the leg's card shares its flight.
        assertTrue(longClick(view))
        TestHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        assertTrue(shared.toString(), shared?.contains("1186") == true)
        // Each end names its own airport; the departure its terminal and gate as the page shows them.
        assertTrue(shared.toString(), shared!!.lines().first { it.startsWith("Departure") }.contains("(FRA), terminal 1, gate A22") &&
            shared.lines().first { it.startsWith("Arrival") }.contains("(ZRH)"))
    }
}
