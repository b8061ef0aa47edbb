package com.ixlelia.lhgroupapp.customerService

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.feedback.presenter.ChatbotEntryFactory
import app.navigation6.NavDestination.ChatAssistant
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.customerService.chatBot.ChatbotFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.chatbot.ChatbotEntryData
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
 * The chatbot page, reached through the app's navigator (NavDestination.ChatAssistant) with the
 * entry the help center builds for the user's booking, posts the booking to the chat option's URL
 * in its web view; without an entry (the help page's chat) it opens the chatbot's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ChatbotPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app) { listOf(AppConfigInitializer.UI_BASE_URL to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    /** Navigates to the chatbot with [entry] as the app does, opens the page on the arguments it got, returns its request. */
    private fun open(entry: ChatbotEntryData?): Pair<ChatbotFragment, HttpRequest> {
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(ChatAssistant(entry))
        assertEquals(R.id.chatbotFragment, nav.currentDestination?.id)

        val page = ChatbotFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        TestHost.idleUntil { page.refreshController.httpRequestResults.value != null }
        return page to page.refreshController.httpRequestResults.value!!.peekContent()
    }

    @Test
    fun bookingEntryPostsTheBookingToTheChatUrl() {
        val url = backend.baseUrl + "/chat?start=irreg"
        val entry = ChatbotEntryFactory().createUrlEntry(url, ChatbotPnrData("Anna", "Meier", "ABC123", "irreg"), "Chat about my trip")
        val (page, request) = open(entry)

        assertEquals(url, (request as HttpRequest.PaymentConfirmationPayload).url)
        assertEquals("firstName=Anna&lastName=Meier&pnr=ABC123&start=irreg", String(request.body))
        val texts = mutableListOf<String>()
        fun walk(v: View) { if (v is TextView) texts += v.text.toString(); if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i)) }
        walk(page.requireView())
        assertTrue(texts.toString(), "Chat about my trip" in texts)
    }

    @Test
    fun entryWithoutBookingOpensTheChatbotPage() {
        val request = open(null).second
        assertTrue(request is HttpRequest.Get)
        assertEquals(backend.baseUrl + "/ui-services/chatbot", request.url)
    }
}
