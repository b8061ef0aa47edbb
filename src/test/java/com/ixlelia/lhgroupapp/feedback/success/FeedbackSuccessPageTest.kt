/*
 * Two Robolectric tests of the feedback success page, each on a backend that start brings up and
 * stop tears down. The first opens SuccessFragment alone with the after-flight entry parameter and
 * reads its title and button texts. The second navigates a routed host to feedback_success,
 * attaches a fragment built from that back-stack entry's arguments, taps Close and expects
 * navigation back where it began.
 */
package com.ixlelia.lhgroupapp.feedback.success

import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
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

/** The success page after an after-flight feedback shows the after-flight texts and only the close button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FeedbackSuccessPageTest {

    /**
     * Started fresh for each test in start and closed in stop.
     */
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun afterFlightEntryShowsTheAfterFlightTexts() {
        val fragment = SuccessFragment().apply {
            // The same argument name and AFTER_FLIGHT value are passed by the navigation in
            // closeLeavesTheSuccessPage, so both tests open the same variant.
            arguments = Bundle().apply { putSerializable("feedbackEntryParameter", FeedbackEntryParameter.AFTER_FLIGHT) }
        }
        val activity = TestHost.open(fragment)
        val lines = TestHost.textsShowing(activity, "Close")

        assertEquals(app.getString(R.string.feedback_success_after_flight_title),
            fragment.requireView().findViewById<TextView>(R.id.titleView).text.toString())
        // The shown lines go into the failure message, so a failing run reports what was on
        // screen.
        assertTrue("close offered, help not: $lines",
            lines.contains("Close") && !lines.contains("Back to help"))
    }

    @Test
    fun closeLeavesTheSuccessPage() {
        val (activity, nav) = TestHost.routedHost(size = ViewGroup.LayoutParams.MATCH_PARENT)
        // Recorded before navigating, so the final check proves Close returns to this destination
        // rather than just leaving the success page.
        val before = nav.currentDestination?.id
        nav.navigate(R.id.feedback_success, Bundle().apply { putSerializable("feedbackEntryParameter", FeedbackEntryParameter.AFTER_FLIGHT) })
        // Built from the back-stack entry's arguments, so the fragment gets the exact bundle the
        // navigate call passed.
        val fragment = SuccessFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, fragment).commitNow()
        TestHost.settle()

        ScreenText.click(activity.window.decorView, "Close")

        assertEquals(before, nav.currentDestination?.id)
    }
}
