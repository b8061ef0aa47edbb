/*
 * Drives one push from the messaging service through to the message center. The service is built
 * under Robolectric and handed a data payload, and the test waits until the shadow
 * NotificationManager holds a notification, then checks its title and text. It reads the deep-link
 * extras saved in the notification's content PendingIntent and passes the JSON found there to the
 * message center's view model. It then collects that view model's effects until a popup arrives.
 * TestHost starts the app and backend before each test and stops them after.
 */
package com.ixlelia.lhgroupapp.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterAction
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import hiltmap.TestHost

/**
 * A push message that GroupAppMessagingService (injected by the app's component)
 * receives is shown as a notification whose tap opens the message center with the message, and
 * the message center (its view model from the app's Hilt map) shows it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class PushToMessageCenterTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aPushMessageIsShownAndItsTapOpensItInTheMessageCenter() {
        val title = "Upgrade to Business"
        val message = "Your flight LH 400 on 1 June can be upgraded."
        // create() runs onCreate, so the service is injected before onMessageReceived is called.
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()
        // The bundle holds the message data; the type OFFER_URL is what later makes
        // popup.isOfferUrl true.
        val data = Bundle().apply {
            putString("type", "OFFER_URL")
            putString("title", title)
            putString("message", message)
            putString("url", "https://example.org/upgrade")
        }

        service.onMessageReceived(RemoteMessage(data))
        // The notification may be posted asynchronously, so the test polls for it, bounded at 10
        // seconds.
        TestHost.idleUntil(10_000) { shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.isNotEmpty() }

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(title, posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(message, posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // savedIntent is the intent a tap on the notification would fire.
        val tap = shadowOf(posted.contentIntent).savedIntent
        // The navigation deep link stores its destination ids, and the last id is the screen that
        // opens.
        assertEquals(R.id.messageCenterFragment,
            tap.getIntArrayExtra("android-support-nav:controller:deepLinkIds")!!.last())
        val json = tap.getBundleExtra("android-support-nav:controller:deepLinkExtras")!!
            .getString("messageRedirectJsonData")!!

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messageCenter = HiltViewModelMap.viewModel(activity, MessageCenterViewModel::class.java)
        // Copy-on-write because the collector and the polling test thread may touch the list at
        // the same time.
        val actions = CopyOnWriteArrayList<MessageCenterAction>()
        // Unconfined starts collecting at once on this thread, so the collector listens before
        // sendEvent emits.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { messageCenter.effects.collect { actions += it } }
        messageCenter.sendEvent(MessageCenterEvent.OnJsonReceived(json))
        TestHost.idleUntil(10_000) { actions.isNotEmpty() }
        collecting.cancel()

        // single() plus the cast fails unless exactly one effect came and it is ShowPopup.
        val popup = (actions.single() as MessageCenterAction.ShowPopup).data
        assertEquals(title, popup.title)
        assertEquals(message, popup.message)
        assertTrue(popup.isOfferUrl)
    }
}
