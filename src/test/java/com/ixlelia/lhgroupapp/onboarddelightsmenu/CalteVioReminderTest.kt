package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import allflights.AllFlightsViewModel
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.onboarddelightsmenu.notification.alarm.CalteVioAlarmReceiver
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory
import hiltmap.TestHost

/**
 * J32 (inflight menu reminder): the menu alarm's broadcast reaches the app's reminder receiver
 * (from the manifest, injected by the app component), which posts the menu notification with the
 * flight's text; the flight's teaser is looked up in the onboard files, and as it was never
 * downloaded the notification goes out without an image. The teaser lookup waits on the onboard file
 * list, which the data sync's onboard menu step fills (started here by the trips tab's refresh).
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
        HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            AllFlightsViewModel::class.java).softTriggerRefresh()
        val open = PendingIntent.getActivity(app, 0, Intent(Intent.ACTION_VIEW), PendingIntent.FLAG_IMMUTABLE)
        app.sendBroadcast(Intent(app, CalteVioAlarmReceiver::class.java).apply {
            action = "flight-LH400"
            putExtra("notificationId", 400)
            putExtra("obdPendingIntent", open)
            putExtra("obdFlightDuration", 3_600_000L)
            putExtra("obdFlightText", "Your onboard menu for LH 400 is ready")
            putExtra("obdFlightTeaserPath", "https://menus.example/teasers/lh400.jpg")
        })

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        TestHost.idleUntil(10_000) { notifications.getNotification(400) != null }

        val posted = notifications.getNotification(400)
        assertNotNull(posted)
        assertEquals("Your onboard menu for LH 400 is ready", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(null, posted.extras.get(Notification.EXTRA_PICTURE))
    }
}
