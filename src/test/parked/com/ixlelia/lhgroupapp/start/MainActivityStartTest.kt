package com.ixlelia.lhgroupapp.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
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
 * The app starts from its manifest's launcher, shows its first screen, and each bottom tab opens
 * its screen (the tab's destination becomes the current one).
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
    fun startsShowsTheFirstScreenAndOpensEachTab() {
        val controller = Robolectric.buildActivity(MainActivity::class.java, launchIntent()).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val activity = controller.get()
        val navController = androidx.navigation.Navigation.findNavController(activity, id("nav_host_fragment"))
        assertNotNull("a first screen is shown", navController.currentDestination)

        val bottomNavigation = ScreenText.views(activity.window.decorView)
            .filterIsInstance<BottomNavigationView>().first()
        for (tab in listOf("nav_home", "nav_trips", "nav_booking", "nav_profile", "nav_services")) {
            val tabView = bottomNavigation.findViewById<View>(id(tab))
            assertTrue("$tab is shown", tabView != null && tabView.isShown)
            tabView.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("$tab opens its screen", id(tab), navController.currentDestination?.id)
        }
    }

    private fun id(name: String): Int =
        app.resources.getIdentifier(name, "id", app.packageName).also { assertTrue("id $name exists", it != 0) }
}
