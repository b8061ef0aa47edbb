package com.ixlelia.lhgroupapp.jalleVo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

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
        // The app's start leaves background work (remote config, Firebase sessions) whose uncaught
        // failures would end the test JVM: they are printed here instead.
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            println("uncaught in ${thread.name}: $e")
        }
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    @Test
    fun showsTheCheckpointsOfTheAirportsFirstTerminal() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val screen = JalleVoFragment().apply { arguments = bundleOf("airportIata" to "MUC", "boundId" to null) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()

        var lines = emptyList<String>()
        for (attempt in 1..50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            lines = composeTexts(activity.window.decorView)
            if (lines.any { "Central security" in it }) break
            Thread.sleep(100)
        }
        assertTrue("the checkpoints of MUC are shown: $lines", lines.any { "Central security" in it })
        assertTrue("the fast lane checkpoint is shown: $lines", lines.any { "Fast lane" in it })
    }

    /**
     * The texts of the Compose nodes shown under [root], after the measure and layout pass that
     * drawing would run (the host has no drawing surface), as Compose's own test rule does.
     */
    private fun composeTexts(root: View): List<String> {
        val lines = mutableListOf<String>()
        fun walk(view: View) {
            if (view is ViewRootForTest) {
                view.measureAndLayoutForTest()
                view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
                        ?.takeIf(String::isNotBlank)?.let(lines::add)
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return lines
    }
}
