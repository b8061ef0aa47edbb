package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.moreMenu.MoreMenuFragment
import app.sso.SsoToken
import auth.session.LoginType
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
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

/**
 * J37 (soft logout): a profile login whose access token has expired and whose refresh token the OneID service
 * refuses (the backend stand-in does not know it) is logged out softly: the request is not sent, the refresh token
 * is destroyed, the login stays a profile login, and the services tab shows the soft logout banner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class SoftLogoutTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aRefusedRefreshTokenLogsOutSoftlyWithTheBanner() {
        val activity = TestHost.open(MoreMenuFragment())
        shadowOf(Looper.getMainLooper()).idle()
        component.p05ProfileAuthenticator().authenticate(LoginCredentials.OneIdProfile(SsoToken("sso-login", TestHost.FAR),
            TestHost.LOGIN.ucid, AccessToken("at-login", 1L), RefreshToken("rt-unknown", TestHost.FAR))).blockingAwait()

        assertTrue(runCatching { component.profileStore().profileFlow.blockingAwait() }.isFailure)

        val title = app.getString(R.string.soft_logout_banner_title)
        assertTrue(TestHost.textsShowing(activity, title).any { title in it })
        assertEquals(LoginType.PROFILE, component.authSource().authState)
        assertTrue(component.tokenService().observeTokens().blockingGet().refreshToken.hasNoExpiry())
        assertEquals(0, backend.requests.count { it.path.endsWith("profile/info") })
    }
}
