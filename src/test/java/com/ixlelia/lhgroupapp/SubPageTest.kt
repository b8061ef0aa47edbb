/*
 * Both tests run on the Robolectric application with a backend started before and stopped after
 * each test. The routing test sends the navigator to the sub page route, checks the nav
 * destination, then attaches a SubPageFragment built from that destination's arguments and polls
 * its WebView until Robolectric records a loaded URL. The title test builds a TitleResolver from
 * the component's providers and checks every TitleId but DEFAULT.
 */
package com.ixlelia.lhgroupapp

import android.webkit.WebView
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.navigation4.TitleResolver
import app.navigation6.NavDestination.WebViewSubPageFragment
import backend.BackendServer
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.webview.fragment.SubPageFragment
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

/** The navigator's sub page route opens the web sub page (SubPageFragment), which loads the URL it is opened with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class SubPageTest {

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
    fun subPageOpensAndLoadsItsUrl() {
        // The path is appended with no separator, so a base URL ending in "/" gives
        // ".../sub-page".
        val url = component.basePageConfig().websiteBaseUrl + "sub-page"
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(WebViewSubPageFragment(url))
        assertEquals(R.id.subPageFragment, nav.currentDestination?.id)

        // The fragment is built with the current back stack entry's arguments, so it reads the URL
        // the route stored there; commitNow attaches it at once, so its binding exists before the
        // polling below.
        val page = SubPageFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // This is a lambda, not a value: it looks the WebView up again on each call, because the
        // container may have no child yet, in which case the result is null.
        val webView = { page.webViewBinding.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        assertEquals(url, shadowOf(webView()!!).lastLoadedUrl)
    }

    /** Every web page's title resolves to a text of this build (the numbered strings TitleResolver reads exist). */
    @Test
    fun everyWebPageTitleResolves() {
        val titles = TitleResolver(component.resourceProvider(), component.privacyStatementTitleProvider())
        // The assertion message is the enum name, so a failure says which title came out blank.
        TitleId.values().filter { it != TitleId.DEFAULT }.forEach { assertTrue(it.name, titles.titleFor(it).isNotBlank()) }
    }
}
