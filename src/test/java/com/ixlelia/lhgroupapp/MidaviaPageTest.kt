package com.ixlelia.lhgroupapp

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import appconfig.ConfigEvent
import appstate.AppStateViewModel
import backend.BackendServer
import com.ixlelia.lhgroupapp.midavia.MidaviaFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J51 darksite: the app state's refresh (as on resume) fetches the configuration, then the midavia check fetches
 * the darksite URL from the backend (on the app's domain) and posts it to the app state, which asks the activity to open it; the activity's navigator
 * opens the midavia page, which loads that URL.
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

    /** The root graph's screens are only recorded, not shown. */
    private class RecordingNavigator(private val navigatorName: String) : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination(navigatorName)
    }

    @Test
    fun darksiteFromTheBackendOpensTheMidaviaPage() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(1, 1))
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, nav)
        var openUrl: String? = null
        val appState = ViewModelProvider(activity)[AppStateViewModel::class.java]
        appState.refresh()
        appState.configEvents().observe(activity) {
            if (it is ConfigEvent.OpenUrl) openUrl = it.url
        }

        TestHost.idleUntil { openUrl != null }
        assertEquals("https://midavia.example.invalid/en/index.html", openUrl)

        activity.mainNavigator().openUrl(openUrl!!)
        assertEquals(R.id.midaviaFragment, nav.currentDestination?.id)
        val page = MidaviaFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.webView.appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }
        assertEquals(openUrl, shadowOf(webView()!!).lastLoadedUrl)
    }
}
