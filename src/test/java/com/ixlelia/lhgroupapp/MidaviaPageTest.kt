package com.ixlelia.lhgroupapp

import android.webkit.WebView
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.midavia.MidaviaFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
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
 * Darksite: at the app's start (MainActivity resumed) the app state fetches the configuration, then the midavia
 * check fetches the darksite URL from the backend (on the app's domain) and posts it to the app state, which asks
 * the activity to open it; the activity's navigator opens the midavia page, which loads that URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MidaviaPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app) { listOf(AppConfigInitializer.APP_DOMAIN to "https://midavia.example.invalid") }
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun theAppStartOpensTheDarksiteFromTheBackend() {
        val activity = TestHost.launch(app, paused = false)
        val nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.midaviaFragment }
        assertEquals(R.id.midaviaFragment, nav.currentDestination?.id)

        val page = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.primaryNavigationFragment as MidaviaFragment
        val webView = { page.webView.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals("https://midavia.example.invalid/en/index.html", shadowOf(webView()!!).lastLoadedUrl)
    }
}
