package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import app.sso.SsoToken
import auth.token2.RefreshToken
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
import devtools.DevToolsInstaller
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J54: the debug tools are gated on the tech configuration: with the app's own configuration (not
 * a debug one) the start installs no dev-tools plugins and MainActivity's token button stays off.
 * What the button runs (MainActivity's injected TokenDestroyer over the app's token store) marks
 * the stored SSO and refresh tokens as destroyed, once: a second press leaves them as they are.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class DebugTokenButtonTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    @Test
    fun debugToolsAreOffAndTheTokenButtonsActionMarksTheTokensOnce() {
        assertTrue(DevToolsInstaller.installed.isEmpty())

        // MainActivity's fields as the activity component injects them (the activity is not started).
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ActivityComponentManager(activity).generatedComponent() as MainActivityInjector).injectMainActivity(activity)
        assertFalse(activity.techConfig.isDebugToolsEnabled())

        // The token store of the app component (the one the button's destroyer was given).
        val store = (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).oneIdTokensStore()
        store.storeUdhSsoToken(SsoToken("sso-1", 1000L)).blockingAwait()
        store.storeRefreshToken(RefreshToken("refresh-1", 2000L)).blockingAwait()

        activity.unintendedLogoutSimulator.destroyTokens().blockingAwait()
        val sso = store.getUdhSsoToken()
        val refresh = store.observeRefreshToken().blockingGet()
        assertTrue(sso.value.endsWith("sso-1") && sso.value != "sso-1")
        assertTrue(refresh.value.endsWith("refresh-1") && refresh.value != "refresh-1")
        assertEquals(1000L, sso.validityTimestamp)

        activity.unintendedLogoutSimulator.destroyTokens().blockingAwait()
        assertEquals(sso, store.getUdhSsoToken())
        assertEquals(refresh, store.observeRefreshToken().blockingGet())
    }
}
