package com.ixlelia.lhgroupapp.rotations

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.navigation.rotations.RotationsRootEntry
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Aircraft rotations on screen: the rotations fragment, injected by the app's component, looks the flight of its
 * arguments up on the flight status service (the backend stand-in) and shows its card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class RotationsScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = TestHost.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = TestHost.stop(backend)

    /**
     * The card of LH400 from Frankfurt today; the page's live-map search, started as it opens (an effect sent before
     * the page's composition collects effects), finds the flight in the flight-radar feed, so the page offers tracking.
     */
    @Test
    fun rotationsShowTheFlightsCardAndOfferTracking() {
        val fragment = lh400(RotationsRootEntry.FLIGHT_STATUS_RESULT_DETAILS)
        val activity = TestHost.open(fragment)
        val shown = TestHost.textsShowing(activity, "LH400")
        assertTrue(shown.toString(), shown.any { "LH400" in it })
        val tracking = TestHost.textsShowing(activity, "Track")
        assertTrue(tracking.toString(), "Track" in tracking)
    }

    /** The page's live-map search, asked for as its model takes the page's start (OnInit), waits until the page listens. */
    @Test
    fun theLiveMapSearchAskedBeforeThePageListensReachesIt() {
        val fragment = lh400(RotationsRootEntry.FLIGHT_DETAILS)
        TestHost.open(fragment)
        val model = fragment.rotationsViewModelFactory.create(RotationsViewModel.Input("400", "LH",
            System.currentTimeMillis(), "Frankfurt", RotationsRootEntry.FLIGHT_DETAILS))
        model.push(RotationsEvent.OnInit)
        shadowOf(Looper.getMainLooper()).idle()
        val effects = mutableListOf<RotationsEffect>()
        val listening = CoroutineScope(Dispatchers.Unconfined).launch { model.effects.collect { effects += it } }
        shadowOf(Looper.getMainLooper()).idle()
        listening.cancel()
        assertEquals("LH400", (effects.single() as RotationsEffect.TriggerCysaTixSearch).search.flightNumber.toString())
    }

    private fun lh400(rootEntry: RotationsRootEntry) = RotationsFragment().apply {
        arguments = bundleOf("operatingAirline" to "LH", "operatingNumber" to "400",
            "dateMillis" to System.currentTimeMillis(), "departureAirportCityName" to "Frankfurt", "rootEntry" to rootEntry)
    }
}
