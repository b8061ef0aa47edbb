package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import dagger.hilt.android.internal.managers.ActivityComponentManager
import devtools.DevToolsInstaller
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * The debug tools are gated on the tech configuration the component provides. With the app's
 * own configuration (not a debug one) the start installs no dev-tools plugins, and the tech
 * configuration MainActivity is injected with keeps its token button hidden and unwired.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class DebugTokenButtonTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun debugToolsStayOffInTheAppsConfiguration() {
        assertTrue(app.started)
        assertTrue(DevToolsInstaller.installed.isEmpty())

        // MainActivity's fields as the activity component injects them (the activity is not started).
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        (ActivityComponentManager(activity).generatedComponent() as MainActivityInjector).injectMainActivity(activity)
        assertFalse(activity.techConfig.isDebugToolsEnabled())
        assertTrue(activity.techConfig.isProduction)
    }
}
