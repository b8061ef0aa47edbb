package allflights

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import app.pnr.login.PnrLoginViewModel
import app.status.ResultStatus
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltViewModelMap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * J14: the trips tab's view model (from the app's Hilt map) over the bounds store and the stored
 * booking codes: nothing before a booking is added; a booking added by its code, whose flights are
 * not synchronised yet, shows as that code's placeholder card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AllFlightsTabTest {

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
    fun anAddedBookingWithoutSyncedFlightsShowsAsItsPlaceholderCard() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val trips = HiltViewModelMap.viewModel(activity, AllFlightsViewModel::class.java)
        val model = trips.getUiModelLiveData()
        model.observeForever { }
        settle { model.value != null }
        assertEquals(emptyList<String>(), model.value!!.allFlightsList)

        val login = HiltViewModelMap.viewModel(activity, PnrLoginViewModel::class.java)
        login.updateNumber("XYZ789")
        login.updateFirstName("John")
        login.updateLastName("Smith")
        login.submitCredentials()
        settle { login.getLoginResult().value == ResultStatus.OK }
        assertEquals(ResultStatus.OK, login.getLoginResult().value)

        settle { model.value!!.allFlightsList.isNotEmpty() }
        assertEquals(listOf("XYZ789"), model.value!!.pnrSkeletonFlights.map { it.pnr })
        assertEquals(emptyList<Any>(), model.value!!.upcomingFlights)
    }
}
