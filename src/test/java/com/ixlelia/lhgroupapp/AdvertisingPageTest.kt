package com.ixlelia.lhgroupapp

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.navigation6.NavDestination.Advertising
import backend.BackendServer
import com.ixlelia.lhgroupapp.advertising.AdvertisingFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.TimeUnit

/** J08: the navigator's advertising route opens the advertising page, which shows its offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AdvertisingPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        TestHost.stop(backend)
    }

    @Test
    fun advertisingRouteOpensThePageWithItsOffers() {
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(Advertising)
        assertEquals(R.id.advertisingFragment, nav.currentDestination?.id)

        val page = TestHost.open(AdvertisingFragment())
        val texts = TestHost.textsShowing(page, "Advertising lounge title")
        assertTrue(texts.toString(), "Advertising title" in texts && "Advertising headline" in texts && texts.any { "Advertising lounge title" in it })
    }

    /** The trips tab's advertising offer box (under "no upcoming flights") opens the advertising page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun tripsOfferBoxOpensTheAdvertisingPage() {
        app.getSharedPreferences("com.ixlelia.lhgroupapp.core.preferences", Context.MODE_PRIVATE).edit()
            .putBoolean("SHOW_ONBOARDING", false).commit()
        ShadowChoreographer.setPaused(true) // the home tab animates without end: frames follow the clock
        val looper = shadowOf(Looper.getMainLooper())
        val settle = { repeat(10) { Thread.sleep(20); looper.idleFor(100, TimeUnit.MILLISECONDS) } }
        val activity = Robolectric.buildActivity(MainActivity::class.java,
            app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        settle()
        activity.findViewById<View>(R.id.nav_trips).performClick(); settle()
        ScreenText.click(activity.window.decorView, app.getString(R.string.advertising_entry_title)); settle()
        assertEquals(R.id.advertisingFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }
}
