package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver
import com.ixlelia.lhgroupapp.start.StartTestApplication
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory
import hiltmap.TestHost

/**
 * Inflight menu reminder: the sync of a stored booking (XYZ789, its OS flights with menus) downloads their menus
 * and schedules each flight's menu alarm an hour before its arrival; the alarm's broadcast reaches the app's reminder
 * receiver (from the manifest, injected by the app component), which posts the menu notification with the flight's
 * airline text; the menu has no teaser image, so the notification goes out without an image.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CalteVioReminderTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // As on a device, a file that is not there decodes to no image (Robolectric makes one up by default).
        ShadowBitmapFactory.setAllowInvalidImageData(false)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun theAlarmPostsTheMenuNotification() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        TestHost.settle()
        val os355 = TestHost.storedBound(app, "XYZ789").flightBookings.last().flight
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single {
            shadowOf(it.operation).savedIntent.let { i -> i.component?.className == CalteVioAlarmReceiver::class.java.name && i.action == os355.id } }
        assertEquals(os355.arrival.dateTime.minusHours(1).millis, alarm.triggerAtTime)
        app.sendBroadcast(shadowOf(alarm.operation).savedIntent)
        val id = shadowOf(alarm.operation).savedIntent.getIntExtra("notificationId", 0)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        TestHost.idleUntil(10_000) { notifications.getNotification(id) != null }

        val posted = notifications.getNotification(id)
        assertNotNull(posted)
        assertEquals(app.getString(com.ixlelia.lhgroupapp.R.string.airlineNameOs), posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(null, posted.extras.get(Notification.EXTRA_PICTURE))
    }
}
