package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.auth.oneid.TokenType
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.auth.SoftRefreshTokenException
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profilerouter.ProfileRouterViewModel
import profilerouter.ProfileRouterViewModel.ProfileRoute

/**
 * Profile login, OneID session: the OneID login's tokens make a profile login (the profile tab's
 * router, from the app's Hilt map, shows the overview); a token refresh rotates the refresh token at
 * the OneID token endpoint (the backend stand-in; the browser login itself is not run) and exchanges
 * the access token for an SSO token; a spent refresh token fails the refresh with the soft refresh
 * error; a logout forgets the tokens and the router leads to the login again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class OneIdSessionTest {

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
    fun loginRefreshAndLogout() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val router = HiltViewModelMap.viewModel(activity, ProfileRouterViewModel::class.java)
        idle()
        assertEquals(ProfileRoute.Login, router.route.value)

        TestHost.login(component.p05ProfileAuthenticator())
        idle()
        assertEquals(ProfileRoute.Overview, router.route.value)

        val tokens = component.tokenService()
        // A first refresh with the login's refresh token: new access and refresh tokens are stored.
        tokens.refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        val afterFirst = tokens.observeTokens().blockingGet()
        assertTrue(afterFirst.accessToken.value.startsWith("at-"))
        assertNotEquals("rt-anna-berger", afterFirst.refreshToken.value)

        // The app's refresh (AuthRepository, access-token refresh): the refresh token is rotated again
        // and the session's access token is exchanged for an SSO token.
        val sso = component.authRepository().getRefreshToken(TokenType.ONE_ID_UDH_SSO_TOKEN).blockingGet()
        assertTrue(sso, sso.startsWith("sso-U-100200-"))
        val afterSecond = tokens.observeTokens().blockingGet()
        assertNotEquals(afterFirst.refreshToken.value, afterSecond.refreshToken.value)
        assertEquals("U-100200", afterSecond.ucid.value)

        // The spent refresh token is refused by the token endpoint (401): it is destroyed and the refresh fails softly.
        val refused = runCatching { tokens.refreshSession(afterFirst.refreshToken).blockingAwait() }
        assertTrue(refused.exceptionOrNull()?.cause is SoftRefreshTokenException)

        component.authRepository().logout().blockingAwait()
        idle()
        assertEquals("", tokens.observeTokens().blockingGet().refreshToken.value)
        assertEquals(ProfileRoute.Login, router.route.value)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
