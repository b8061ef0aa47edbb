package com.ixlelia.lhgroupapp

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.servicelink.ServiceLinkEntryPoint
import backend.BackendServer
import booking.urls.BookingPageUrlConfig
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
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
 * J11: a partner's manage-my-booking link (decrypted by the backend into its booking) opens the
 * manage-booking page of that booking, which loads the manage-booking URL in its web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ManageBookingPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        // The partner links are decrypted on the app domain: the stand-in.
        backend = TestHost.start(app) { listOf(AppConfigInitializer.APP_DOMAIN to it) }
    }

    @After
    fun stop() = TestHost.stop(backend)

    /** The root graph's screens are only recorded, not shown. */
    private class RecordingNavigator(private val navigatorName: String) : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination(navigatorName)
    }

    @Test
    fun partnerLinkOpensThePageOfItsBookingAndLoadsIt() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(1, 1))
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, nav)
        val links = (ActivityComponentManager(activity).generatedComponent() as ServiceLinkEntryPoint).serviceLinkIntentProcessor()
        links.handleIntent(Intent(Intent.ACTION_VIEW,
            Uri.parse("https://www.example.com/deeplink/partner/myflights/mmb?partnerId=PARTNER01&ENC=b2tuZ3JvdXBDWFJUNVo")))
        TestHost.idleUntil { nav.currentDestination?.id == R.id.manageBookingFragment }
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("CXRT5Z Muster", "${args.getString("pnr")} ${args.getString("lastName")}")

        val page = ManageBookingFragment().apply { arguments = args }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val webView = { page.componentWebView().appWebViewContainer.getChildAt(0) as WebView? }
        TestHost.idleUntil { webView()?.let { shadowOf(it).lastLoadedUrl } != null }

        assertEquals(BookingPageUrlConfig().manageBookingUrl, shadowOf(webView()!!).lastLoadedUrl)
    }
}
