package com.ixlelia.lhgroupapp.profile.serviceCard

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.config4.AppConfigInitializer
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.HiltHostActivity
import hiltmap.TestHost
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
 * Service card: the service card's view model (from the app's Hilt map) loads a card not stored
 * yet through its repository (its first publish finds none and retries once), which first exchanges the
 * OneID token for the STAT cookie; without a session the exchange is refused, so no card is requested and
 * the error screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class ServiceCardLoadTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun startApp() {
        backend = TestHost.start(app) { listOf(AppConfigInitializer.ONE_ID_BASE_URL to "$it/oneid/") }
    }

    @After
    fun stopBackend() = TestHost.stop(backend)

    @Test
    fun retryWithoutASessionLoadsNoCardAndShowsTheErrorScreen() {
        val activity = Robolectric.buildActivity(HiltHostActivity::class.java).setup().get()
        val serviceCard = ViewModelProvider(activity)[ServiceCardViewModel::class.java]

        serviceCard.sendEvent(ServiceCardEvent.OnInit(false))
        TestHost.idleUntil { serviceCard.state.value?.showErrorScreen == true }

        assertTrue(serviceCard.state.value!!.showErrorScreen)
        assertEquals(1, backend.requests.count { it.path.endsWith("token/exchange") })
        assertEquals(0, backend.requests.count { it.path.contains("/dsc/") })

        // The screen itself builds its view model through the app's factory and opens with its toolbar.
        assertTrue(TestHost.textsShowing(TestHost.open(ServiceCardFragment()), "Close").contains("Close"))
    }
}
