package com.ixlelia.lhgroupapp.feedback.help

import android.os.Bundle
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help page, opened in an activity of the app component (it injects itself in onAttach, its
 * view model comes from the Hilt map): with polling on and no reload required (the app's static
 * feature flags) it offers the call channel; its second button opens the feedback form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class HelpPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun offersTheCallChannelAndTheFeedbackForm() {
        val (activity, nav) = TestHost.routedHost(size = ViewGroup.LayoutParams.MATCH_PARENT)
        val help = HelpFragment().apply { arguments = Bundle().apply { putParcelable("feedbackOptionalParameters", null) } }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, help).commitNow()
        val lines = TestHost.textsShowing(activity, "Chat with our assistant")
        assertTrue("the call channel is offered: $lines", lines.any { it == "Chat with our assistant" } &&
            lines.any { it == "Our chat assistant answers your questions about your trip." })

        ScreenText.click(activity.window.decorView, app.getString(R.string.feedbackButton))
        assertEquals(R.id.feedback_form_destination, nav.currentDestination?.id)
    }
}
