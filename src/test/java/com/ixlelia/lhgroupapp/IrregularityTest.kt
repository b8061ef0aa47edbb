/*
 * Walks from a stored booking's flight details to its irregularity page and on to the chatbot,
 * using the routed host activity and nav controller from TestHost. Each fragment is added by hand
 * into android.R.id.content with the arguments of the nav controller's current back-stack entry.
 * The nav controller's destination changes are checked alongside. The flight details are polled
 * until their Compose tree shows the banner, and clicking it must move navigation to the
 * irregularity destination for the bound. The page's alternatives button must then reach the
 * chatbot with the booking code, last name and "irreg" as entry data.
 */
package com.ixlelia.lhgroupapp

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.bounds3.IrregFragmentArgs
import app.navigation6.FlightRoute
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import app.navigation6.IrregDestination
import chatbot.ui.ChatbotFragmentArgs
import com.ixlelia.lhgroupapp.irreg.IrregFragment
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
import hiltmap.TestHost.texts

/**
 * The irregularity page of a stored bound whose flight the backend cancelled shows the cancellation's title and the flight number; the
 * bound's severe-anomaly banner leads to it. Its alternatives button hands the bound's booking to the chatbot
 * (irregularity workflow).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class IrregularityTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    /**
     * The cancelled bound's flight details show its severe-anomaly banner (GardaVio); a tap on it opens the page as the app
     * routes it (IrregDestination.BoundRoute, NAVIGATE_TO_IRREG), injected by the app component.
     */
    @Test
    @Config(qualifiers = "h4000dp")
    fun theIrregularityPageOfTheCancelledBoundShowsItsTitle() {
        TestHost.storeBooking(app, "IRR654", "Eva", "Koch")
        val bound = TestHost.storedBound(app, "IRR654")
        val (activity, nav) = TestHost.routedHost()
        // navigateTo only moves the nav controller. The detail fragment is built from the
        // resulting entry's arguments and committed with commitNow, so its view exists at once.
        activity.navigator.navigateTo(FlightRoute.FlightDetail(bound.id, bound.flightBookings.first().flight.id))
        val details = FlightDetailFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, details).commitNow()
        val banner = app.getString(R.string.titleMisconnectedAndCancelled)
        // Re-queries on every call, because the banner shows only after the bound's data loads. It
        // matches a clickable node whose merged Text list has an entry equal to the banner string.
        val tap = { composeNodes(details.requireView()).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == banner } } }
        // Polls at most 100 times, each advancing the main looper 100 ms and sleeping 50 ms. If
        // the banner never shows, tap()!! below throws NullPointerException.
        for (step in 1..100) {
            if (tap() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // Calls the node's OnClick action directly instead of dispatching a touch.
        tap()!!.config[SemanticsActions.OnClick].action!!.invoke()
        TestHost.idleUntil { nav.currentDestination?.id == R.id.IRREG_DESTINATION }
        assertEquals(R.id.IRREG_DESTINATION, nav.currentDestination?.id)
        assertEquals(bound.id, IrregFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).boundId)

        // Both fragments share android.R.id.content, so the details are removed before the page is
        // added in their place.
        activity.supportFragmentManager.beginTransaction().remove(details).commitNow()
        val page = IrregFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        // The title is the formatted resource with "MUC" as its argument, and the screen text must
        // equal it exactly.
        val title = app.getString(R.string.TRIP2_FLIGHT_CHANGE_TEXT4, "MUC")
        TestHost.idleUntil { title in texts(page.requireView()) }
        assertTrue(title in texts(page.requireView()))
        assertTrue("LH2472" in texts(page.requireView()))

        val alternatives = app.getString(R.string.help_center_alternatives_subtitle)
        // Pins the resource's text, since the click below finds the button by this label.
        assertEquals("Show alternatives", alternatives)
        TestHost.idleUntil { ScreenText.lines(page.requireView()).any { alternatives in it } }
        ScreenText.click(page.requireView(), alternatives)
        TestHost.idleUntil { nav.currentDestination?.id == R.id.chatbotFragment }
        // entryData and pnrData are asserted non-null, so a missing one fails here with
        // NullPointerException.
        val entry = ChatbotFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).entryData!!
        assertEquals(listOf("IRR654", "Koch", "irreg"), entry.pnrData!!.run { listOf(pnr, lastName, start) })
    }

    /** The clickable Compose nodes under [view], their texts merged. */
    private fun composeNodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { SemanticsActions.OnClick in it.config }
        is ViewGroup -> (0 until view.childCount).flatMap { composeNodes(view.getChildAt(it)) }
        else -> emptyList()
    }
}
