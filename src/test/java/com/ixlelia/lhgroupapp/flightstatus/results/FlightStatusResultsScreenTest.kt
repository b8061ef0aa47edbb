package com.ixlelia.lhgroupapp.flightstatus.results

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.flightstatus5.OldFlightStatusSearchCriteria
import app.flightstatus5.SearchByAirportCriteria
import app.flightstatus5.SearchByNumberCriteria
import app.flightstatus5.SearchByRouteCriteria
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import flight.search.state.FlightSearchViewModel
import hiltmap.TestHost
import org.joda.time.LocalDate
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Flight status results on screen: the results fragment, injected by the app's component, searches the criteria
 * the activity's search state holds on the flight status service (the backend stand-in) and shows the flight's card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightStatusResultsScreenTest {

    private lateinit var backend: BackendServer

    @Before
    fun start() {
        backend = TestHost.start(ApplicationProvider.getApplicationContext())
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun resultsShowTheSearchedFlightsCard() {
        val fragment = FlightStatusResultsFragment()
        // The search form sets the activity's search criteria before it navigates here; the results search them.
        TestHost.open(fragment) { host ->
            ViewModelProvider(host)[FlightSearchViewModel::class.java].searchCriteria = OldFlightStatusSearchCriteria(
                SearchByNumberCriteria(marketingAirlineIata = "LH", flightNumber = "400", date = LocalDate.now()),
                SearchByRouteCriteria.DEFAULT, SearchByAirportCriteria.DEFAULT)
        }
        val shown = mutableListOf<String>()
        TestHost.idleUntil {
            shown.clear()
            texts(fragment.requireView(), shown)
            "LH400" in shown
        }
        assertTrue(shown.toString(), "LH400" in shown)
    }

    private fun texts(view: View, into: MutableList<String>) {
        if (view is TextView) into += view.text.toString()
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
    }
}
