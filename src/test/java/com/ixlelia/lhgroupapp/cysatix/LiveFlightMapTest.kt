package com.ixlelia.lhgroupapp.cysatix

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.init.R
import backend.BackendServer
import com.dalrevio.sdk.FR24SupportFragment
import com.dalrevio.sdk.callback.OnAirportsUpdate
import com.google.android.gms.maps.standin.StandInMapView
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import res.ViewIds
import unnamed.AirportLoader
import java.time.Duration

/**
 * Live flight map: the screen, opened with a flight number as the flight-status pages open it,
 * hosts the flight-radar SDK's map; once the SDK has its mobile settings from the backend stand-in,
 * its search finds the flight in the live feed, selects it and shows it in the info box with its plane
 * detail, and the feed's flights in view are markers on the map, with its route's airports in view; a
 * flight the feed does not hold ends in the screen's error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LiveFlightMapTest {
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    private fun search(flightNumber: String): Pair<FR24SupportFragment, CysaTixViewModel> {
        val screen = CysaTixFragment().apply {
            arguments = bundleOf("flightNumber" to flightNumber, "rootEntry" to CysaTixRootEntry.FLIGHT_STATUS)
        }
        TestHost.open(screen)
        val map = screen.childFragmentManager.findFragmentById(R.id.sdk_fragment) as FR24SupportFragment
        val viewModel = ViewModelProvider(screen)[CysaTixViewModel::class.java]
        waitFor { viewModel.state.value?.loading == false }
        return map to viewModel
    }

    /** Runs the main looper by [steps] of 100 ms of its clock (frames follow it: TestHost.open), 100 ms apart, until [done]. */
    private fun waitFor(steps: Int = 100, done: () -> Boolean) {
        for (step in 1..steps) if (done()) break else {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    @Test
    fun selectsTheFoundFlightAndShowsItsInfoBox() {
        val (map, viewModel) = search("LH400")

        assertEquals(false, viewModel.state.value?.error)
        assertEquals("3a1f07c2", map.selectedFlight?.id)
        val box = map.requireView()
        assertEquals(View.VISIBLE, box.findViewById<View>(ViewIds.infoBoxContainer).visibility)
        assertEquals("LH400", box.findViewById<TextView>(ViewIds.flightNumberText).text.toString())
        assertEquals("JFK", box.findViewById<TextView>(ViewIds.toAirportText).text.toString())
        val airline = box.findViewById<TextView>(ViewIds.airlineNameText)
        waitFor { airline.text.isNotEmpty() }
        assertEquals("Lufthansa", airline.text.toString())
        assertEquals("New York", box.findViewById<TextView>(ViewIds.toAirportNameText).text.toString())
        val mapView = box.findViewById<StandInMapView>(R.id.fr24_map_view)
        waitFor { mapView.markerTitles.isNotEmpty() }
        assertEquals(listOf("3a1f07c2"), mapView.markerTitles)

        // in route mode a tap on the selected flight's marker keeps it selected
        mapView.tapMarker("3a1f07c2")
        assertEquals("3a1f07c2", map.selectedFlight?.id)
    }

    @Test
    fun airportsInViewAreMarkedOnceAndATapSelectsTheAirport() {
        val (map, _) = search("LH1170") // on the ground at Frankfurt, bound for Brussels
        val mapView = map.requireView().findViewById<StandInMapView>(R.id.fr24_map_view)
        // the route's airports are marked by the first feed after the plane detail names them: at the latest by the
        // SDK's next feed, 8 s after the last
        waitFor(steps = 600) { "Frankfurt" in mapView.markerTitles }
        assertEquals(listOf("3a1f1a60", "Frankfurt"), mapView.markerTitles)

        // the airport list the mobile settings name is downloaded and read back, largest first
        var updated = false
        map.updateAirportDatabase(object : OnAirportsUpdate {
            override fun onSuccess() { updated = true }
            override fun onError() {}
        })
        waitFor { updated }
        assertEquals(listOf("FRA", "JFK", "MUC", "ZRH", "VIE", "BRU"), AirportLoader.loadAirports(app).map { it.iata })
        // the mobile settings were asked with the SDK's version and its client
        val settings = backend.requests.first { it.segments == listOf("mobile", "settings") }
        assertEquals(listOf("4", true), listOf(settings.query["version"], "clientId" in settings.query))

        // two more feeds keep one marker per airport (a feed's markers are applied before the next is fetched)
        val feeds = { backend.requests.count { it.segments == listOf("cysatix", "feed") } }
        val before = feeds()
        map.setFollowFlight(false)
        for (n in 1..2) {
            map.setMapRegion(50.03, 8.57, 9f, false)
            waitFor { feeds() >= before + n }
        }
        assertEquals(listOf(true, "3a1f1a60", "Frankfurt"), listOf(feeds() >= before + 2) + mapView.markerTitles)

        // a tap on the airport clears the flight selection and highlights the airport's marker
        mapView.tapMarker("Frankfurt")
        assertNull(map.selectedFlight)
        assertEquals(listOf("3a1f1a60", "Frankfurt"), mapView.markerTitles)
    }

    @Test
    fun anUnknownFlightEndsInTheErrorState() {
        val (map, viewModel) = search("XY999")

        assertEquals(true, viewModel.state.value?.error)
        assertEquals(true, viewModel.state.value?.wasSdkInitialized)
        assertNull(map.selectedFlight)
    }
}
