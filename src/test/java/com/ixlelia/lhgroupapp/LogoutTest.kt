package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.sso.SsoToken
import app.sso.Ucid
import app.status.ResultStatus
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import app.session3.LogoutViewModel
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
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
 * J37 (logout from the profile's logout dialog): the dialog's view model (from the app's Hilt map)
 * asks the OneID service to end the session (POST logout with the service's origin), forgets the
 * stored tokens and reports OK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LogoutTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        backend = BackendServer.start()
        System.setProperty(AppConfigInitializer.ONE_ID_BASE_URL, backend.baseUrl + "/oneid/")
        System.setProperty(AppConfigInitializer.ONE_ID_CLIENT_ID, "app-test-client")
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        System.clearProperty(AppConfigInitializer.ONE_ID_BASE_URL)
        System.clearProperty(AppConfigInitializer.ONE_ID_CLIENT_ID)
        backend.close()
    }

    @Test
    fun logoutEndsTheSessionAndForgetsTheTokens() {
        component.p05ProfileAuthenticator().authenticate(LoginCredentials.OneIdProfile(SsoToken("sso-login", FAR),
            Ucid("U-100200"), AccessToken("at-login", FAR), RefreshToken("rt-anna-berger", FAR))).blockingAwait()
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val logout = ViewModelProvider(activity)[LogoutViewModel::class.java]

        logout.logout()
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && logout.logoutResultLive.value == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(ResultStatus.OK, logout.logoutResultLive.value)
        val ended = backend.requests.single { it.method == "POST" && it.path.endsWith("logout") }
        assertEquals(backend.baseUrl, ended.headers.entries.first { it.key.equals("Origin", true) }.value)
        assertEquals("", component.tokenService().observeTokens().blockingGet().refreshToken.value)
    }

    private companion object {
        const val FAR = 4_102_444_800L // 2100-01-01 in epoch seconds
    }
}
