package com.ixlelia.lhgroupapp.start

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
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
 * The app starts from its manifest's launcher. A fresh installation shows the onboarding's intro
 * (its title and the button on to the consent; back on it closes the app).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MainActivityStartTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stop() {
        backend.close()
    }

    private fun launchIntent(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", intent)
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        return intent
    }

    @Test
    fun firstStartShowsTheOnboardingIntro() {
        val activity = Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.introFragment, navController.currentDestination?.id)

        val lines = ScreenText.lines(activity.window.decorView)
        assertTrue(lines.toString(), "title: ${app.getString(R.string.intro_title)}" in lines)
        assertTrue(lines.toString(), "proceedButton: ${app.getString(R.string.proceedButtonText)}" in lines)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back on the intro closes the app", activity.isFinishing)
    }
}
