package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import lorvato.LorvaToFragmentArgs
import lorvato.LorvaToViewModel
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import evvilin.FlightCardState
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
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
 * J15: the flight page's view model, made by the app component for the page's arguments as
 * NavigationActions.lorvaTo writes them, computes the cards of a stored booking's bound from the
 * stored flight: the boarding card holds its terminal, gate and seats, the check-in card its bound.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class FlightPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()
    private val component get() = app.generatedComponent() as DaggerAppComponent.SingletonCImpl

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun storedFlightsPageHasItsCards() {
        component.appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("LH", "Lufthansa"), AirlineDB("LX", "Swiss")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val bound = component.tripStore().getBounds().blockingFirst()
            .first { it.tripPnr == "ABC123" && it.flightBookings.first().flight.number.endsWith("1186") }
        val args = LorvaToFragmentArgs(bound.id, bound.flightBookings.first().flight.flightId, -1, FragmentWayOfEntry.FRAGMENT)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java,
            Intent(app, ComponentActivity::class.java).putExtras(args.toBundle())).setup().get()

        val page = HiltViewModelMap.viewModel(activity, LorvaToViewModel::class.java)
        // Observed as the page's cards UI (CardsPresenter) observes them.
        page.visibleCardsLiveData.observeForever { }
        page.evviLinLiveData.observeForever { }
        TestHost.idleUntil { page.cardStates.value.orEmpty().isNotEmpty() }

        val states = page.cardStates.value.orEmpty()
        val boarding = states.filterIsInstance<FlightCardState.BoardingState.CardWithTime>().single()
        assertEquals(listOf("1", "A22"), listOf(boarding.terminal, boarding.gate))
        assertTrue(boarding.seat, listOf("12A", "12B").all { it in boarding.seat })
        assertEquals(bound.groupCode, states.filterIsInstance<FlightCardState.CheckInCard>().single().boundId)
    }
}
