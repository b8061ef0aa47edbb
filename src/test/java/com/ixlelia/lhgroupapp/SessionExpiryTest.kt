package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import auth.session.LoginType
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/**
 * Session expiry: a profile session that ended at the OneID service (a logout elsewhere revoked its tokens)
 * is refused on the profile's next request; the renewal's refresh token is rejected as revoked (400), which
 * invalidates the session: the profile is logged out (tokens forgotten, no login any more) and MainActivity shows
 * the session-expired dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class SessionExpiryTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aRevokedSessionLogsTheProfileOutWithTheSessionExpiredDialog() {
        TestHost.login(component.p05ProfileAuthenticator())
        val tokens = component.tokenService()
        tokens.refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        // The session ends at the OneID service: a logout elsewhere, with the session's access token.
        val end = Request.Builder().url(backend.baseUrl + "/oneid/logout").post(ByteArray(0).toRequestBody())
            .header("Origin", backend.baseUrl)
            .header("Authorization", "Bearer " + tokens.observeTokens().blockingGet().accessToken.value).build()
        assertEquals(204, OkHttpClient().newCall(end).execute().code)

        val activity = TestHost.launch(app)
        runCatching { component.profileStore().profileFlow.blockingAwait() }

        val title = app.getString(R.string.automatic_logout_description_title)
        val looper = shadowOf(Looper.getMainLooper())
        for (step in 1..100) {
            if (activity.supportFragmentManager.findFragmentByTag("PROFILE_AUTOMATIC_LOGOUT_DIALOG") != null) break
            Thread.sleep(50); looper.idleFor(100, TimeUnit.MILLISECONDS)
        }
        looper.idleFor(100, TimeUnit.MILLISECONDS)
        assertTrue(ShadowDialog.getShownDialogs().any { dialog -> ScreenText.lines(dialog.window!!.decorView).any { title in it } })
        assertEquals(LoginType.UNAUTHENTICATED, component.authSource().authState)
        assertEquals("", tokens.observeTokens().blockingGet().refreshToken.value)
    }
}
