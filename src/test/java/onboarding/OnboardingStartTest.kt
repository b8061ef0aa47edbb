package onboarding

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.config5.FeatureFlags
import app.legacyuser.LegacyUserViewModel
import appstate.AppStateViewModel
import backend.BackendServer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * Onboarding: a fresh installation starts with the onboarding and the privacy settings (the
 * app state's view model, from the app's Hilt map), not with the login a user of the legacy app
 * gets; the welcome screen's view model (shared with the activity) greets a new user, not a user of
 * the legacy app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class OnboardingStartTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() {
        FirebaseRemoteConfig.serve(emptyMap<String, Any>())
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        TestHost.stop(backend)
    }

    @Test
    fun freshInstallStartsWithOnboardingForANewUser() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val appState = HiltViewModelMap.viewModel(activity, AppStateViewModel::class.java)
        assertTrue(appState.shouldShowOnboarding())
        assertTrue(appState.shouldShowConsent())
        assertFalse(appState.shouldShowLogin())

        val welcome = HiltViewModelMap.viewModel(activity, LegacyUserViewModel::class.java)
        val greetings = mutableListOf<Boolean>()
        welcome.legacyUser.observe(activity) { greetings += it }
        val end = System.currentTimeMillis() + 10_000
        while (greetings.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf(false), greetings)
    }

    /** With the what's-new page switched on by the remote config, a start asks for it once per app version. */
    @Test
    fun whatsNewIsAskedForOncePerVersion() {
        FirebaseRemoteConfig.serve(mapOf(FeatureFlags.DefaultFeatureFlags().whatsNewView.key().firebaseKey to true))
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertTrue(HiltViewModelMap.viewModel(activity, AppStateViewModel::class.java).shouldShowWhatsNew())
        val next = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        assertFalse(HiltViewModelMap.viewModel(next, AppStateViewModel::class.java).shouldShowWhatsNew())
    }
}
