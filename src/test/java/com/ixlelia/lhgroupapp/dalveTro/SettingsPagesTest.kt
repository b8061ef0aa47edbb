/*
 * Both tests route with the host's navigator and check the nav controller's destination. Each then
 * hosts that destination's fragment itself through show, since the controller only records where
 * it went. The country test goes from the settings to the chooser and back to the settings. It
 * then switches system settings back on and expects the device's country again.
 */
package com.ixlelia.lhgroupapp.dalveTro

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination
import androidx.test.core.app.ApplicationProvider
import app.navigation6.NavDestination.DalveTro
import app.navigation6.NavDestination.FlightStatus
import app.navigation6.NavDestination.Imprint
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.dalveTro.countryChooser.CountryChooserFragment
import com.ixlelia.lhgroupapp.imprint.ImprintFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The services tab's settings entries as the navigator routes them. The country settings
 * (NavDestination.DalveTro) show the device's country; a country chosen in the chooser is stored, the
 * chooser left, and the settings then show it, until system settings are switched on again. The
 * imprint (NavDestination.Imprint) shows the app's imprint text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class SettingsPagesTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    /**
     * Replaces the content with commitNow and then idles the main looper, so work posted during
     * creation runs before any assertion.
     */
    private fun HiltHostActivity.show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun imprintShowsTheImprintText() {
        val (activity, nav) = TestHost.routedHost()
        // The services list's flight status entry opens the search from the tabs.
        activity.navigator.navigateTo(FlightStatus)
        assertEquals(R.id.flightStatusDestination, nav.currentDestination?.id)
        activity.navigator.navigateTo(Imprint)
        assertEquals(R.id.imprintFragment, nav.currentDestination?.id)

        val imprint = ImprintFragment()
        activity.show(imprint)
        val texts = mutableListOf<String>()
        // Collects the text of every TextView depth-first, through nested groups.
        fun walk(view: View) {
            if (view is TextView) texts += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(imprint.requireView())
        assertTrue("imprint text shown: $texts", texts.any { "Publisher of this app" in it })
    }

    @Test
    fun chosenCountryIsStoredAndShown() {
        val (activity, nav) = TestHost.routedHost()
        activity.navigator.navigateTo(DalveTro)
        assertEquals(R.id.dalveTroFragment, nav.currentDestination?.id)

        val settings = DalveTroFragment()
        activity.show(settings)
        // The name shown is the device's country in this test environment, before any choice is
        // made.
        assertEquals("United States", settings.binding.countryName.text.toString())
        settings.binding.country.performClick()
        assertEquals(R.id.countryChooserFragment, nav.currentDestination?.id)

        val chooser = CountryChooserFragment()
        activity.show(chooser)
        val list = chooser.binding.list
        // The index is -1 if "CH" is missing, in which case the view-holder lookup fails.
        val index = chooser.viewModel.countries.indexOfFirst { it.code == "CH" }
        list.scrollToPosition(index)
        // The list does not lay itself out here; scrolling and then measuring and laying out at
        // 1080x1920 binds the row at index, without which findViewHolderForAdapterPosition returns
        // null.
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // Clicking a row stores the country and leaves the chooser, which the next assertion
        // checks on the controller.
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        assertEquals(R.id.dalveTroFragment, nav.currentDestination?.id)

        // A new instance reads the stored choice rather than any state held by the earlier
        // fragment.
        val shown = DalveTroFragment()
        activity.show(shown)
        assertEquals("Switzerland", shown.binding.countryName.text.toString())
        // Choosing a country switches off system settings.
        assertFalse(shown.binding.useSystemSettings.isChecked)

        // Back on system settings, the device's country is the app's again.
        shown.binding.useSystemSettings.isChecked = true
        // No idling happens between the toggle and this check, so the name must update within the
        // checked-change call.
        assertEquals("United States", shown.binding.countryName.text.toString())
    }
}
