package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.test.core.app.ApplicationProvider
import app.checkin5.CheckInFragmentArgs
import backend.BackendServer
import com.ixlelia.lhgroupapp.checkin.CheckInFragment
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The check-in page of a stored booking's flight (CheckInFragment in an activity of the app
 * component) asks the check-in service (the backend stand-in's POST checkInUrl) for the flight's
 * check-in link and loads it in its web view. A link of the page to the OneID authorization endpoint
 * opens the app's OneID login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class CheckInPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun start() {
        backend = TestHost.start(app) { TestHost.oneId(it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun storedFlightsCheckInPageLoadsTheLinkTheServiceGives() {
        // The booking is stored as the app stores it: added by its code, then fetched by the sync.
        component.appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("LH", "Lufthansa"), AirlineDB("LX", "Swiss")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val bound = component.tripStore().getBounds().blockingFirst().first { it.tripPnr == "ABC123" }

        val activity = TestHost.host()
        // Titled DEFAULT: the CHECK_IN title's string (TitleResolver's hidden id ResourceIds.Rh) is no resource of this build.
        val page = CheckInFragment().apply {
            arguments = CheckInFragmentArgs(bound.id, bound.flightBookings.first().flight.flightId, titleId = TitleId.DEFAULT).toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        assertEquals(1, backend.requests.count { it.method == "POST" && it.path.endsWith("checkInUrl") })
        val loaded = shadowOf(webView()!!).lastLoadedUrl
        assertTrue(loaded, loaded.startsWith(backend.baseUrl + "/checkin/web?pnr=ABC123&lastName=Meier"))

        // The page's OneID authorization link, followed in its web view, opens the OneID login.
        val (_, nav) = TestHost.routedHost(activity)
        val link = Uri.parse(backend.baseUrl + "/oneid/authorize?client_id=web")
        shadowOf(webView()!!).webViewClient.shouldOverrideUrlLoading(webView()!!, object : WebResourceRequest {
            override fun getUrl() = link
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ONE_ID_LOGIN, nav.currentDestination?.id)
        assertEquals("CheckInFragment", nav.currentBackStackEntry?.arguments?.getString("screenTag"))
    }

    /** A flight the check-in service refuses (its CheckInWindowClosed) gets the page's "check-in closed" message, not an endless load. */
    @Test
    fun aRefusedCheckInShowsTheClosedMessage() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = component.tripStore().getBounds().blockingFirst().first { it.tripPnr == "XYZ789" }
        val activity = TestHost.host()
        val page = CheckInFragment().apply {
            arguments = CheckInFragmentArgs(bound.id, bound.flightBookings.first().flight.flightId, titleId = TitleId.DEFAULT).toBundle()
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val title = app.getString(R.string.noCheckIn)
        TestHost.idleUntil { title in TestHost.texts(page.requireView()) }
        assertTrue(TestHost.texts(page.requireView()).toString(), title in TestHost.texts(page.requireView()))
    }

    /** A check-in page that fails to load (the web view's main-frame error) gets the web view error's retry overlay. */
    @Test
    fun aPageThatFailsToLoadShowsTheRetryOverlay() {
        val page = CheckInFragment().apply {
            arguments = CheckInFragmentArgs(url = backend.baseUrl + "/checkin/web?pnr=CKI135&lastName=Wolf", titleId = TitleId.DEFAULT).toBundle()
        }
        TestHost.host()
            .supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.binding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val url = Uri.parse(shadowOf(webView()!!).lastLoadedUrl)
        shadowOf(webView()!!).webViewClient.onReceivedError(webView()!!, object : WebResourceRequest {
            override fun getUrl() = url
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        TestHost.idleUntil { app.getString(R.string.generic_error_heading) in TestHost.texts(page.requireView()) }
        val texts = TestHost.texts(page.requireView())
        assertTrue(texts.toString(), app.getString(R.string.generic_error_heading) in texts && app.getString(R.string.loading_error_description) in texts)
    }
}
