package com.ixlelia.lhgroupapp.flightstatus.search

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import airport2.LocationType
import app.flightsearch.FlightSearchType
import app.flightstatus5.OldFlightStatusSearchCriteria
import app.flightstatus5.SearchByAirportCriteria
import app.flightstatus5.SearchByNumberCriteria
import app.flightstatus5.SearchByRouteCriteria
import app.flightstatus5.TimeRangeData
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.navigation6.NavDestination
import backend.BackendServer
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.start.ScreenText
import com.ixlelia.lhgroupapp.start.StartTestApplication
import flight.search.state.FlightSearchViewModel
import hiltmap.HiltHostActivity
import hiltmap.TestHost
import java.util.TimeZone
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Flight status search: the search screen, opened through the app's navigator (NavDestination.FlightStatus) in
 * the flight status graph, searches the flight number typed into its form on the flight status service (the backend
 * stand-in) and goes on to the results, which list the flight's two legs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightStatusSearchScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = TestHost.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = TestHost.stop(backend)

    private lateinit var activity: HiltHostActivity
    private lateinit var nav: NavController

    /**
     * Opens the search through the app's navigator (NavDestination.FlightStatus) and searches [flightNumber] as typed, or
     * what [fill] fills in of the search state's [criteria].
     */
    private fun search(flightNumber: String, rootGraph: Boolean = false, criteria: OldFlightStatusSearchCriteria? = null,
        fill: () -> Unit = { activity.findViewById<EditText>(R.id.autocompleteInput).setText(flightNumber) }): List<String> {
        activity = TestHost.host()
        criteria?.let { ViewModelProvider(activity)[FlightSearchViewModel::class.java].searchCriteria = it }
        activity.addContentView(FrameLayout(activity).apply { id = R.id.nav_host_fragment },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val navHost = if (rootGraph) NavHostFragment() else NavHostFragment.create(R.xml.graph_flightstatus_airport)
        activity.supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, navHost)
            .setPrimaryNavigationFragment(navHost).commitNow()
        nav = navHost.navController
        // The root graph (its other pages, as rotations), entered at the flight status graph.
        if (rootGraph) nav.graph = nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.graph_flightstatus_airport) }
        activity.navigator.navigateTo(NavDestination.FlightStatus)
        TestHost.settle()
        assertEquals(R.id.flightStatusDestination, nav.currentDestination?.id)
        fill()
        ScreenText.click(activity.window.decorView, activity.getString(R.string.flight_status_search_button))
        var shown = emptyList<String>()
        TestHost.idleUntil {
            shown = ScreenText.lines(activity.window.decorView)
            nav.currentDestination?.id == R.id.flightStatusResultsFragment && shown.any { "LH1850" in it } ||
                nav.currentDestination?.id == R.id.flightStatusResultsDetailFragment && shown.any { flightNumber.uppercase() in it } ||
                shown.any { activity.getString(R.string.flightStatusSearchErrorMessage) in it }
        }
        return shown
    }

    @Test
    fun aTypedFlightNumberOpensTheResultsWithItsFlights() {
        val shown = search("lh1850")
        assertEquals(R.id.flightStatusResultsFragment, nav.currentDestination?.id)
        assertTrue(shown.toString(), shown.any { "LH1850" in it })
        val search = ViewModelProvider(activity)[FlightSearchViewModel::class.java]
        assertEquals(listOf("FRA", "MUC"), search.flights.map { it.departureAirport.iataCode })
    }

    /** A number with one flight goes straight to its detail, which shows the stand-in's times. */
    @Test
    fun aSingleLegFlightNumberOpensItsDetail() {
        val shown = search("LH400")
        assertEquals(R.id.flightStatusResultsDetailFragment, nav.currentDestination?.id)
        // Shown as "view id: text"; 10:25 plus the stand-in's 25 minutes of delay.
        assertTrue(shown.toString(), shown.any { it.endsWith(": LH400") } && shown.any { "10:50" in it })
    }

    /** The detail's rotations link hands the previous flight's day (LH101's LH100) on as the page reads it, in UTC, on a device east of UTC. */
    @Test
    fun theRotationsLinkOpensThePreviousFlightsDayOnADeviceEastOfUtc() {
        val zone = TimeZone.getDefault()
        val jodaZone = DateTimeZone.getDefault()
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
            DateTimeZone.setDefault(DateTimeZone.forID("Europe/Berlin"))
            search("LH101", rootGraph = true)
            TestHost.idleUntil { ScreenText.lines(activity.window.decorView).any { activity.getString(R.string.rotations_link) in it } }
            ScreenText.click(activity.window.decorView, activity.getString(R.string.rotations_link))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.rotationsFragment, nav.currentDestination?.id)
            val day = LocalDate(nav.currentBackStackEntry!!.arguments!!.getLong("dateMillis"), DateTimeZone.UTC)
            assertEquals(LocalDate.now(DateTimeZone.forID("Europe/Berlin")), day)
        } finally {
            TimeZone.setDefault(zone)
            DateTimeZone.setDefault(jodaZone)
        }
    }

    /** A flight whose aircraft has no previous flight (LH1170) offers no rotations link. */
    @Test
    fun aFlightWithoutAPreviousFlightOffersNoRotationsLink() {
        search("LH1170")
        TestHost.settle()
        val shown = ScreenText.lines(activity.window.decorView)
        assertTrue(shown.toString(), shown.any { it.endsWith(": LH1170") } && shown.none { activity.getString(R.string.rotations_link) in it })
    }

    /** The departures of an airport the service has none from (the stand-in's LHR) stay on the search with the no-flight message. */
    @Test
    fun anAirportWithoutFlightsStaysOnTheSearchWithTheNoFlightMessage() {
        // The airport search with the airport as the chooser hands it back, in criteria of the case's own (the shared
        // default ones outlive it).
        val criteria = OldFlightStatusSearchCriteria(SearchByNumberCriteria(), SearchByRouteCriteria.DEFAULT, SearchByAirportCriteria(
            "London Heathrow (LHR)", SelectedAirport("LHR", "GB", LocationType.AIRPORT), LocalDate.now(), TimeRangeData()),
            FlightSearchType.BY_AIRPORT)
        val shown = search("", criteria = criteria) {
            activity.findViewById<RadioGroup>(R.id.searchSegmentedGroup).children.filterIsInstance<RadioButton>()
                .first { it.text == activity.getString(R.string.flight_status_search_departures) }.performClick()
        }
        assertEquals(R.id.flightStatusDestination, nav.currentDestination?.id)
        assertTrue(shown.toString(), shown.any { activity.getString(R.string.flightStatusSearchErrorMessage) in it })
    }

    @Test
    fun anUnknownFlightNumberStaysOnTheSearchWithTheNoFlightMessage() {
        val shown = search("LH 9999")
        assertEquals(R.id.flightStatusDestination, nav.currentDestination?.id)
        assertTrue(shown.toString(), shown.any { activity.getString(R.string.flightStatusSearchErrorMessage) in it })
    }
}
