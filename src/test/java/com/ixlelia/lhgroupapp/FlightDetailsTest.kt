package com.ixlelia.lhgroupapp

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.activity.ComponentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import app.flight.ui.BoardingPassLegFragmentProvider
import app.flight.ui.BoardingPassLegSelectorFragmentProvider
import app.flight.ui.FlightAirportsUiModel
import app.irregularity.presentation.FlightDetailViewModel
import app.navigation6.FlightRoute
import backend.BackendServer
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailFragment
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J16: the flight details' view model (from the Hilt map) shows the legs of a stored booking's bound; a trip's
 * route to its flight details reaches the page from the tabs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightDetailsTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun theFlightDetailsOfAStoredBookingShowItsLegs() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val bound = singleton.tripStore().getBoundsByPnr("XYZ789").filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().first()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = HiltViewModelMap.viewModel(activity, FlightDetailViewModel::class.java)
        var legs: List<FlightAirportsUiModel>? = null
        viewModel.legs.observeForever { legs = it }
        viewModel.loadBound(bound.id)
        TestHost.idleUntil { legs != null }

        assertEquals(listOf("MUC" to "VIE", "VIE" to "BRU"), legs?.map { it.departureIataCode to it.arrivalIataCode })
        assertEquals(2, viewModel.uiModelLive.value?.legCount)
    }

    /** The root graph's destinations are only recorded here. */
    private class RecordingNavigator(private val navigatorName: String) : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(navigatorName)
    }

    @Test
    fun aTripsRouteToItsFlightDetailsReachesThePage() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(1, 1))
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, nav)
        nav.navigate(R.id.nav_trips)
        activity.navigator.navigateTo(FlightRoute.FlightDetail("bound-1", "flight-1"))

        assertEquals(R.id.flightDetailFragment, nav.currentDestination?.id)
        assertEquals("flight-1", nav.currentBackStackEntry?.arguments?.getString("flightId"))
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The page is opened as the app routes it (FlightRoute.FlightDetail) and injected by the app component; its
     * first leg's page shows the stored booking's first flight and passenger.
     */
    @Test
    fun theFlightDetailsPageShowsTheStoredBookingsFirstLeg() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val singleton = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        val bound = singleton.tripStore().getBoundsByPnr("XYZ789").filter { it.isNotEmpty() }
            .timeout(10, TimeUnit.SECONDS).blockingFirst().first()
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = R.id.nav_host_fragment }
        activity.addContentView(host, ViewGroup.LayoutParams(1, 1))
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        Navigation.setViewNavController(host, nav)
        activity.navigator.navigateTo(FlightRoute.FlightDetail(bound.id, bound.flightBookings.first().flight.id))
        assertEquals(R.id.flightDetailFragment, nav.currentDestination?.id)

        // The boarding-pass leg pages are not in this build (pending/): the grid asks for them only on boarding-pass tags.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
                if (f is FlightDetailFragment && runCatching { f.boardingPassLegFragmentProvider }.isFailure) {
                    f.boardingPassLegFragmentProvider = object : BoardingPassLegFragmentProvider {
                        override fun createFragment(args: Pair<String, Int>): Fragment = error("no boarding pass page")
                    }
                    f.boardingPassLegSelectorFragmentProvider = object : BoardingPassLegSelectorFragmentProvider {
                        override fun createFragment(args: Pair<String, Int>): Fragment = error("no boarding pass page")
                    }
                }
            }
        }, false)
        val page = FlightDetailFragment().apply { arguments = nav.currentBackStackEntry?.arguments }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        val card = TestHost.textsShowing(activity, "OS112")
        assertTrue(card.toString(), card.any { "OS112" in it } && card.any { "MUC" in it } && card.any { "VIE" in it })
        TestHost.idleUntil { "John Smith" in texts(page.requireView()) }
        assertTrue("John Smith" in texts(page.requireView()))
    }
}
