package com.ixlelia.lhgroupapp.jalleVo

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J30 security waiting times: the screen opened in MainActivity for an airport shows the
 * checkpoints of its terminals that the airports service (the backend stand-in) sends for it.
 *
 * Parked until MainActivity starts (start group), TripStore is bound (trips part: the view
 * model's BoundByIdInteractor) and the analytics tracker is bound (start group).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class JalleVoScreenTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun showsTheCheckpointsOfTheAirportsFirstTerminal() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = Navigation.findNavController(activity, id("nav_host_fragment"))
        navController.navigate(id("jalleVoFragment"), bundleOf("airportIata" to "MUC", "boundId" to null))

        var lines = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idle()
            lines = ScreenText.lines(activity.window.decorView)
            if (lines.any { "Central security" in it }) break
            Thread.sleep(100)
        }
        assertTrue("the checkpoints of MUC are shown: $lines", lines.any { "Central security" in it })
        assertTrue("the fast lane checkpoint is shown: $lines", lines.any { "Fast lane" in it })
    }

    private fun id(name: String): Int =
        app.resources.getIdentifier(name, "id", app.packageName).also { assertTrue("id $name exists", it != 0) }
}
