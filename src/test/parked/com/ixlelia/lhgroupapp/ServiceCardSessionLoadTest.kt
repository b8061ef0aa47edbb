package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import app.sso.SsoToken
import app.sso.Ucid
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import backend.BackendServer
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardEvent
import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J36 (service card, with a profile session): the retry after the first, empty publish exchanges the session's access token (the
 * access-token client) for the STAT cookie, loads the wallet pass with it and publishes the pass token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ServiceCardSessionLoadTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("uncaught in ${thread.name}: $e") }
        backend = BackendServer.start()
        System.setProperty(AppConfigInitializer.ONE_ID_BASE_URL, backend.baseUrl + "/oneid/")
        System.setProperty(AppConfigInitializer.ONE_ID_CLIENT_ID, "app-test-client")
        System.setProperty(AppConfigInitializer.SECONDARY_BASE_URL, backend.baseUrl + "/")
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        System.clearProperty(AppConfigInitializer.ONE_ID_BASE_URL)
        System.clearProperty(AppConfigInitializer.ONE_ID_CLIENT_ID)
        System.clearProperty(AppConfigInitializer.SECONDARY_BASE_URL)
        backend.close()
    }

    @Test
    fun retryWithASessionLoadsThePass() {
        val login = LoginCredentials.OneIdProfile(SsoToken("sso-login", FAR), Ucid("U-100200"),
            AccessToken("at-login", FAR), RefreshToken("rt-anna-berger", FAR))
        component.p05ProfileAuthenticator().authenticate(login).blockingAwait()
        component.tokenService().refreshSession(login.refreshToken).blockingAwait()
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val serviceCard = ViewModelProvider(activity)[ServiceCardViewModel::class.java]

        // No pass is stored yet, so the first publish fails and the view model retries once (a load).
        serviceCard.sendEvent(ServiceCardEvent.OnInit(true))
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end && serviceCard.state.value?.jsonWebToken.isNullOrBlank() &&
            serviceCard.state.value?.showErrorScreen != true) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val access = component.tokenService().observeTokens().blockingGet().accessToken.value
        val pass = backend.requests.last { it.path.endsWith("wallet/google/") }
        assertEquals(access, pass.headers.entries.first { it.key.equals("STAT", true) }.value)
        assertTrue(serviceCard.state.value!!.jsonWebToken!!.isNotBlank())
    }

    private companion object {
        const val FAR = 4_102_444_800L // 2100-01-01 in epoch seconds
    }
}
