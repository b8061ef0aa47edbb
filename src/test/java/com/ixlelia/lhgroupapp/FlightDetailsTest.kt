package com.ixlelia.lhgroupapp

import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.flight.ui.FlightAirportsUiModel
import app.irregularity.presentation.FlightDetailViewModel
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** J16: the flight details' view model (from the Hilt map) shows the legs of a stored booking's bound. */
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
}
