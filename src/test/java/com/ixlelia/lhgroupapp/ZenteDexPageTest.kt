/*
 * Runs one end-to-end flow against a backend started before each test and stopped after it. A
 * booking is stored and the help page is added to a routed host. Each navigation step is first
 * checked on the nav controller's current destination. The test then hosts that destination's
 * fragment itself, with the arguments of the current back-stack entry. The bound read back from
 * the application's bounds store ties the selector's pick to the help center's "boundId" argument.
 */
package com.ixlelia.lhgroupapp

import android.os.Bundle
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexFragment
import com.ixlelia.lhgroupapp.feedback.help.HelpFragment
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The help page's help center entry opens the booking selector (the root graph's selector
 * destination); it lists the user's stored bookings, and picking one opens the help center for
 * that booking's bound, which shows the menu's topics under the booking's card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ZenteDexPageTest {

    /**
     * Set in start and handed to TestHost.stop after every test; lateinit, so any use before start
     * throws.
     */
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun storedBookingsAreListedAndAPickedOneOpensItsHelpCenter() {
        // The only stored booking, so the selector lists exactly one bound; the single() call
        // further down fails otherwise.
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val (activity, nav) = TestHost.routedHost(size = ViewGroup.LayoutParams.MATCH_PARENT)
        // The key is present but mapped to null, so the fragment gets the argument with no
        // parameters in it.
        val help = HelpFragment().apply { arguments = Bundle().apply { putParcelable("feedbackOptionalParameters", null) } }
        // commitNow attaches the fragment synchronously, so its view exists before onChatRequested
        // runs.
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, help).commitNow()

        help.onChatRequested()
        assertEquals(R.id.helpCenterZenteDexFragment, nav.currentDestination?.id)
        // The nav controller only records the destination; the fragment is built here with the
        // entry's arguments so it sees what navigation passed.
        val selector = ZenteDexFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, selector).commitNow()
        val lines = TestHost.textsShowing(activity, "MUC")
        // The message carries the collected lines, so a failure shows what was on screen.
        assertTrue("booking listed: $lines", lines.any { "MUC" in it })

        ScreenText.click(activity.window.decorView, "MUC")
        // Navigation after the click is not immediate; this polls until the controller reaches the
        // help center.
        TestHost.idleUntil { nav.currentDestination?.id == R.id.helpCenterFragment }

        assertEquals(R.id.helpCenterFragment, nav.currentDestination?.id)
        // blockingFirst takes the store's first emission, and single() requires it to hold exactly
        // one bound.
        val bound = (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).boundsStore()
            .observeAllBounds().blockingFirst().single()
        // The help center is keyed by the bound's groupCode, passed as the "boundId" argument.
        assertEquals(bound.groupCode, nav.currentBackStackEntry?.arguments?.getString("boundId"))
        val helpCenter = HelpCenterFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().replace(R.id.nav_host_fragment, helpCenter).commitNow()
        val page = TestHost.textsShowing(activity, "Rebook my flight")
        // Both a menu topic and the booking's "MUC" card must appear on the same page.
        assertTrue("topics and the picked booking's card: $page", page.any { "Rebook my flight" in it } && page.any { "MUC" in it })
    }
}
