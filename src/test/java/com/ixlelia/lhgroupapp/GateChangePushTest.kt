/*
 * A single end-to-end test of a gate-change push. It first seeds airline rows, then logs a booking
 * in through PnrLoginViewModel and waits for ResultStatus.OK. Next it starts a refresh and polls
 * the flight DAO until flight 1186 appears. Only then does it hand a RemoteMessage straight to the
 * service. Each step waits for the one before, so the push finds a stored flight to change.
 */
package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import allflights.AllFlightsViewModel
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pnr.login.PnrLoginViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import hiltmap.HiltViewModelMap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A gate-change push that GroupAppMessagingService (injected by the app's component) receives
 * for a stored flight (a booking added by its code) keeps the old gate in the flight's change
 * history and stores the new gate on the flight. The booking's flights are stored by the data sync
 * that the trips tab's refresh starts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class GateChangePushTest {

    /**
     * Started in startApp and stopped in stopBackend around the test.
     */
    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun aGateChangeUpdatesTheStoredFlight() {
        // A stored flight refers to its airlines' rows.
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("LH", "Lufthansa"), AirlineDB("LX", "Swiss")), 0L))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait()
        // A bare activity used only as the owner for the view models taken from HiltViewModelMap.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)
        login.updateNumber("ABC123")
        login.updateFirstName("Anna")
        login.updateLastName("Meier")
        login.submitCredentials()
        // Login completes asynchronously; the refresh below would find no booking before it does.
        TestHost.idleUntil { login.getLoginResult().value == ResultStatus.OK }
        // A second view model from the same activity; its refresh is what stores the booking's
        // flights.
        HiltViewModelMap.viewModel(activity, AllFlightsViewModel::class.java).softTriggerRefresh()
        val flights = (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).appDatabase().flightDao()
        // Reads again on every call: blockingFirst takes the DAO's first emission. The flight is
        // matched by number alone, without the carrier code, and null is returned while it is
        // absent.
        fun stored() = flights.observeAllRels().blockingFirst().map { it.flight }.firstOrNull { it.number == "1186" }
        TestHost.idleUntil { stored() != null }
        val flight = stored()!!
        // The starting gate, A22, is the value the change history must keep.
        assertEquals("A22", flight.departure.gate)

        // create() runs the service's onCreate first, so it is set up before a message arrives.
        val service = Robolectric.buildService(GroupAppMessagingService::class.java).create().get()
        // The message is handed over directly, without Firebase delivering it.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "GATE_CHANGE")
            putString("title", "Gate change LH 1186")
            putString("message", "LH 1186 now leaves from Z25.")
            // Carrier, number, the stored flight's own date, origin and destination, so the key
            // matches that stored row.
            putString("flight", "LH/1186/${flight.date}/FRA/ZRH")
            putString("newGate", "Z25")
        }))
        // The push is handled asynchronously, so the test polls until the new gate is stored.
        TestHost.idleUntil { stored()?.departure?.gate == "Z25" }

        assertEquals("Z25", stored()!!.departure.gate)
        val history = runBlocking {
            (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).appDatabase().flightChangeHistoryDao().getAll()
        }
        // Exactly one history entry is expected, holding the old gate A22.
        assertEquals(listOf("A22"), history.map { it.lastValue })
    }
}
