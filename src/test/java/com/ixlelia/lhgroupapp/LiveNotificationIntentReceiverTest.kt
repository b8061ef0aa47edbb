package com.ixlelia.lhgroupapp

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.livenotification.LiveNotificationAlarmScheduler
import backend.BackendServer
import com.ixlelia.lhgroupapp.DaggerAppComponent
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import flight.timeline.LegWindowFactory
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J44: the start alarm the live notification scheduler sets for a stored flight makes the receiver post its live
 * notification; the end alarm it sets with it removes that notification.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LiveNotificationIntentReceiverTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun startAlarmPostsTheLiveNotification() {
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onNewToken("token-1")
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val alarms = app.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val window = LegWindowFactory().buildLegWindows(bound).first()
        LiveNotificationAlarmScheduler(singleton.p12LiveNotificationIntentFactory(), alarms).scheduleAlarm(window)
        val start = shadowOf(alarms).scheduledAlarms.first { it.triggerAtTime == window.start.millis }.operation

        app.sendBroadcast(shadowOf(start).savedIntent)
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        TestHost.idleUntil { notifications.allNotifications.isNotEmpty() }

        val id = shadowOf(start).savedIntent.getIntExtra("liveNotificationNotificationId", 0)
        assertNotNull(notifications.getNotification("LIVE_ACTIVITY", id))

        app.sendBroadcast(shadowOf(shadowOf(alarms).scheduledAlarms.first { it.triggerAtTime == window.end.millis }.operation).savedIntent)
        TestHost.settle()
        assertNull(notifications.getNotification("LIVE_ACTIVITY", id))
    }
}
