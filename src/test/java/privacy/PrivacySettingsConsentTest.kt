package privacy

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import app.privacy.PrivacySettingsUiModel
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.privacysettings.ui.privacysetingschange.PrivacySettingsChangeFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import hiltmap.TestHost
import backend.BackendServer
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The consent the user gives on the privacy screen is stored with the analytics SDK and is
 * what the next privacy screen shows; a consent version update withdraws it. The view models come
 * from the app's Hilt view-model map, one activity each (a screen shown again).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class PrivacySettingsConsentTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    /** The privacy screen's view model as Hilt's factory creates it for a new activity. */
    private fun privacyScreen(): PrivacySettingsViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        return HiltViewModelMap.viewModel(activity, PrivacySettingsViewModel::class.java)
    }

    @Test
    fun advertisingOnlyConsentIsStoredAsFullConsentAndAVersionUpdateWithdrawsIt() {
        val first = privacyScreen()
        assertEquals(PrivacySettingsUiModel(false, false, false, false), first.getPrivacySettings().value)

        // Advertising alone cannot be granted: it takes analytics and personalization with it.
        first.saveSettings(PrivacySettingsUiModel(analyticsChecked = false, personalizationChecked = false, advertisingChecked = true))
        first.refreshConsent()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(first.getEvents().value?.getContentIfNotHandled())

        val next = privacyScreen()
        assertEquals(PrivacySettingsUiModel(true, true, true, true), next.getPrivacySettings().value)

        next.onShowReason(PrivacySettingsShowReason.VERSION_UPDATE)
        assertEquals(PrivacySettingsUiModel(false, false, false, false), privacyScreen().getPrivacySettings().value)
    }

    /** Later: on the change screen (from the settings menu) switching analytics on stores it at once. */
    @Test
    fun aChoiceChangedLaterIsStored() {
        val activity = TestHost.open(PrivacySettingsChangeFragment())
        val lines = TestHost.textsShowing(activity, app.getString(R.string.analyticsTitle))
        assertTrue(lines.toString(), lines.any { app.getString(R.string.analyticsTitle) in it })
        val analytics = ScreenText.views(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { SemanticsProperties.ToggleableState in it.config }
        analytics.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, privacyScreen().getPrivacySettings().value?.analyticsChecked)
    }
}
