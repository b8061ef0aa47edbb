package com.ixlelia.lhgroupapp

import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import com.ixlelia.lhgroupapp.velteTraPackage.details.VelteTraDetailsFragment
import hiltmap.RecordingNavigator
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The airport services page, reached from the tabs as the navigator goes there
 * (NavigationActions.velteTra: the bound only, so the first airport), injected by the app component
 * (its view model from the injected assisted factory), shows the first airport of a stored bound and its services.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AirportServicesPageTest {

    private lateinit var backend: BackendServer
    private val app: StartTestApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun start() {
        backend = TestHost.start(app)
    }

    @After
    fun stop() = TestHost.stop(backend)

    @Test
    fun thePageShowsTheServicesOfTheBoundsFirstAirport() {
        TestHost.storeBooking(app, "XYZ789", "John", "Smith")
        val bound = TestHost.storedBound(app, "XYZ789")
        val nav = NavHostController(app).apply {
            navigatorProvider.addNavigator("fragment", RecordingNavigator("fragment"))
            navigatorProvider.addNavigator("dialog", RecordingNavigator("dialog"))
            setGraph(R.xml.nav_graph)
        }
        nav.navigate(NavigationActions.velteTra(bound.id))
        assertEquals(R.id.velteTraDetailsFragment, nav.currentDestination?.id)

        val activity = TestHost.open(VelteTraDetailsFragment().apply { arguments = nav.currentBackStackEntry?.arguments })

        val lines = TestHost.textsShowing(activity, "(MUC)")
        assertTrue("$lines", lines.any { it.startsWith("Services at") && it.endsWith("(MUC)") })
        assertTrue("$lines", lines.any { it.endsWith("that make your journey easier") })
        // MUC's services for the flight leaving it, as the airports service lists them; its First Class lounge offers the booking.
        assertTrue("$lines", listOf("Priority security lane", "First Class lounge", "Book departure services").all { it in lines })
    }
}
