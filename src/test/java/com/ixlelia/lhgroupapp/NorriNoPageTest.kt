package com.ixlelia.lhgroupapp

import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.navigation6.NavDestination.WebViewNorriNoFragment
import app.staticpages.PagePaths
import app.webview.booking.BookingResultFragmentArgs
import backend.BackendServer
import com.ixlelia.lhgroupapp.booking.norrino.NorriNoWebViewFragment
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import webbridge.WebBridge

/**
 * The home's destination finder link opens the destination finder page (NorriNoWebViewFragment),
 * which loads the finder's URL (the site's configured page, localized) in its web view; the page's book
 * message opens the booking page on the link it gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class NorriNoPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun destinationFinderOpensAndLoadsTheFinderPage() {
        val page = NorriNoWebViewFragment()
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(WebViewNorriNoFragment(DestinationPageUrlType.NorriNo))
        assertEquals(R.id.norriNoWebViewFragment, nav.currentDestination?.id)

        page.arguments = nav.currentBackStackEntry?.arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        val finder = component.basePageConfig().websiteBaseUrl + "destination-finder"
        assertEquals(component.p01UrlLocalizer().localize(finder), shadowOf(webView()!!).lastLoadedUrl)
        // The page's title (TitleId.DESTINATION_FINDER, a number the code holds), worded for the user.
        assertEquals("statusText: Destination finder", ScreenText.lines(activity.window.decorView).first { it.startsWith("statusText:") })

        // The finder's book message (through its "groupapp" bridge) opens the booking page on the message's link.
        (shadowOf(webView()!!).getJavascriptInterface("groupapp") as WebBridge).postMessage(
            """{"type":"NorriNoBookingRequest","targetURL":"https://www.example.com/booking","parameters":[{"key":"destination","values":["ROM"]}]}""")
        TestHost.idleUntil { nav.currentDestination?.id == R.id.bookingResultFragment }
        assertEquals("https://www.example.com/booking?destination=ROM",
            BookingResultFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).webDradeMex?.url)

        // The finder's continue link takes the user a page back (here from the booking page to the finder).
        shadowOf(webView()!!).webViewClient.shouldOverrideUrlLoading(webView()!!, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(PagePaths.continueBase)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.norriNoWebViewFragment, nav.currentDestination?.id)

        // An error reported to the page (the finder's address could not be had) shows the error overlay.
        page.onError("timeout")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.getOverlayError().isShown)
    }
}
