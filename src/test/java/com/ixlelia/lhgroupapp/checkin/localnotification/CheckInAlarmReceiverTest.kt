package com.ixlelia.lhgroupapp.checkin.localnotification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.res.ResourceIds
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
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
 * J23 (check-in-open reminder): the alarm's broadcast reaches the receiver the manifest declares,
 * the application's component injects it, and it posts the check-in notification with the
 * alarm's title and text under the alarm's id; a broadcast without its pending intent posts nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CheckInAlarmReceiverTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val notifications get() =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    @Before
    fun start() {
        backend = BackendServer.start()
        val cert = StartTestApplication.TEST_CERTIFICATE
        app.start(certificate = cert, acceptedCertificate = cert, backend = backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun alarm(withPendingIntent: Boolean) = Intent("XY400-2026-05-02").apply {
        component = ComponentName(app, CheckInAlarmReceiver::class.java)
        putExtra("checkInOpenNotificationId", 4242)
        if (withPendingIntent) {
            putExtra("checkInOpenPendingIntent",
                PendingIntent.getActivity(app, 0, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE))
        }
        putExtra("checkInOpenNotificationTitle", "Check-in is open for flight XY400")
        putExtra("checkInOpenNotificationDescription", "Flight XY400 from FRA to JFK: you can check in now.")
    }

    @Test
    fun alarmPostsTheCheckInNotification() {
        app.sendBroadcast(alarm(withPendingIntent = true))
        shadowOf(Looper.getMainLooper()).idle()

        val posted = notifications.getNotification("Check-In Open", 4242)
        assertEquals("Check-in is open for flight XY400",
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals("Flight XY400 from FRA to JFK: you can check in now.",
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString())
        assertEquals(app.getString(ResourceIds.check_in_notification_channel_id), posted.channelId)
    }

    @Test
    fun alarmWithoutItsPendingIntentPostsNothing() {
        app.sendBroadcast(alarm(withPendingIntent = false))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(notifications.allNotifications.isEmpty())
    }
}
