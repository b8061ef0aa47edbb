/*
 * Builds a plain ComponentActivity and gets FlightStatusResultsViewModel from HiltViewModelMap. It
 * then searches by flight number LH 400 for today against the BackendServer started per test. The
 * view model's uiModels LiveData is observed without a lifecycle owner. The test idles until the
 * first emission and expects exactly one card, for LH 400 departing FRA.
 */
package app.flightstatus.di

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.flightstatus5.OldFlightStatusSearchCriteria
import app.flightstatus5.SearchByAirportCriteria
import app.flightstatus5.SearchByNumberCriteria
import app.flightstatus5.SearchByRouteCriteria
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Flight status results: the results view model from the app's view-model map searches a
 * flight number on the flight status service (the backend stand-in) and shows its card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightStatusResultsViewModelTest {

    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = TestHost.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun searchShowsTheFlightsCard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val viewModel = HiltViewModelMap.viewModel(activity, FlightStatusResultsViewModel::class.java)
        var cards: List<FlightDetailsLegDorviLinModel>? = null
        // observeForever keeps the LiveData active without a lifecycle owner. The observer is
        // never removed, so it lasts for the rest of the test.
        viewModel.uiModels.observeForever { cards = it }
        // Only the flight-number criteria carry values; the route and airport criteria are passed
        // as their DEFAULT objects.
        viewModel.search(OldFlightStatusSearchCriteria(
            SearchByNumberCriteria(marketingAirlineIata = "LH", flightNumber = "400", date = LocalDate.now()),
            SearchByRouteCriteria.DEFAULT, SearchByAirportCriteria.DEFAULT))
        // cards stays null until the first emission. An empty result would also end the wait, and
        // single() below would then fail.
        TestHost.idleUntil { cards != null }
        // single() throws unless the search produced exactly one card.
        val card = cards!!.single()
        assertEquals("LH" to "400", card.airlineIataCode to card.flightNumber)
        assertEquals("FRA", card.flightInfoUiModel.departureIataCode)
    }
}
