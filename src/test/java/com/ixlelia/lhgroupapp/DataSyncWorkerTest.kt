package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import allflights.AllFlightsViewModel
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pnr.login.PnrLoginViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import com.ixlelia.lhgroupapp.worker.DataSynchronizationWorker
import hiltmap.HiltViewModelMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The background synchronization: a booking added by its code is fetched from the bookings service
 * when the sync worker (from the app's worker factory) runs, and its flights show on the trips tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class DataSyncWorkerTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = BackendServer.start()
        app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
    }

    @After
    fun stopBackend() {
        backend.close()
    }

    private fun settle(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theSyncWorkerStoresTheFlightsOfAnAddedBooking() {
        // The airlines the app ships (its init/airlines.json asset, not in the sources) through the app's airline sync:
        // a stored flight refers to its airline's row.
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("OS", "Austrian Airlines")), 0L))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingAwait()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)
        login.updateNumber("XYZ789")
        login.updateFirstName("John")
        login.updateLastName("Smith")
        login.submitCredentials()
        settle { login.getLoginResult().value == ResultStatus.OK }
        assertEquals(ResultStatus.OK, login.getLoginResult().value)

        val worker = TestHost.worker(app, DataSynchronizationWorker::class.java)
        runBlocking { withContext(Dispatchers.Default) { worker.doWork() } }
        assertEquals(1, backend.requests.count { it.method == "POST" && it.path.endsWith("bookingDetails/codes") })

        val trips = HiltViewModelMap.viewModel(activity, AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        settle { model.value?.upcomingFlights?.isNotEmpty() == true }
        assertTrue(model.value!!.upcomingFlights.isNotEmpty())
        assertEquals(emptyList<Any>(), model.value!!.pnrSkeletonFlights)
    }
}
