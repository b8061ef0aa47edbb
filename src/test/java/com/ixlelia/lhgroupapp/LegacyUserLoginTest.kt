package com.ixlelia.lhgroupapp

import android.view.View
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.preferences.DataStorePreferences
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import hiltmap.TestHost.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A user of the legacy app (onboarded there, its user status kept), neither logged in nor migrated, starts
 * on the login screen (MainActivity's StartDestination.Login); its Log in opens the app's OneID login, and once that
 * login has ended the login screen goes on to the trips.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LegacyUserLoginTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun startApp() {
        TestHost.onboarded(app)
        backend = TestHost.start(app) { TestHost.oneId(it, scopes = true) }
        DataStorePreferences(app).putString("LEGACY_USER_STATUS", "LEGACY_USER").blockingAwait()
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun legacyUserStartsOnTheLoginAndGoesOnLoggedIn() {
        val activity = TestHost.launch(app)
        settle()
        val navController = Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.loginFragment, navController.currentDestination?.id)

        activity.findViewById<View>(R.id.submitButton).performClick()
        settle()
        assertEquals(R.id.ONE_ID_LOGIN, navController.currentDestination?.id)

        // The tokens the OneID page's browser login brings (through the app's profile authenticator).
        TestHost.login(component.p05ProfileAuthenticator())
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertEquals(R.id.nav_trips, navController.currentDestination?.id)
    }
}
