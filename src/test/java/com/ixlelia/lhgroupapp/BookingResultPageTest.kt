/*
 * Checks that a booking request from the destination finder reaches BookingResultFragment through
 * the navigator and is loaded as a URL. DeeplinkMapper turns the BookingRequest into the route's
 * payload, and the routed host records the BookingResult navigation. The fragment, added with that
 * entry's arguments, loads the link in its web view.
 */
package com.ixlelia.lhgroupapp

import android.webkit.WebView
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.booking3.DeeplinkMapper
import app.navigation6.NavDestination.BookingResult
import backend.BackendServer
import com.ixlelia.lhgroupapp.booking.result.BookingResultFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoWebMessage.BookingRequest
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoWebMessage.BookingWebParameters
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The destination finder's book action opens the booking result page (BookingResultFragment),
 * which loads the booking link the finder's message gives (target URL with its parameters).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BookingResultPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun bookActionOpensThePageOnTheBookingLink() {
        // A single parameter, origin with the one value FRA, is expected to become the query
        // string ?origin=FRA after the target URL.
        val book = DeeplinkMapper().toDradeMex(BookingRequest("https://www.example.com/booking",
            listOf(BookingWebParameters("origin", listOf("FRA")))))
        // The fragment is created before the navigation but gets its arguments only after the
        // back-stack entry exists.
        val page = BookingResultFragment()
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(BookingResult(book))
        assertEquals(R.id.bookingResultFragment, nav.currentDestination?.id)

        page.arguments = nav.currentBackStackEntry?.arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The web view is re-read on each call because it is added to the container after the
        // fragment starts, and the result is null until then.
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        // The comparison is exact, so any change in parameter order, encoding or separators fails
        // it.
        assertEquals("https://www.example.com/booking?origin=FRA", shadowOf(webView()!!).lastLoadedUrl)
    }
}
