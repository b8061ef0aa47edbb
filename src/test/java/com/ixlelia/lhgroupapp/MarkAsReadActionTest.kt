/*
 * Posts a check-in message through the messaging service with showMarkAsRead set, which should
 * give the notification an action. The test takes that notification's single action and broadcasts
 * the intent stored in the action's PendingIntent. It then waits until the notification manager no
 * longer returns the notification for the same tag and id pair.
 */
package com.ixlelia.lhgroupapp

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The mark-as-read action of a pushed message's notification (MarkAsReadActionReceiver) cancels the notification. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MarkAsReadActionTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun markAsReadCancelsTheNotification() {
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "CHECKIN_OPEN")
            putString("title", "Check-in")
            putString("message", "Check-in for OS 112 is open.")
            putString("notificationId", "m-1")
            // The flag is given as the string "true", like every other value in the Bundle.
            putString("showMarkAsRead", "true")
        }))
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { notifications.getNotification("CHECKIN_OPEN", "m-1".hashCode()) != null }
        // single() fails the case if the notification has no actions or more than one.
        val action = notifications.getNotification("CHECKIN_OPEN", "m-1".hashCode()).actions.single()

        // sendBroadcast delivers the saved intent to the receiver it targets, and that delivery is
        // what should cancel the notification.
        app.sendBroadcast(shadowOf(action.actionIntent).savedIntent)
        TestHost.idleUntil { notifications.getNotification("CHECKIN_OPEN", "m-1".hashCode()) == null }

        assertNull(notifications.getNotification("CHECKIN_OPEN", "m-1".hashCode()))
    }
}
