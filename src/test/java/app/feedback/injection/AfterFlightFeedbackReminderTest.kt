/*
 * Checks that storing a booking leads the app to schedule an alarm aimed at
 * AfterFlightFeedbackBroadcastReceiver, and that delivering that alarm's intent posts the feedback
 * reminder. The test polls the shadow AlarmManager until such an alarm appears and passes its
 * saved intent straight to a new receiver. It then reads the notification back by its tag and the
 * id carried in that intent. Finally it checks that the notification's tap intent carries
 * navigation deep-link arguments for the feedback form.
 */
package app.feedback.injection

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.feedback.localNotification.AfterFlightFeedbackBroadcastReceiver
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A stored bound gets its after-flight feedback alarm, whose broadcast posts the reminder that opens the form. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AfterFlightFeedbackReminderTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun theStoredBoundsArrivalSchedulesTheFeedbackReminder() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Re-reads the scheduled alarms on every call and maps each PendingIntent to its saved
        // intent. It returns the first intent whose component is the feedback receiver, or null
        // while none is scheduled.
        fun feedbackAlarm() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }
            .firstOrNull { it.component?.className == AfterFlightFeedbackBroadcastReceiver::class.java.name }
        // Storing the booking and scheduling the alarm happen asynchronously, so the test idles
        // until the alarm shows up rather than checking once.
        TestHost.idleUntil { feedbackAlarm() != null }
        val broadcast = feedbackAlarm()
        assertNotNull("no after-flight feedback alarm", broadcast)

        // The receiver is called directly with the alarm's own intent instead of letting the alarm
        // fire.
        AfterFlightFeedbackBroadcastReceiver().onReceive(app, broadcast)

        // Falls back to 0 if the extra is missing. The lookup only succeeds if the id and the tag
        // "After flight feedback" match what the receiver posted.
        val id = broadcast!!.getIntExtra(NotificationIntentBuilder.AFTER_FLIGHT_FEEDBACK_NOTIFICATION_ID, 0)
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotification("After flight feedback", id)
        assertEquals(app.getString(R.string.after_flight_feedback_notification_title),
            shadowOf(notification).contentTitle.toString())
        assertEquals("How was your flight from Munich to Brussels? Tell us about it.", shadowOf(notification).contentText.toString())
        val open = shadowOf(notification.contentIntent).savedIntent
        // The navigation library keeps deep-link arguments in this bundle extra. args!! fails if
        // the tap intent is not a navigation deep link.
        val args = open.getBundleExtra("android-support-nav:controller:deepLinkExtras")
        // The default of -1 separates a missing counter from a real counter of 0.
        assertEquals(0, args!!.getInt("flightCounterForFeedbackAfterFlight", -1))
        assertNotNull(args.getString("boundIdForFeedbackAfterFlight"))
    }
}
