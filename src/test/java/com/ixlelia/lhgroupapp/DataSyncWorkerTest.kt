package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import allflights.AllFlightsViewModel
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import com.ixlelia.lhgroupapp.notification.GroupAppMessagingService
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.worker.DataSynchronizationWorker
import hiltmap.TestHost
import hiltmap.HiltViewModelMap
import org.junit.After
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.joda.time.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The background synchronization: a booking added by its code is fetched from the bookings service
 * when the sync worker (from the app's worker factory) runs, and its flights show on the trips tab;
 * a soft sync within the sync time rule's interval after a sync is skipped; a later sync puts the
 * service's answer over a stored flight that has come to differ from it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class DataSyncWorkerTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app)
    }

    @After
    fun stopBackend() {
        TestHost.stop(backend)
    }

    @Test
    fun theSyncWorkerStoresTheFlightsOfAnAddedBooking() {
        // The airlines the app ships (its init/airlines.json asset, not in the sources) through the app's airline sync:
        // a stored flight refers to its airline's row.
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("OS", "Austrian Airlines")), 0L))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        assertEquals(1, backend.requests.count { it.method == "POST" && it.path.endsWith("bookingDetails/codes") })

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val trips = HiltViewModelMap.viewModel(activity, AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        TestHost.idleUntil { model.value?.upcomingFlights?.isNotEmpty() == true }
        assertTrue(model.value!!.upcomingFlights.isNotEmpty())
        assertEquals(emptyList<Any>(), model.value!!.pnrSkeletonFlights)
    }

    @Test
    fun aSoftSyncRightAfterASyncIsSkippedAndOneAfterTheIntervalRuns() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val fetches = { backend.requests.count { it.path.endsWith("bookingDetails/codes") } }
        val synced = fetches()
        val soon = CoroutineScope(Dispatchers.Default).async { TestHost.worker(app, DataSynchronizationWorker::class.java).doWork() }
        TestHost.idleUntil(2_000) { soon.isCompleted }
        assertEquals(false to synced, soon.isCompleted to fetches())

        val component = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        DateTimeUtils.setCurrentMillisOffset(component.techConfig().timeoutSeconds * 1000L)
        val later = CoroutineScope(Dispatchers.Default).async { TestHost.worker(app, DataSynchronizationWorker::class.java).doWork() }
        TestHost.idleUntil { later.isCompleted }
        assertEquals(true to synced + 1, later.isCompleted to fetches())
    }

    @Test
    fun theSyncWorkerPutsTheServicesAnswerOverAStoredFlightThatDiffers() {
        val component = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
        component.appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("LH", "Lufthansa"), AirlineDB("LX", "Swiss")), 0L))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        fun stored() = component.appDatabase().flightDao().observeAllRels().blockingFirst().map { it.flight }.first { it.number == "1186" }
        // The stored flight moves away from the service's answer (a gate-change push stores gate Z25).
        Robolectric.buildService(GroupAppMessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "GATE_CHANGE")
            putString("flight", "LH/1186/${stored().date}/FRA/ZRH")
            putString("newGate", "Z25")
        }))
        TestHost.idleUntil { stored().departure.gate == "Z25" }
        assertEquals("Z25", stored().departure.gate)

        DateTimeUtils.setCurrentMillisOffset(component.techConfig().timeoutSeconds * 1000L)
        val sync = CoroutineScope(Dispatchers.Default).async { TestHost.worker(app, DataSynchronizationWorker::class.java).doWork() }
        TestHost.idleUntil { sync.isCompleted && stored().departure.gate == "A22" }
        DateTimeUtils.setCurrentMillisSystem()
        assertEquals("A22", stored().departure.gate)
    }
}
