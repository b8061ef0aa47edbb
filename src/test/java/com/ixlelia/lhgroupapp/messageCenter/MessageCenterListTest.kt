/*
 * Tests the message center's list of backend messages, the inbox indicator and the navigation from
 * a tapped message. opened() drives a fresh MessageCenterViewModel through OnInit and waits for
 * its load to finish. The first two tests read that state: titles, texts, order and each message's
 * new flag. The indicator test first marks one message read through its notification action, then
 * sends a push so the indicator turns on. The last test hosts the real fragment in a routed
 * activity and clicks a message with a flight redirect.
 */
package com.ixlelia.lhgroupapp.messageCenter

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.messagecenter.RedirectData
import app.messagecenter3.MessageCenterFragmentArgs
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.notification.markAsRead.MarkAsReadActionReceiver
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import java.util.concurrent.CopyOnWriteArrayList
import messagecenter.indicator.MessageCenterIndicatorViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * The message center (its view model from the app's Hilt map) lists the backend's messages,
 * each worded by the notification creator of its type, newest first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MessageCenterListTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    private fun opened(): MessageCenterViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val messageCenter = HiltViewModelMap.viewModel(activity, MessageCenterViewModel::class.java)
        // The request count is taken before OnInit so the wait ends only after this load has
        // reached the backend; loading == false alone can hold before loading starts.
        val requests = backend.requests.size
        messageCenter.sendEvent(MessageCenterEvent.OnInit)
        TestHost.idleUntil { backend.requests.size != requests && messageCenter.state.value?.loading == false }
        // Idling the main looper delivers any state updates still posted, so callers read the
        // final state.
        shadowOf(Looper.getMainLooper()).idle()
        return messageCenter
    }

    @Test
    fun listsTheBackendsMessagesWordedByTheirType() {
        val state = opened().state.value!!

        assertFalse(state.showErrorBanner)
        // Recent and older messages are joined, so the expected order spans both sections.
        val messages = state.data.recentMessages + state.data.olderMessages
        assertEquals(listOf("Gate changed to K9", "Check-in is open"), messages.map { it.title })
        assertEquals("Flight OS112 from MUC to VIE", messages[0].message)
        assertEquals("Check in now for your flight LH 1410 from Frankfurt to Vienna.", messages[1].message)
        // Exactly one call to the messages endpoint: a single OnInit loads the list once.
        assertEquals(1, backend.requests.count { it.path == "pns/v1/messages" })
    }

    /**
     * A message marked read from its notification is not new when the messages arrive (the
     * refresh of a later push); the others show the inbox indicator until the message center opens.
     */
    @Test
    fun aMessageReadFromItsNotificationIsNotNewAndOpeningClearsTheIndicator() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val indicator = HiltViewModelMap.viewModel(activity, MessageCenterIndicatorViewModel::class.java)
        val shown = CopyOnWriteArrayList<Boolean>()
        // Every value the indicator emits is recorded in order; the waits below look only at the
        // latest one.
        indicator.showMessageCenterIndicator.observeForever { shown += it }
        // The test expects this notification id to belong to the "Check-in is open" message, which
        // must come back as not new.
        app.sendBroadcast(Intent(app, MarkAsReadActionReceiver::class.java)
            .putExtra("type", "CHECKIN_OPEN").putExtra("notificationId", "mc-checkin-lh1410"))
        TestHost.settle()
        // A push of another type arrives after the read mark; the test waits until it has turned
        // the indicator on.
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "OFFER_NOURL")
            putString("title", "Lounge access")
            putString("message", "Relax before your flight.")
        }))
        TestHost.idleUntil { shown.lastOrNull() == true }

        val state = opened().state.value!!
        // Opening the message center must switch the indicator off.
        TestHost.idleUntil { shown.last() == false }

        val messages = state.data.recentMessages + state.data.olderMessages
        assertEquals(listOf("Gate changed to K9" to true, "Check-in is open" to false), messages.map { it.title to it.isNew })
        assertEquals(false, shown.last())
    }

    /** A message about a stored booking's flight opens that flight's page (the message center's redirect of a tapped message). */
    @Test
    fun aMessageOfAStoredBookingOpensItsFlightPage() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val (activity, nav) = TestHost.routedHost()
        val page = MessageCenterFragment().apply { arguments = MessageCenterFragmentArgs().toBundle() }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // ViewModelProvider(page) returns the view model the fragment itself uses, which loads on
        // its own; no OnInit is sent here.
        val messageCenter = ViewModelProvider(page)[MessageCenterViewModel::class.java]
        // The wait needs both the gate change message and its flight redirect data, since the
        // click below navigates from that redirect.
        fun gateChange() = messageCenter.state.value?.data?.let { it.recentMessages + it.olderMessages }
            ?.firstOrNull { it.title == "Gate changed to K9" && it.redirectData is RedirectData.FlightRedirectData }
        TestHost.idleUntil { gateChange() != null }

        messageCenter.sendEvent(MessageCenterEvent.OnItemClick(gateChange()!!))
        TestHost.settle()
        assertEquals(R.id.lorvaToFragment, nav.currentDestination?.id)
        // The flight page's boundId argument must be the id of the booking stored at the start of
        // the test.
        assertEquals(TestHost.storedBound(app, "XYZ789").id, nav.currentBackStackEntry?.arguments?.getString("boundId"))
    }
}
