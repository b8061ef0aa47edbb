package com.ixlelia.lhgroupapp.dorvomex

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.dorvomex.sdk.llpublic.LLConfiguration
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.dorvomex.sdk.llpublic.LLNavigationPointForPOI
import com.ixlelia.lhgroupapp.dorvoMex.R
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * J31 airport map with gates: the screen, opened for an airport and a connection's two gates as
 * NavigationActions.airportMaps opens it, shows the airport's venue on the indoor map (stand-in) and,
 * once the map is ready, the route from the arrival gate to the departure gate found by the gates'
 * search; the view model ends loading.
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
        LLConfiguration.getSingleton().setApplicationContext(app)
        LLConfiguration.getSingleton().setAccountID("YOUR_DORVOMEX_ACCOUNT_ID")
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun showsTheRouteBetweenTheGates() {
        val screen = DorvoMexMapFragment().apply {
            arguments = bundleOf("airportIataCode" to "FRA", "arrivalGate" to "A12", "departureGate" to "B20")
        }
        TestHost.open(screen)
        val map = screen.childFragmentManager.findFragmentById(R.id.locus_map_fragment) as LLLocusMapsFragment
        val viewModel = ViewModelProvider(screen)[DorvoMexMapViewModel::class.java]
        for (step in 1..100) if (map.routes.isNotEmpty() && !viewModel.state.value.isLoading) break else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertEquals("fra", map.venueId)
        assertEquals(listOf(LLNavigationPointForPOI("fra-A12") to LLNavigationPointForPOI("fra-B20")), map.routes.toList())
        assertEquals(false, viewModel.state.value.isLoading)
        assertEquals(false, viewModel.state.value.error)
    }
}
