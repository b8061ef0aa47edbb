package com.ixlelia.lhgroupapp.customerService

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config5.ConfigStrings
import app.feedback.presenter.ChatbotEntryFactory
import backend.BackendServer
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotPnrData
import hiltmap.TestHost
import http.HttpRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J39: the chatbot page, opened with the entry the help center builds for the user's booking, posts
 * the booking to the chat option's URL in its web view; without an entry it opens the chatbot's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ChatbotPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    private fun open(page: ChatbotFragment): HttpRequest {
        TestHost.open(page)
        TestHost.idleUntil { page.refreshController.httpRequestResults.value != null }
        return page.refreshController.httpRequestResults.value!!.peekContent()
    }

    @Test
    fun bookingEntryPostsTheBookingToTheChatUrl() {
        val url = backend.baseUrl + "/chat?start=rebook"
        val entry = ChatbotEntryFactory().createUrlEntry(url, ChatbotPnrData("Anna", "Meier", "ABC123", "rebook"), "Chat about my trip")
        val page = ChatbotFragment().apply { arguments = NavigationActions.chatBot(entry).arguments }

        val request = open(page) as HttpRequest.PaymentConfirmationPayload
        assertEquals(url, request.url)
        assertEquals("firstName=Anna&lastName=Meier&pnr=ABC123&start=rebook", String(request.body))
        val texts = mutableListOf<String>()
        fun walk(v: android.view.View) { if (v is TextView) texts += v.text.toString(); if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(page.requireView())
        assertTrue(texts.toString(), "Chat about my trip" in texts)
    }

    @Test
    fun entryWithoutBookingOpensTheChatbotPage() {
        // The help page's chat entry: NavDestination.ChatAssistant(null).
        val request = open(ChatbotFragment().apply { arguments = NavigationActions.chatBot(null).arguments })
        assertTrue(request is HttpRequest.Get)
        assertEquals(ConfigStrings.uiBaseUrl + "ui-services/chatbot", request.url)
    }
}
