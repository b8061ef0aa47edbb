/*
 * Tests the receiver with real broadcasts under Robolectric. Each test sends an explicit intent,
 * runs the main looper so onReceive executes, and then reads the shadow NotificationManager or
 * AlarmManager. The backend and the app are started by hand for each test, and the backend is
 * closed after it. The last test takes the alarm the app scheduled for a stored booking, replays
 * its saved intent, and then removes the booking through AllFlightsViewModel to check that the
 * alarm is cancelled.
 */
package com.ixlelia.lhgroupapp.checkin.localnotification

import allflights.AllFlightsViewModel
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Check-in-open reminder: the alarm's broadcast reaches the receiver the manifest declares,
 * the application's component injects it, and it posts the check-in notification with the
 * alarm's title and text under the alarm's id; a broadcast without its pending intent posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CheckInAlarmReceiverTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    /**
     * Re-fetched on each access; getNotification looks a notification up by tag "Check-In Open"
     * and the numeric id.
     */
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        // Unlike the other tests, this one does not use TestHost.start, so the app is started here
        // with the backend and the test certificate.
        backend = BackendServer.start()
        val cert = StartTestApplication.TEST_CERTIFICATE
        app.start(certificate = cert, acceptedCertificate = cert, backend = backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    /**
     * The explicit component routes the broadcast to CheckInAlarmReceiver whatever the action. The
     * extras use the keys the receiver reads, and 4242 is the id the first test looks up.
     */
    private fun alarm(withPendingIntent: Boolean) = Intent("XY400-2026-05-02").apply {
        component = ComponentName(app, CheckInAlarmReceiver::class.java)
        putExtra("checkInOpenNotificationId", 4242)
        // With false, the pending-intent extra is absent entirely, which is the case the second
        // test expects to post nothing.
        if (withPendingIntent) {
            putExtra("checkInOpenPendingIntent",
                PendingIntent.getActivity(app, 0, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE))
        }
        putExtra("checkInOpenNotificationTitle", "Check-in is open for flight XY400")
        putExtra("checkInOpenNotificationDescription", "Flight XY400 from FRA to JFK: you can check in now.")
    }

    @Test
    fun alarmPostsTheCheckInNotification() {
        // sendBroadcast only queues delivery; idling the main looper runs onReceive before the
        // assertions.
        app.sendBroadcast(alarm(withPendingIntent = true))
        shadowOf(Looper.getMainLooper()).idle()

        val posted = notifications.getNotification("Check-In Open", 4242)
        assertEquals("Check-in is open for flight XY400",
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Flight XY400 from FRA to JFK: you can check in now.",
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        // The channel id comes from resources, so a renamed channel string still matches.
        assertEquals(app.getString(ResourceIds.check_in_notification_channel_id), posted.channelId)
    }

    @Test
    fun alarmWithoutItsPendingIntentPostsNothing() {
        app.sendBroadcast(alarm(withPendingIntent = false))
        shadowOf(Looper.getMainLooper()).idle()

        // Checks every notification, not just tag "Check-In Open" with id 4242.
        assertTrue(notifications.allNotifications.isEmpty())
    }

    /** The synchronised booking's check-in-open alarm posts its flight's reminder, and is cancelled when the booking is removed. */
    @Test
    fun theBookingsCheckInAlarmPostsAndRemovingTheBookingCancelsIt() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        // Keeps only alarms whose pending intent targets this receiver, so any other alarm the app
        // schedules is ignored.
        fun checkInAlarms() = alarms.scheduledAlarms
            .filter { shadowOf(it.operation).savedIntent.component?.className == CheckInAlarmReceiver::class.java.name }
        // The alarm is scheduled asynchronously after the booking is stored, so the test polls
        // until it appears.
        TestHost.idleUntil { checkInAlarms().isNotEmpty() }
        assertEquals(1, checkInAlarms().size)
        // The saved intent is what the alarm would fire; broadcasting it stands in for the alarm
        // going off.
        val alarm = shadowOf(checkInAlarms().single().operation).savedIntent
        app.sendBroadcast(alarm)
        shadowOf(Looper.getMainLooper()).idle()
        // The id is read from the scheduled intent; if the extra is missing it falls back to 0.
        val posted = notifications.getNotification("Check-In Open", alarm.getIntExtra("checkInOpenNotificationId", 0))
        assertEquals("Check-in is open for flight OS112", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())

        // The view model comes from a freshly built activity through HiltViewModelMap.
        HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            AllFlightsViewModel::class.java).removePnr("XYZ789")
        // Cancellation also happens asynchronously; the wait is bounded at 5_000.
        TestHost.idleUntil(5_000) { checkInAlarms().isEmpty() }

        // The result of idleUntil is not checked, so emptiness is asserted here.
        assertTrue(checkInAlarms().isEmpty())
    }
}
