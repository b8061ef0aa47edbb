package com.ixlelia.lhgroupapp.login.profile

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.NavigationActions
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
 * J34 (registration): the register button's way in (NavigationActions.oneIdLoginFragment with isGoToRegister, as
 * NavDestination.Register goes) opens the OneID page, which sends the browser to the OneID authorization endpoint
 * asking for a registration (prompt=create) instead of a login.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class OneIdRegistrationTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) }
        installBrowser()
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun registerSendsTheBrowserToTheRegistration() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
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
