package com.ixlelia.lhgroupapp

import airport2.LocationType
import airportchooser.AirportChooserArgs
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.airport.AirportChooserFragment
import com.ixlelia.lhgroupapp.airport.presentation.chooser.AirportChooserType
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Airport chooser: after the sync's MDS step (AirportDataRefreshInteractor from the app
 * component) has stored the airports the airports service (the backend stand-in) sends, the
 * chooser, opened in an activity of the app component (it injects itself in onAttach, as in
 * MainActivity), lists them, leaving out the airport already chosen for the other field. Without the
 * airports service, the sync fills the empty table from the bundled file (init/airports.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AirportChooserTest {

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
    fun listsTheRefreshedAirportsWithoutTheExcludedOne() {
        // The sync runs its steps off the main thread (Room refuses the main thread).
        assertTrue(component.airportDataRefreshInteractor().refresh().subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS))
        // The table was filled from the bundled file first, so only the changes since its timestamp are asked for.
        assertEquals("2024-01-01T00:00:00Z", backend.requests.single { it.path == "mds/v2/airports" }.query["modification_after"])

        val activity = TestHost.open(AirportChooserFragment().apply {
            arguments = AirportChooserArgs(AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO,
                SelectedAirport("FRA", "DE", LocationType.AIRPORT), "To", 0).toBundle()
        })

        val lines = TestHost.textsShowing(activity, "Zurich")
        assertTrue("the stored airports are listed: $lines", lines.any { "Munich" in it } && lines.any { "Zurich" in it })
        assertFalse("the excluded airport is left out: $lines", lines.any { "Frankfurt" in it })
    }

    @Test
    fun withoutTheAirportsServiceTheSyncStoresTheBundledAirports() {
        backend.close()
        assertTrue(component.airportDataRefreshInteractor().refresh().subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS))

        val stored = component.airportRepositoryImpl().getAll().subscribeOn(Schedulers.io()).blockingFirst()
        assertEquals(listOf("BRU", "FRA", "MUC", "VIE", "ZRH"), stored.map { it.iataCode }.sorted())
    }
}
