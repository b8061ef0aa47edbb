/*
 * Follows the baggage dimensions route into its web page, then hands the page's web view client an
 * AR link to trigger its fallback dialog. The backend's address is registered as APP_DOMAIN in
 * setUp, which is why the loaded URL must begin with the base URL. The fragment is added to
 * android.R.id.content by hand, using the route's back-stack arguments. The web view's loaded URL
 * and the dialog are read through Robolectric shadows and polled with TestHost.idleUntil, since
 * both appear only after the fragment has started.
 */
package com.ixlelia.lhgroupapp

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.navigation6.BoundRoute
import backend.BackendServer
import com.ixlelia.lhgroupapp.baggagedimensions.BaggageDimensionsFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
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
import org.robolectric.shadows.ShadowAlertDialog

/**
 * The flight page's baggage card route (BoundRoute.BaggageDimensions) opens the hand-baggage
 * dimensions page, which loads the web site's (the app domain: the stand-in) digital baggage check
 * page in the app's country and language under its title; an AR check link that no installed app takes shows the "AR not available" dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BaggageDimensionsPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // Maps AppConfigInitializer.APP_DOMAIN to this server's address, so URLs the app builds on
        // that domain point at the backend.
        backend = TestHost.start(app) { listOf(AppConfigInitializer.APP_DOMAIN to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun dimensionsRouteLoadsThePageAndAnUnavailableArCheckShowsTheDialog() {
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(BoundRoute.BaggageDimensions)
        assertEquals(R.id.baggageDimensionsFragment, nav.currentDestination?.id)

        val page = BaggageDimensionsFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val container = page.webViewComponent().appWebViewContainer
        // This is a lambda rather than a value because the web view is a child added to the
        // container later. Each call reads the container's first child again and yields null until
        // one exists.
        val webView = { container.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        val loaded = shadowOf(webView()!!).lastLoadedUrl
        // Regex.escape keeps the dots and colon of the base URL literal. The two [a-z]{2} segments
        // accept any two-letter country and language pair, such as /de/de/.
        assertTrue(loaded, loaded.matches(Regex(Regex.escape(backend.baseUrl) + "/[a-z]{2}/[a-z]{2}/digital-baggage-check")))
        assertEquals("Hand baggage dimensions", FragmentSubpageBinding.bind(page.requireView()).componentToolbar.statusText.text.toString())

        val arCheck = Uri.parse("intent://arvr.google.com/scene-viewer/1.0#Intent;scheme=https;package=com.google.ar.core;end")
        // The client is called directly with a hand-built request that stands for a main-frame GET
        // with a user gesture and no headers. Its boolean result is ignored; only the dialog it
        // leads to is checked.
        shadowOf(webView()!!).webViewClient.shouldOverrideUrlLoading(webView()!!, object : WebResourceRequest {
            override fun getUrl() = arCheck
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // getLatestAlertDialog is null until some dialog has been shown, so this poll ends once
        // the client has shown one.
        TestHost.idleUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Augmented reality not available", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
    }
}
