package com.ixlelia.lhgroupapp

import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import app.moreMenu.MoreMenuFragment
import app.sso.SsoToken
import auth.session.LoginType
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Soft logout: a profile login whose access token has expired and whose refresh token the OneID service
 * refuses (the backend stand-in does not know it) is logged out softly: the request is not sent, the refresh token
 * is destroyed, the login stays a profile login, and the services tab shows the soft logout banner. The banner opens the
 * soft logout dialog, whose "remove data" logs the profile out (tokens forgotten, no login any more) and closes it.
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
        TestHost.settle()
        component.p05ProfileAuthenticator().authenticate(LoginCredentials.OneIdProfile(SsoToken("sso-login", TestHost.FAR),
            TestHost.LOGIN.ucid, AccessToken("at-login", 1L), RefreshToken("rt-unknown", TestHost.FAR))).blockingAwait()

        assertTrue(runCatching { component.profileStore().profileFlow.blockingAwait() }.isFailure)

        val title = app.getString(R.string.soft_logout_banner_title)
        assertTrue(TestHost.textsShowing(activity, title).any { title in it })
        assertEquals(LoginType.PROFILE, component.authSource().authState)
        assertTrue(component.tokenService().observeTokens().blockingGet().refreshToken.hasNoExpiry())
        assertEquals(0, backend.requests.count { it.path.endsWith("profile/info") })

        ScreenText.click(activity.window.decorView, title)
        var dialog: DialogFragment? = null
        TestHost.idleUntil { dialog = activity.supportFragmentManager.findFragmentByTag("PROFILE_SOFT_LOGOUT_DIALOG") as DialogFragment?; dialog?.dialog != null }
        TestHost.idleUntil { runCatching { ScreenText.click(dialog!!.dialog!!.window!!.decorView, app.getString(R.string.removeDataLink)) }.isSuccess }
        TestHost.idleUntil { component.authSource().authState == LoginType.UNAUTHENTICATED && dialog!!.dialog == null }
        assertEquals(LoginType.UNAUTHENTICATED, component.authSource().authState)
        assertEquals("", component.tokenService().observeTokens().blockingGet().refreshToken.value)
        assertEquals(null, dialog!!.dialog)
    }
}
