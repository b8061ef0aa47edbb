package com.ixlelia.lhgroupapp

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import allflights.AllFlightsViewModel
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pnr.login.PnrLoginViewModel
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The sync the application starts on a login (app.datasync3.AuthStateSynchronizer): a booking
 * added by its code is fetched and shows on the trips tab with no sync worker run.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class LoginSyncTest {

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
    fun aPnrLoginSynchronizesTheAddedBooking() {
        // A stored flight refers to its airline's row (the airlines asset is not in the sources).
        (app.generatedComponent() as DaggerAppComponent.SingletonCImpl).appDatabase().airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("OS", "Austrian Airlines")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val login = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            PnrLoginViewModel::class.java)
        login.updateNumber("XYZ789")
        login.updateFirstName("John")
        login.updateLastName("Smith")
        login.submitCredentials()

        val trips = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            AllFlightsViewModel::class.java).getUiModelLiveData()
        trips.observeForever { }
        TestHost.idleUntil { trips.value?.upcomingFlights?.isNotEmpty() == true }
        assertTrue(trips.value!!.upcomingFlights.isNotEmpty())
    }
}
