package com.ixlelia.lhgroupapp.messageCenter

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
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
 * J42: the message center (its view model from the app's Hilt map) lists the backend's messages,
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
        val requests = backend.requests.size
        messageCenter.sendEvent(MessageCenterEvent.OnInit)
        TestHost.idleUntil { backend.requests.size != requests && messageCenter.state.value?.loading == false }
        shadowOf(Looper.getMainLooper()).idle()
        return messageCenter
    }

    @Test
    fun listsTheBackendsMessagesWordedByTheirType() {
        val state = opened().state.value!!

        assertFalse(state.showErrorBanner)
        val messages = state.data.recentMessages + state.data.olderMessages
        assertEquals(listOf("Gate changed to Z25", "Check-in is open"), messages.map { it.title })
        assertEquals("Flight LH400 from FRA to JFK", messages[0].message)
        assertEquals("Check in now for your flight LH 400 from Frankfurt to New York.", messages[1].message)
        assertEquals(1, backend.requests.count { it.path == "pns/v1/messages" })
    }
}
