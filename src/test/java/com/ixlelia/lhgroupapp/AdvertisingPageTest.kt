/*
 * Checks two ways into the advertising page under Robolectric: the activity navigator's
 * Advertising route must put the nav controller on advertisingFragment, and a click on the trips
 * tab's offer box in a launched app must do the same. Each test gets its own backend from
 * TestHost.start, which the @After method passes back to TestHost.stop. The first test then opens
 * the fragment on its own and reads its visible texts.
 */
package com.ixlelia.lhgroupapp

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
import hiltmap.TestHost.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The navigator's advertising route opens the advertising page, which shows its offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AdvertisingPageTest {

    private lateinit var backend: BackendServer
    /**
     * This is a getter, not a stored value, so each access asks ApplicationProvider for the
     * application Robolectric made for the current test.
     */
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun advertisingRouteOpensThePageWithItsOffers() {
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(Advertising)
        assertEquals(R.id.advertisingFragment, nav.currentDestination?.id)

        val page = TestHost.open(AdvertisingFragment())
        val texts = TestHost.textsShowing(page, "Lounge access")
        // The two headings must each equal a whole text line, while the offer only has to appear
        // inside one line. On failure, the message prints every text that was read.
        assertTrue(texts.toString(), "Offers for your trip" in texts && "Make the most of your journey" in texts && texts.any { "Lounge access" in it })
    }

    /** The trips tab's advertising offer box (under "no upcoming flights") opens the advertising page. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun tripsOfferBoxOpensTheAdvertisingPage() {
        TestHost.onboarded(app)
        val activity = TestHost.launch(app)
        settle()
        activity.findViewById<View>(R.id.nav_trips).performClick(); settle()
        // The offer box is found by its visible title string rather than a view id, so a change to
        // that string resource breaks the click. settle() runs after each step so the click's
        // effects are handled before the next action.
        ScreenText.click(activity.window.decorView, app.getString(R.string.advertising_entry_title)); settle()
        // The controller is looked up from the launched activity's own nav_host_fragment rather
        // than a routed test host.
        assertEquals(R.id.advertisingFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id)
    }
}
