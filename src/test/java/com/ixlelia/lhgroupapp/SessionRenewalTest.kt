package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import app.sso.SsoToken
import auth.token2.AccessToken
import auth.token2.LoginCredentials
import auth.token2.RefreshToken
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Session expiry: a profile login whose access token has expired still gets its profile: the access-token
 * client renews the token with the stored refresh token at the OneID token endpoint (the backend stand-in) before
 * the request goes out; when the renewal is refused (a spent refresh token) the request fails without being sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class SessionRenewalTest {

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
    fun anExpiredAccessTokenIsRenewedBeforeTheRequest() {
        val tokens = component.tokenService()
        TestHost.login(component.p05ProfileAuthenticator())
        tokens.refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        val issued = tokens.observeTokens().blockingGet()
        // The session's access token as the device holds it once it has expired.
        val expired = LoginCredentials.OneIdProfile(SsoToken("sso-login", TestHost.FAR), issued.ucid,
            AccessToken(issued.accessToken.value, 1L), issued.refreshToken)
        component.p05ProfileAuthenticator().authenticate(expired).blockingAwait()

        component.profileStore().profileFlow.blockingAwait()

        assertEquals("Anna", component.profileStore().last.firstName)
        val asked = backend.requests.single { it.path.endsWith("profile/info") }
        val sentToken = asked.headers.entries.first { it.key.equals("Authorization", true) }.value.substringAfter(' ')
        assertNotEquals(issued.accessToken.value, sentToken)
        assertFalse(tokens.observeTokens().blockingGet().accessToken.isExpired(System.currentTimeMillis() / 1000))

        // That refresh token is spent now: the renewal is refused and the profile is not asked for again.
        component.p05ProfileAuthenticator().authenticate(expired).blockingAwait()
        assertTrue(runCatching { component.profileStore().profileFlow.blockingAwait() }.isFailure)
        assertEquals(1, backend.requests.count { it.path.endsWith("profile/info") })
    }
}
