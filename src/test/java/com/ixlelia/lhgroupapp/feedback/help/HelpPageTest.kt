package com.ixlelia.lhgroupapp.feedback.help

import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.composeTexts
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
 * The help page, opened in an activity of the app component (it injects itself in onAttach, its
 * view model comes from the Hilt map): with polling on and no reload required (the app's static
 * feature flags) it offers the call channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class HelpPageTest {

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
    fun offersTheCallChannel() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val help = HelpFragment().apply { arguments = Bundle().apply { putParcelable("feedbackOptionalParameters", null) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, help).commitNow()

        var lines = emptyList<String>()
        for (attempt in 1..30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            lines = composeTexts(activity.window.decorView)
            if (lines.isNotEmpty()) break
        }
        assertTrue("the call channel is offered: $lines", lines.any { it == "Help call" } && lines.any { it == "Help call subtitle" })
    }
}
