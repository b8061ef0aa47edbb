package com.ixlelia.lhgroupapp

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import app.feedback.injection.NotificationIntentBuilder
import app.feedback.model.FeedbackField
import backend.BackendServer
import com.ixlelia.lhgroupapp.feedback.form.afterflight.FeedbackAfterFlightFormFragment
import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import feedback3.FeedbackGroup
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The after-flight reminder opens the form for the first flight of the stored booking's bound;
 * each flight, rated, is stored with its flight's data, and the last one sends them all (ready for
 * the send worker) and leads to the success page. A flight's stored ratings come back when its form
 * opens again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FeedbackAfterFlightFormTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val storedFeedbacks get() = runBlocking {
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).p11FeedbackRepository().getAllFeedbacks()
    }

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    /** The reminder's tap intent, as the after-flight alarm of the stored booking posts it. */
    private fun reminderIntent(): Intent {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        fun feedbackAlarm() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .firstOrNull { it.component?.className == AfterFlightFeedbackBroadcastReceiver::class.java.name }
        TestHost.idleUntil { feedbackAlarm() != null }
        val broadcast = feedbackAlarm()!!
        AfterFlightFeedbackBroadcastReceiver().onReceive(app, broadcast)
        val id = broadcast.getIntExtra(NotificationIntentBuilder.AFTER_FLIGHT_FEEDBACK_NOTIFICATION_ID, 0)
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification("After flight feedback", id)
        return shadowOf(notification.contentIntent).savedIntent
    }

    /** Shows the form of the graph's current destination, as the nav host would. */
    private fun showForm(activity: HiltHostActivity, nav: NavHostController): FeedbackAfterFlightFormFragment {
        assertEquals(R.id.feedbackAfterFlightFormFragment, nav.currentDestination?.id)
        val form = FeedbackAfterFlightFormFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, form).commitNow()
        return form
    }

    /** On the form of flight [index] (as its header shows it), taps star [star] of the first question, then [button]. */
    private fun rateAndTap(activity: HiltHostActivity, index: String, star: Int, button: String) {
        val lines = TestHost.textsShowing(activity, button)
        assertTrue("form of flight $index shows $button: $lines", lines.any { button in it } && index in lines)
        ScreenText.views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Star $star") == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        TestHost.textsShowing(activity, button)
        ScreenText.click(activity.window.decorView, button)
    }

    /** A nav host of the root graph (its screens only recorded) that has handled the reminder's tap intent. */
    private fun openFromReminder(): Pair<HiltHostActivity, NavHostController> {
        val open = reminderIntent()
        val (activity, nav) = TestHost.routedHost(size = ViewGroup.LayoutParams.MATCH_PARENT)
        nav.handleDeepLink(open)
        showForm(activity, nav)
        return activity to nav
    }

    /** The stars shown selected, over all questions. */
    private fun selectedStars(activity: HiltHostActivity) = ScreenText.views(activity.window.decorView)
        .filterIsInstance<ViewRootForTest>().onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .count { it.config.getOrNull(SemanticsProperties.TestTag) == "star_rating_star_selected" }

    @Test
    fun eachRatedFlightIsStoredAndTheLastSendsThemAndLeadsToTheSuccessPage() {
        val (activity, nav) = openFromReminder()
        val boundId = nav.currentBackStackEntry?.arguments?.getString("boundIdForFeedbackAfterFlight")!!
        val next = app.getString(R.string.feedback_after_flight_button_next)
        rateAndTap(activity, "1/2", 4, next)
        TestHost.idleUntil { nav.currentBackStackEntry?.arguments?.getInt("flightCounterForFeedbackAfterFlight") == 1 }

        // The first flight's form opened again (as the reminder routes it) shows its stored rating.
        nav.navigate(NavigationActions.feedbackAfterFlightForm(boundId, 0))
        showForm(activity, nav)
        TestHost.idleUntil { selectedStars(activity) == 4 }
        assertEquals(4, selectedStars(activity))
        TestHost.textsShowing(activity, next)
        ScreenText.click(activity.window.decorView, next)
        TestHost.idleUntil { nav.currentBackStackEntry?.arguments?.getInt("flightCounterForFeedbackAfterFlight") == 1 }
        val last = showForm(activity, nav)
        rateAndTap(activity, "2/2", 2, app.getString(R.string.feedback_after_flight_button_last))
        TestHost.idleUntil { nav.currentDestination?.id == R.id.feedback_success }

        assertEquals(R.id.feedback_success, nav.currentDestination?.id)
        // The send's loading overlay is off again once the feedbacks are sent.
        assertEquals(false, last.viewModel.loading.value)
        assertEquals(FeedbackEntryParameter.AFTER_FLIGHT,
            nav.currentBackStackEntry?.arguments?.getSerializable("feedbackEntryParameter"))
        val stored = storedFeedbacks.sortedBy { it.params.first { p -> p.name == FeedbackField.DEPARTURE.value }.value != "MUC" }
        assertEquals(2, stored.size)
        stored.forEach {
            assertEquals(FeedbackGroup.FEEDBACK_AFTER_FLIGHT.value, it.name)
            assertTrue("ready for the send worker", it.readyToSend)
        }
        fun param(i: Int, name: String) = stored[i].params.first { it.name == name }.value
        assertEquals(listOf("XYZ789", "MUC", "VIE", "4"), listOf(param(0, FeedbackField.PNR.value),
            param(0, FeedbackField.DEPARTURE.value), param(0, FeedbackField.ARRIVAL.value), param(0, "feedback_afterFlightForm_sliderQuestion1")))
        assertEquals(listOf("VIE", "BRU", "2"), listOf(param(1, FeedbackField.DEPARTURE.value),
            param(1, FeedbackField.ARRIVAL.value), param(1, "feedback_afterFlightForm_sliderQuestion1")))
    }
}
