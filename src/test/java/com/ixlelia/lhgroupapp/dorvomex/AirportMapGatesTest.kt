package com.ixlelia.lhgroupapp.dorvomex

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.config5.FeatureFlags
import app.landing.cards.ServiceCard
import app.navigation2.FeatureDestinationResolver
import app.navigation2.NavigationRequest
import app.navigation6.AirportRoute
import app.navigation6.NavDestination
import backend.BackendServer
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.dorvoMex.R
import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import evvilin.FlightCardItem
import hiltmap.RecordingNavigator
import hiltmap.TestHost
import repository.TripStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * Airport map with gates: the screen, opened for an airport and a connection's two gates as
 * NavigationActions.airportMaps opens it, shows the indoor-maps SDK's map of the airport's venue and
 * its route guidance to the departure gate; with a gate the venue does not have, the map without a route.
 * The flight page's route with gates (AirportRoute.AirportMapWithGates, as the app's resolver resolves it)
 * reaches the screen from the trips tab with the airport and gates; the flight page's transfer card of a stored
 * booking offers it with the connection's gates and opens it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AirportMapGatesTest {
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The remote config serves the airportMaps flag (off by default): the app sets up the SDK and offers the map.
        backend = TestHost.start(app) {
            FirebaseRemoteConfig.serve(mapOf(FeatureFlags.DefaultFeatureFlags().airportMaps.key().firebaseKey to true))
            emptyList()
        }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun showsTheRouteToTheDepartureGate() {
        val screen = DorvoMexMapFragment().apply {
            arguments = bundleOf("airportIataCode" to "FRA", "arrivalGate" to "A12", "departureGate" to "B20")
        }
        val activity = TestHost.open(screen)
        val destination = activity.findViewById<TextView>(com.dorvomex.sdk.R.id.llRouteGuidanceDestinationTextView)
        TestHost.idleUntil(30_000) { destination.isShown && "Gate B20" in destination.text }

        val map = screen.childFragmentManager.findFragmentById(R.id.locus_map_fragment) as LLLocusMapsFragment
        assertEquals("fra", map.llState().venue!!.id)
        // Should the route not show, the map's state and its last steps say where it stopped.
        assertTrue("initialized ${map.llState().isInitialized}, to ${map.llState().destination?.name}, screen " +
            "${ViewModelProvider(screen)[DorvoMexMapViewModel::class.java].state.value}, steps " +
            ShadowLog.getLogsForTag("dorvomex").takeLast(12).joinToString { it.msg.take(60) }, destination.isShown)
        assertEquals("To Gate B20, Level 1", destination.text.toString())
    }

    @Test
    fun anUnknownGateShowsTheMapWithoutARoute() {
        val screen = DorvoMexMapFragment().apply {
            arguments = bundleOf("airportIataCode" to "FRA", "arrivalGate" to "A12", "departureGate" to "Z99")
        }
        val activity = TestHost.open(screen)
        val viewModel = ViewModelProvider(screen)[DorvoMexMapViewModel::class.java]
        TestHost.idleUntil(30_000) { !viewModel.state.value.isLoading }

        val map = screen.childFragmentManager.findFragmentById(R.id.locus_map_fragment) as LLLocusMapsFragment
        assertTrue(map.llState().isInitialized)
        assertEquals(null, map.llState().destination)
        assertFalse(activity.findViewById<TextView>(com.dorvomex.sdk.R.id.llRouteGuidanceDestinationTextView).isShown)
    }

    @Test
    fun theRouteWithGatesFromTheTripsTabShowsTheRouteToTheDepartureGate() {
        val nav = graph(NavHostController(app))
        nav.navigate(com.ixlelia.lhgroupapp.R.id.nav_trips)
        val request = FeatureDestinationResolver(object : checkin.CheckInUrlProvider { override val checkInUrl = "" }).resolve(AirportRoute.AirportMapWithGates("MUC", "A3", "B7"))
        nav.navigate((request as NavigationRequest.Directions).navDirections)
        assertEquals(com.ixlelia.lhgroupapp.R.id.dorvoMexMapFragment, nav.currentDestination?.id)

        assertEquals("muc" to "To Gate B7, Level 1", routeShown(nav, "Gate B7"))
    }

    @Test
    fun theFlightPagesTransferCardShowsTheRouteToTheFlightsGate() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val component = app.generatedComponent()
        val trips = component.javaClass.getDeclaredMethod("tripStore").apply { isAccessible = true }.invoke(component) as TripStore
        val bound = trips.getBoundsByPnr("XYZ789").filter { it.isNotEmpty() }.blockingFirst().first()
        val activity = TestHost.host()
        val host = FrameLayout(activity).apply { id = com.ixlelia.lhgroupapp.R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(1, 1))
        val nav = graph(NavHostController(activity)).also { Navigation.setViewNavController(host, it) }
        activity.navigator.navigateTo(NavDestination.LorvaTo(bound.id, bound.flightBookings.first().flight.flightId))
        val page = LorvaToFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // The user swipes to the card of the transfer at VIE and taps its airport map action.
        TestHost.idleUntil { page.lorvaToViewModel.cards.value.orEmpty().any { it is FlightCardItem.Transfer } }
        page.binding.viewpagerLorvatoCards.currentItem = page.lorvaToViewModel.cards.value!!.indexOfFirst { it is FlightCardItem.Transfer }
        var action: TextView? = null
        TestHost.idleUntil {
            action = page.childFragmentManager.fragments.filterIsInstance<ServiceCard>().firstOrNull()?.view
                ?.findViewById<TextView>(com.ixlelia.lhgroupapp.R.id.title_text)?.takeIf { it.isShown && it.text == "Show the way on the airport map" }
            action != null
        }
        action!!.performClick()

        assertEquals(com.ixlelia.lhgroupapp.R.id.dorvoMexMapFragment, nav.currentDestination?.id)
        assertEquals("vie" to "To Gate B12, Level 1", routeShown(nav, "Gate B12"))
    }

    private fun graph(nav: NavHostController) = nav.apply {
        navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
        setGraph(com.ixlelia.lhgroupapp.R.xml.nav_graph)
    }

    /** The venue and the route guidance's destination the map screen, opened at [nav]'s destination, shows once it names [gate]. */
    private fun routeShown(nav: NavHostController, gate: String): Pair<String?, String> {
        val screen = DorvoMexMapFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        val activity = TestHost.open(screen)
        val destination = activity.findViewById<TextView>(com.dorvomex.sdk.R.id.llRouteGuidanceDestinationTextView)
        TestHost.idleUntil(30_000) { destination.isShown && gate in destination.text }
        val map = screen.childFragmentManager.findFragmentById(R.id.locus_map_fragment) as LLLocusMapsFragment
        return map.llState().venue?.id to destination.text.toString()
    }
}
