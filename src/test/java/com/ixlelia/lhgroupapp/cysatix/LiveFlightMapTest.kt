package com.ixlelia.lhgroupapp.cysatix

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.init.R
import backend.BackendServer
import com.dalrevio.sdk.standin.FR24SupportFragment
import com.ixlelia.lhgroupapp.navigation.cysaTix.CysaTixRootEntry
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * J28 live flight map: the screen, opened with a flight number as the flight-status pages open it,
 * searches the flight on the flight-radar map (stand-in) once the SDK reports it is initialised, and
 * the map follows the flight when it shows; the view model leaves loading without an error.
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

    @Test
    fun followsTheFlightOnceFound() {
        val screen = CysaTixFragment().apply {
            arguments = bundleOf("flightNumber" to "LH400", "rootEntry" to CysaTixRootEntry.FLIGHT_STATUS)
        }
        TestHost.open(screen)
        val map = screen.childFragmentManager.findFragmentById(R.id.sdk_fragment) as FR24SupportFragment
        val viewModel = ViewModelProvider(screen)[CysaTixViewModel::class.java]
        for (step in 1..100) if (map.followFlight && viewModel.state.value?.loading == false) break else shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        assertTrue("the map follows the flight", map.followFlight)
        assertEquals(false, viewModel.state.value?.loading)
        assertEquals(false, viewModel.state.value?.error)
        assertTrue(viewModel.state.value!!.wasSdkInitialized)
    }
}
