package allflights

import airline2.AirlineDB
import airline2.AirlinesWithTimestampsDB
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pnr.login.PnrLoginViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import com.ixlelia.lhgroupapp.start.StartTestApplication
import io.reactivex.rxjava3.schedulers.Schedulers
import hiltmap.HiltViewModelMap
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * J14: the trips tab's view model (from the app's Hilt map) over the bounds store and the stored
 * booking codes: nothing before a booking is added; a booking added by its code, whose flights are
 * not synchronised yet, shows as that code's placeholder card; synchronised bookings fill the upcoming
 * (earliest first) and past tabs, and a removed booking leaves the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AllFlightsTabTest {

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
    fun anAddedBookingWithoutSyncedFlightsShowsAsItsPlaceholderCard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val trips = HiltViewModelMap.viewModel(activity, AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        TestHost.idleUntil { model.value != null }
        assertEquals(emptyList<String>(), model.value!!.allFlightsList)

        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)
        login.updateNumber("XYZ789")
        login.updateFirstName("John")
        login.updateLastName("Smith")
        login.submitCredentials()
        TestHost.idleUntil { login.getLoginResult().value == ResultStatus.OK }
        assertEquals(ResultStatus.OK, login.getLoginResult().value)

        TestHost.idleUntil { model.value!!.allFlightsList.isNotEmpty() }
        assertEquals(listOf("XYZ789"), model.value!!.pnrSkeletonFlights.map { it.pnr })
        assertEquals(emptyList<Any>(), model.value!!.upcomingFlights)
    }

    @Test
    fun pastAndUpcomingBoundsFillTheirTabsInOrderAndARemovedBookingLeavesTheTab() {
        // A stored flight refers to its airline's row (the airlines asset is not in the sources).
        val component = app.generatedComponent()
        (component.javaClass.getDeclaredMethod("appDatabase").apply { isAccessible = true }.invoke(component) as AppDatabase).airlineDbSyncer()
            .syncAirlines(AirlinesWithTimestampsDB(null, listOf(AirlineDB("LH", "Lufthansa"), AirlineDB("LX", "Swiss"),
                AirlineDB("SN", "Brussels Airlines")), 0L))
            .subscribeOn(Schedulers.io()).blockingAwait()
        TestHost.storeBooking(app, "PST456", "Lena", "Huber")
        TestHost.storeBooking(app, "ABC123", "Anna", "Meier")
        val trips = HiltViewModelMap.viewModel(Robolectric.buildActivity(ComponentActivity::class.java).setup().get(),
            AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        TestHost.idleUntil { model.value?.upcomingFlights?.size == 2 }

        // Upcoming: the earliest bound first (ABC123 out, then back); past: PST456's flight.
        assertEquals(listOf("FRA", "ZRH"), model.value!!.upcomingFlights.map { trips.findBoundById(it.boundId)!!.originCode })
        assertEquals(listOf("PST456"), model.value!!.recentFlights.map { it.tripPnr })

        trips.removePnr("ABC123")
        TestHost.idleUntil { model.value!!.upcomingFlights.isEmpty() }
        assertEquals(emptyList<String>(), model.value!!.allFlightsList)
        assertEquals(listOf("PST456"), model.value!!.recentFlights.map { it.tripPnr })
    }
}
