package com.ixlelia.lhgroupapp.start

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixlelia.lhgroupapp.MainActivity
import com.ixlelia.lhgroupapp.R
import hiltmap.TestHost
import hiltmap.TestHost.settle
import androidx.navigation.NavDestination.Companion.hierarchy
import org.junit.After
import appstate.AppStateViewModel
import hiltmap.HiltViewModelMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The app starts from its manifest's launcher. A fresh installation shows the onboarding's intro
 * (its title and the button on to the consent; back on it closes the app). A device onboarded in
 * the legacy app (its flag, carried over by the preferences' migration) starts on the home tab, and
 * each bottom tab in the build opens its screen. The home tab's sync indicator spins while the data
 * sync is loading (frames keep coming), so that test holds frames to the clock and lets it run by
 * bounded steps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class MainActivityStartTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startBackend() {
        backend = BackendServer.start()
        System.setProperty(AppConfigInitializer.HOST_URL, backend.baseUrl)
    }

    private fun startApp() =
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)

    @After
    fun stop() {
        TestHost.clear()
        backend.close()
        System.clearProperty(AppConfigInitializer.HOST_URL)
    }

    private fun launchIntent(): Intent {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        assertNotNull("the manifest names a launcher activity", intent)
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        return intent
    }

    @Test
    fun firstStartShowsTheOnboardingIntro() {
        startApp()
        val activity = TestHost.launch(app, launchIntent(), paused = false)
        shadowOf(Looper.getMainLooper()).idle()
        val navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.introFragment, navController.currentDestination?.id)

        val lines = ScreenText.lines(activity.window.decorView)
        assertTrue(lines.toString(), "title: ${app.getString(R.string.intro_title)}" in lines)
        assertTrue(lines.toString(), "proceedButton: ${app.getString(R.string.proceedButtonText)}" in lines)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back on the intro closes the app", activity.isFinishing)
    }

    /** The intro's Proceed shows the consent; accepting there stores it (no consent at the next start) and goes on; on to the profile login offer and back. */
    @Test
    fun introProceedsToTheConsentWhichStoresTheAcceptance() {
        startApp()
        val activity = TestHost.launch(app, launchIntent(), paused = false)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        activity.findViewById<View>(R.id.proceedButton).performClick()
        looper.idle()
        val navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.onboardingConsentFragment, navController.currentDestination?.id)
        val appState = HiltViewModelMap.viewModel(activity, AppStateViewModel::class.java)
        assertTrue(appState.shouldShowConsent())

        activity.findViewById<View>(R.id.privacySettingsAcceptAllButton).performClick()
        // The acceptance is stored off the main thread before the consent goes on.
        TestHost.idleUntil { navController.currentDestination?.id != R.id.onboardingConsentFragment }
        assertFalse(appState.shouldShowConsent())
        assertFalse("The onboarding is stored as done", appState.shouldShowOnboarding())
        // No legacy login to take over (MigrationMapper: false), so the consent goes on to the welcome.
        assertEquals(R.id.welcomeScreenFragment, navController.currentDestination?.id)
        // The welcome greets a new user with its header as the title and its body text below it.
        TestHost.idleUntil { ScreenText.lines(activity.window.decorView).any { it.startsWith("header_title: ") } }
        val welcome = ScreenText.lines(activity.window.decorView)
        assertTrue(welcome.toString(), "header_title: ${app.getString(R.string.welcomeHeaderNew)}" in welcome &&
            "header_subtitle: ${app.getString(R.string.welcomeBodyNew)}" in welcome)

        // The welcome's Continue offers the profile login (the login entry page).
        ScreenText.click(activity.window.decorView, app.getString(R.string.welcomeNavigationCta))
        looper.idle()
        assertEquals(R.id.goToProfileFragment, navController.currentDestination?.id)
        val lines = ScreenText.lines(activity.window.decorView)
        assertTrue(lines.toString(), "compose: ${app.getString(R.string.loginEntryLoginButton)}" in lines)
        // Back returns to the welcome, and back there goes to the privacy settings.
        activity.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        assertEquals(R.id.welcomeScreenFragment, navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        looper.idle()
        assertEquals(R.id.privacySettingsInitialFragment, navController.currentDestination?.id)
        // A choice there goes on to the carousel; its Skip leads a logged-out user through the login offer to the tabs (all flights).
        ScreenText.click(activity.window.decorView, app.getString(R.string.acceptAll))
        TestHost.idleUntil { navController.currentDestination?.id == R.id.carouselFragment }
        looper.idle()
        ScreenText.click(activity.window.decorView, app.getString(R.string.carouselSkipButton))
        looper.idle()
        activity.findViewById<View>(R.id.continueButton).performClick()
        TestHost.idleUntil { navController.currentDestination!!.hierarchy.any { it.id == R.id.nav_trips } }
        assertTrue(navController.currentDestination!!.hierarchy.any { it.id == R.id.nav_trips })
    }

    @Test
    fun legacyOnboardedStartOpensEachTab() {
        TestHost.onboarded(app)
        TestHost.set(TestHost.oneId(backend.baseUrl, scopes = true)) // The profile tab's OneID login
        startApp()
        val activity = TestHost.launch(app, launchIntent())
        settle()
        val navController = androidx.navigation.Navigation.findNavController(activity, R.id.nav_host_fragment)
        assertEquals(R.id.nav_home, navController.currentDestination?.id)

        val bottomNavigation = ScreenText.views(activity.window.decorView)
            .filterIsInstance<BottomNavigationView>().first()
        for (tab in listOf(R.id.nav_services, R.id.nav_booking, R.id.nav_home)) {
            val name = app.resources.getResourceEntryName(tab)
            val tabView = bottomNavigation.findViewById<View>(tab)
            assertTrue("$name is shown", tabView != null && tabView.isShown)
            tabView.performClick()
            settle()
            assertTrue("$name opens its screen", navController.currentDestination!!.hierarchy.any { it.id == tab })
            if (tab == R.id.nav_booking) ScreenText.lines(activity.window.decorView).let { lines ->
                assertTrue(lines.toString(), "search_button: ${app.getString(R.string.searchButtonText)}" in lines) }
        }
        // The trips tab, with no trips stored, shows its empty state (its book-a-flight link).
        bottomNavigation.findViewById<View>(R.id.nav_trips).performClick(); settle()
        assertTrue(ScreenText.lines(activity.window.decorView).toString(), "compose: ${app.getString(R.string.bookFlight)}" in ScreenText.lines(activity.window.decorView))
        // The profile tab sends a logged-out user on to the OneID login.
        bottomNavigation.findViewById<View>(R.id.nav_profile).performClick()
        settle()
        assertEquals(R.id.ONE_ID_LOGIN, navController.currentDestination?.id)
    }
}
