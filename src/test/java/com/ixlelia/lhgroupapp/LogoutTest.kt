package com.ixlelia.lhgroupapp

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import account.profile.AccountType
import app.status.ResultStatus
import app.session3.LogoutViewModel
import auth.session.LoginType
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
import org.robolectric.annotation.Config
import profile.logout.dialog.LogoutDialogFragment

/**
 * Logout from the profile's logout dialog: the dialog's view model (from the app's Hilt map)
 * asks the OneID service to end the session (POST logout with the service's origin), forgets the
 * stored tokens, ends the profile login and reports OK. Logged out in the app (MainActivity), the stored profile
 * (from the OneID profile's profile/info) is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LogoutTest {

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
    fun logoutEndsTheSessionAndForgetsTheTokens() {
        TestHost.login(component.p05ProfileAuthenticator())
        val activity = TestHost.host()
        val logout = ViewModelProvider(activity)[LogoutViewModel::class.java]

        logout.logout()
        TestHost.idleUntil { logout.logoutResultLive.value != null }

        assertEquals(ResultStatus.OK, logout.logoutResultLive.value)
        val ended = backend.requests.single { it.method == "POST" && it.path.endsWith("logout") }
        assertEquals(backend.baseUrl, ended.headers.entries.first { it.key.equals("Origin", true) }.value)
        assertEquals("", component.tokenService().observeTokens().blockingGet().refreshToken.value)
        assertEquals(LoginType.UNAUTHENTICATED, component.authSource().authState)

        // The logout dialog builds its view model through the app's factory and shows.
        val dialog = LogoutDialogFragment().apply { show(activity.supportFragmentManager) }
        TestHost.idleUntil { dialog.dialog?.isShowing == true }
        assertTrue(dialog.dialog!!.isShowing)
    }

    @Test
    fun logoutInTheAppClearsTheStoredProfile() {
        TestHost.onboarded(app)
        TestHost.login(component.p05ProfileAuthenticator())
        component.tokenService().refreshSession(TestHost.LOGIN.refreshToken).blockingAwait()
        val profile = component.profileStore()
        profile.profileFlow.blockingAwait()
        assertEquals("Anna", profile.get().blockingFirst().firstName)
        val activity = TestHost.launch(app)

        ViewModelProvider(activity)[LogoutViewModel::class.java].logout()
        // The store clears the fields one by one, the card number after the names.
        TestHost.idleUntil { profile.get().blockingFirst().loyaltyCardNumber.isEmpty() }

        val cleared = profile.get().blockingFirst()
        assertEquals(listOf("", "", AccountType.EMPTY), listOf(cleared.firstName, cleared.loyaltyCardNumber, cleared.accountType))
        assertEquals(LoginType.UNAUTHENTICATED, component.authSource().authState)
    }
}
