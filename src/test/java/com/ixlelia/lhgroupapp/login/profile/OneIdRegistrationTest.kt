package com.ixlelia.lhgroupapp.login.profile

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.net.Uri
import android.view.View
import app.config4.AppConfigInitializer
import auth.TokenService
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.NavigationActions
import com.ixlelia.lhgroupapp.R as AppR
import com.ixlelia.lhgroupapp.login.R
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import identity.OneIdLoginErrorDialog
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import profilerouter.ProfileRouterViewModel
import profilerouter.ProfileRouterViewModel.ProfileRoute
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection

/**
 * Registration: the register button's way in (NavigationActions.oneIdLoginFragment with isGoToRegister, as
 * NavDestination.Register goes) opens the OneID page, which sends the browser to the OneID authorization endpoint
 * asking for a registration (prompt=create) instead of a login. A login that OneID refuses shows the login error
 * dialog and leaves the user logged out; its OK leads, as a cancel does, back from the profile tab's login to the
 * home tab with the tabs, whose profile tab opens the login again. The browser's redirect with the code OneID handed out is exchanged for the
 * tokens (AppAuth's token request), which log the profile in; the same code a second time is refused.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class OneIdRegistrationTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        TestHost.onboarded(app) // the launcher's start shows the tabs (whose home calls the host URL's services)
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) + (AppConfigInitializer.HOST_URL to it) }
        installBrowser()
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun registerSendsTheBrowserToTheRegistration() {
        val activity = TestHost.host()
        val page = activity.supportFragmentManager.fragmentFactory
            .instantiate(app.classLoader, "com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment")
        page.arguments = NavigationActions.oneIdLoginFragment("GoToProfile", isGoToRegister = true).arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        var started: Intent? = null
        TestHost.idleUntil { started = shadowOf(activity).nextStartedActivityForResult?.intent; started != null }
        @Suppress("DEPRECATION")
        val browser = started!!.getParcelableExtra<Intent>("authIntent")!!.data!!
        assertEquals("${backend.baseUrl}/oneid/authorize", browser.buildUpon().clearQuery().build().toString())
        assertEquals("create", browser.getQueryParameter("prompt"))
        assertEquals("app-test-client", browser.getQueryParameter("client_id"))
    }

    @Test
    fun refusedLoginShowsTheErrorAndStaysLoggedOut() {
        val activity = TestHost.host()
        val (page, started) = openLogin(activity)

        // The browser comes back with OneID's refusal (access_denied).
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED,
            AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
        var dialog: OneIdLoginErrorDialog? = null
        TestHost.idleUntil { dialog = page.childFragmentManager.findFragmentByTag(OneIdLoginErrorDialog.TAG) as OneIdLoginErrorDialog?; dialog != null }
        assertEquals(app.getString(R.string.oneid_login_error_message), shadowOf(dialog!!.dialog as AlertDialog).message)
        val router = HiltViewModelMap.viewModel(activity, ProfileRouterViewModel::class.java)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ProfileRoute.Login, router.route.value)
    }

    @Test
    fun okOnTheLoginErrorLeadsBackToTheTabs() {
        ShadowChoreographer.setPaused(true) // frames follow the clock: the home tab animates without end
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
        try {
            val activity = main.get()
            val nav = androidx.navigation.Navigation.findNavController(activity, AppR.id.nav_host_fragment)
            activity.findViewById<View>(AppR.id.nav_profile).performClick()
            var started: ShadowActivity.IntentForResult? = null
            TestHost.idleUntil { started = shadowOf(activity).nextStartedActivityForResult; started != null }
            shadowOf(activity).receiveResult(started!!.intent, Activity.RESULT_CANCELED,
                AuthorizationException.AuthorizationRequestErrors.ACCESS_DENIED.toIntent())
            val page = activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
            var dialog: OneIdLoginErrorDialog? = null
            TestHost.idleUntil { dialog = page.childFragmentManager.findFragmentByTag(OneIdLoginErrorDialog.TAG) as OneIdLoginErrorDialog?; dialog != null }

            // OK goes where a cancelled login goes: back to the home tab, with the tabs; the profile tab opens the login again.
            (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            TestHost.settle()
            assertEquals(AppR.id.nav_home, nav.currentDestination?.id)
            assertTrue(activity.findViewById<View>(AppR.id.nav_profile).isShown)
            activity.findViewById<View>(AppR.id.nav_profile).performClick()
            TestHost.idleUntil { shadowOf(activity).nextStartedActivityForResult != null }
            assertEquals(AppR.id.ONE_ID_LOGIN, nav.currentDestination?.id)
        } finally {
            main.pause().stop().destroy() // closed before the frames it left pending run
            ShadowChoreographer.setPaused(false)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun browserRedirectWithTheIssuedCodeLogsIn() {
        val trust = HttpsURLConnection.getDefaultSSLSocketFactory()
        HttpsURLConnection.setDefaultSSLSocketFactory(BackendServer.tls.socketFactory) // the device trusts OneID's certificate
        try {
            // AppAuth sends its token request to an https endpoint only; OneID redirects to the app's redirect URI.
            TestHost.set(listOf(AppConfigInitializer.ONE_ID_BASE_URL to "${backend.httpsUrl}/oneid/",
                AppConfigInitializer.ONE_ID_REDIRECT_URI to "${app.packageName}:/oneid/redirect"))
            AppConfigInitializer.configureApp()
            val (activity, _) = TestHost.routedHost() // after the login the page goes on to the home tab
            val (_, started) = openLogin(activity)
            // The browser: Jonas Keller logs in at OneID, which redirects to the app with a code.
            @Suppress("DEPRECATION")
            val authorize = started.intent.getParcelableExtra<Intent>("authIntent")!!.data!!.buildUpon()
                .appendQueryParameter("login_hint", "U-100201").build()
            val browser = URL(authorize.toString()).openConnection() as HttpURLConnection
            browser.instanceFollowRedirects = false
            val redirect = AuthorizationResponse.Builder(AuthorizationRequest.jsonDeserialize(started.intent.getStringExtra("authRequest")!!))
                .fromUri(Uri.parse(browser.getHeaderField("Location"))).build().toIntent()
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, redirect)

            val component = app.generatedComponent()
            val tokens = component.javaClass.getDeclaredMethod("tokenService").apply { isAccessible = true }.invoke(component) as TokenService
            TestHost.idleUntil { tokens.observeTokens().blockingGet().ucid.value == "U-100201" }
            assertEquals("U-100201", tokens.observeTokens().blockingGet().ucid.value)
            val router = HiltViewModelMap.viewModel(activity, ProfileRouterViewModel::class.java)
            TestHost.idleUntil { router.route.value == ProfileRoute.Overview }
            assertEquals(ProfileRoute.Overview, router.route.value)

            // The same redirect again: the code is spent, the token endpoint refuses it and the page shows the login error.
            val (again, second) = openLogin(activity)
            shadowOf(activity).receiveResult(second.intent, Activity.RESULT_OK, redirect)
            var dialog: OneIdLoginErrorDialog? = null
            TestHost.idleUntil { dialog = again.childFragmentManager.findFragmentByTag(OneIdLoginErrorDialog.TAG) as OneIdLoginErrorDialog?; dialog != null }
            assertEquals(app.getString(R.string.oneid_login_error_message), shadowOf(dialog!!.dialog as AlertDialog).message)
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(trust)
        }
    }

    /** The OneID page for a login, added to [activity], and its start of the authorization. */
    private fun openLogin(activity: HiltHostActivity): Pair<androidx.fragment.app.Fragment, ShadowActivity.IntentForResult> {
        val page = activity.supportFragmentManager.fragmentFactory
            .instantiate(app.classLoader, "com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment")
        page.arguments = NavigationActions.oneIdLoginFragment("GoToProfile").arguments
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        var started: ShadowActivity.IntentForResult? = null
        TestHost.idleUntil { started = shadowOf(activity).nextStartedActivityForResult; started != null }
        return page to started!!
    }

    /** A browser on the device (AppAuth opens the authorization in one). */
    private fun installBrowser() {
        val pm = shadowOf(app.packageManager)
        @Suppress("DEPRECATION")
        pm.installPackage(PackageInfo().apply {
            packageName = "test.browser"
            signatures = arrayOf(Signature("0102"))
        })
        val browser = ComponentName("test.browser", "test.browser.Browser")
        pm.addActivityIfNotPresent(browser)
        pm.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
            addDataScheme("https")
        })
    }
}
