package com.ixlelia.lhgroupapp.dorvomex

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.navigation2.FeatureDestinationResolver
import app.navigation2.NavigationRequest
import app.navigation6.AirportRoute
import backend.BackendServer
import com.dorvomex.sdk.llpublic.LLConfiguration
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.ixlelia.lhgroupapp.dorvoMex.R
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.RecordingNavigator
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J31 airport map with gates: the screen, opened for an airport and a connection's two gates as
 * NavigationActions.airportMaps opens it, shows the indoor-maps SDK's map of the airport's venue and
 * its route guidance to the departure gate; with a gate the venue does not have, the map without a route.
 * The flight page's route with gates (AirportRoute.AirportMapWithGates, as the app's resolver resolves it)
 * reaches the screen from the trips tab with the airport and gates.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AirportMapGatesTest {
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
        // As AppApplication.configureDorvoMex sets up the SDK when the airportMaps flag is on (off by default).
        LLConfiguration.getSingleton().setLlUIThemeDefaultFilePathRelativeToAssetsDir("dorvomex/LHMapsTheme.json")
        LLConfiguration.getSingleton().setApplicationContext(app)
        LLConfiguration.getSingleton().setAccountID("YOUR_DORVOMEX_ACCOUNT_ID")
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
        assertTrue(destination.isShown)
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
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(com.ixlelia.lhgroupapp.R.xml.nav_graph)
        }
        nav.navigate(com.ixlelia.lhgroupapp.R.id.nav_trips)
        val request = FeatureDestinationResolver().resolve(AirportRoute.AirportMapWithGates("MUC", "A3", "B7"))
        nav.navigate((request as NavigationRequest.Directions).navDirections)
        assertEquals(com.ixlelia.lhgroupapp.R.id.dorvoMexMapFragment, nav.currentDestination?.id)

        val screen = DorvoMexMapFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        val activity = TestHost.open(screen)
        val destination = activity.findViewById<TextView>(com.dorvomex.sdk.R.id.llRouteGuidanceDestinationTextView)
        TestHost.idleUntil(30_000) { destination.isShown && "Gate B7" in destination.text }

        val map = screen.childFragmentManager.findFragmentById(R.id.locus_map_fragment) as LLLocusMapsFragment
        assertEquals("muc", map.llState().venue!!.id)
        assertEquals("To Gate B7, Level 1", destination.text.toString())
    }
}
