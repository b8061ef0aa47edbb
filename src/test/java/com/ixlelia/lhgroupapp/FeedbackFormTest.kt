/*
 * Robolectric tests of the feedback form reached from the help page. Before each test a backend is
 * started through TestHost, and after each test it is stopped. Each test opens the form through
 * openFormFromHelpPage and taps the send button by its visible label. It then checks the
 * navigation controller's current destination and the repository's stored feedbacks.
 */
package com.ixlelia.lhgroupapp

import android.view.ViewGroup
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.feedback.form.FeedbackFormFragment
import com.ixlelia.lhgroupapp.feedback.help.HelpFragment
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import feedback3.FeedbackGroup
import feedback3.HelpTopic
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help page's feedback entry opens the feedback form (the root graph's form destination);
 * the filled form, sent, is stored for the send worker with its optional parameters, and the form
 * moves on to the success page.
 * An empty form is refused with the error banner and nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FeedbackFormTest {

    /**
     * Set in start and released in stop; reading it before start runs throws, because it is
     * lateinit.
     */
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read queries the repository again; runBlocking lets the suspend query run
     * from plain test code.
     */
    private val storedFeedbacks get() = runBlocking {
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).p11FeedbackRepository().getAllFeedbacks()
    }

    @Before
    fun start() {
        // A new backend for each test, so requests and state do not carry over between tests.
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    /** The form as the help page's feedback entry opens it, shown with the arguments of its destination. */
    private fun openFormFromHelpPage(): Pair<HiltHostActivity, NavHostController> {
        val (activity, nav) = TestHost.routedHost(size = ViewGroup.LayoutParams.MATCH_PARENT)
        // The help page gets the key "feedbackOptionalParameters" present but holding null.
        val help = HelpFragment().apply { arguments = android.os.Bundle().apply { putParcelable("feedbackOptionalParameters", null) } }
        // commitNow attaches the help page synchronously, so its navigation call below runs on an
        // added fragment.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, help).commitNow()
        help.onMoreInfoRequested()
        // The form is only built once navigation has reached its destination, so its arguments
        // come from that back stack entry.
        assertEquals(R.id.feedback_form_destination, nav.currentDestination?.id)
        val form = FeedbackFormFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        // replace removes the help page, so the tests' lookup with single() finds exactly one
        // FeedbackFormFragment.
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, form).commitNow()
        TestHost.settle()
        return activity to nav
    }

    @Test
    fun aFilledFormIsStoredForSendingAndLeadsToTheSuccessPage() {
        // The booking is stored first: the bounds parameter checked below must start with "XYZ789
        // - ".
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val (activity, nav) = openFormFromHelpPage()
        val form = activity.supportFragmentManager.fragments.filterIsInstance<FeedbackFormFragment>().single()
        // Set as a float here and expected back as the integer 4 on the stored feedback.
        form.binding.ratingBar.rating = 4f
        // The category assertion below expects this box to map to
        // HelpTopic.CHECK_IN_BOARDING_PASS.
        form.binding.checkBoxMonday.isChecked = true
        // The text typed into this input is expected as the stored content.
        form.binding.flightNumberInput.setText("The seat map did not load")

        ScreenText.click(activity.window.decorView, "Send feedback")
        // Sending is asynchronous, so the test waits until the success destination is current
        // before asserting.
        TestHost.idleUntil { nav.currentDestination?.id == R.id.feedback_success }

        assertEquals(R.id.feedback_success, nav.currentDestination?.id)
        assertEquals(FeedbackEntryParameter.HELP_AND_FEEDBACK,
            nav.currentBackStackEntry?.arguments?.getSerializable("feedbackEntryParameter"))
        // single() fails on both no stored feedback and a duplicate.
        val stored = storedFeedbacks.single()
        assertEquals(FeedbackGroup.FEEDBACK_APP.value, stored.name)
        assertEquals("The seat map did not load", stored.content)
        assertEquals(4, stored.rating)
        assertEquals(listOf(HelpTopic.CHECK_IN_BOARDING_PASS.toString()), stored.category)
        assertTrue("ready for the send worker", stored.readyToSend)
        // The optional parameters: the RefX session's entries and the stored bounds' summary.
        val params = stored.params.associate { it.name to it.value }
        // Only the keys are checked; the session values themselves are not compared.
        assertTrue("RefX session: $params", params.keys.containsAll(listOf("RefX_sessionId", "RefX_startTime")))
        // orEmpty turns a missing bounds entry into a failed assertion rather than a null error.
        assertTrue("bounds summary: $params", params["bounds"].orEmpty().startsWith("XYZ789 - "))
    }

    @Test
    fun anEmptyFormIsRefusedWithTheErrorBanner() {
        // No booking stored and no field filled, so the form is sent empty.
        val (activity, nav) = openFormFromHelpPage()

        ScreenText.click(activity.window.decorView, "Send feedback")
        val lines = TestHost.textsShowing(activity, app.getString(R.string.feedbackNetworkError))

        assertTrue("error banner shown: $lines", lines.contains(app.getString(R.string.feedbackNetworkError)))
        // Staying on the form destination shows that no navigation to the success page happened.
        assertEquals(R.id.feedback_form_destination, nav.currentDestination?.id)
        assertEquals(emptyList<Any>(), storedFeedbacks)
    }
}
