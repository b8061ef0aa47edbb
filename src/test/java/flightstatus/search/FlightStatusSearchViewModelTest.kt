package flightstatus.search

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.flightstatus5.OldFlightStatusSearchCriteria
import app.flightstatus5.SearchByNumberCriteria
import app.flightstatus5.SearchByAirportCriteria
import app.flightstatus5.SearchByRouteCriteria
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import hiltmap.TestHost

/**
 * Flight status search: the search view model as the app's Hilt factory creates it (the view
 * model map of the app component, as for the search screen in MainActivity) finds a flight by its
 * number on the flight status service (the backend stand-in), its airports and airlines extended
 * from the app database, and reports an unknown number as no flight found; either way its loading ends.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightStatusSearchViewModelTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    private fun searchByNumber(airline: String, number: String): Pair<FlightStatusResult, List<app.trip3.Flight>> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = HiltViewModelMap.viewModel(activity, FlightStatusSearchViewModel::class.java)
        val criteria = OldFlightStatusSearchCriteria(
            SearchByNumberCriteria(marketingAirlineIata = airline, flightNumber = number, date = LocalDate.now()),
            SearchByRouteCriteria.DEFAULT, SearchByAirportCriteria.DEFAULT
        )
        viewModel.search(criteria)
        TestHost.idleUntil { viewModel.observeFlightsResult().value != null }
        val result = viewModel.observeFlightsResult().value
        assertNotNull("a search result arrives", result)
        // the search ends its loading on the thread its result comes on (the app database's or the network's)
        TestHost.idleUntil { viewModel.loading.value == false }
        assertEquals(false, viewModel.loading.value)
        return result!!.peekContent()
    }

    @Test
    fun findsTheFlightByItsNumber() {
        val (result, flights) = searchByNumber("LH", "400")
        assertEquals(FlightStatusResult.FLIGHT_FOUND, result)
        assertEquals("400", flights.single().number)
        assertEquals("FRA", flights.single().departureAirport.iataCode)
    }

    @Test
    fun reportsAnUnknownNumberAsNoFlightFound() {
        val (result, flights) = searchByNumber("LH", "9999")
        assertEquals(FlightStatusResult.NO_FLIGHTS_FOUND_ERROR, result)
        assertEquals(emptyList<app.trip3.Flight>(), flights)
    }
}
