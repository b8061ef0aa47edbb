package com.ixlelia.lhgroupapp.jalleVo

import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J30 security waiting times: the screen, opened for an airport in an activity of the app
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
}
