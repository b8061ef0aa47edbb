/*
 * Starts the app against the test BackendServer, runs the airport data refresh to completion, then
 * reads the airline table once and checks that it holds exactly the four expected IATA codes.
 */
package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * At a first start the sync's MDS step (airlines, airports, lounges) fills the empty airline table from the airlines
 * file the app ships (init/airlines.json).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class BundledAirlinesTest {

    @Test
    fun aFirstStartSeedsTheAirlinesFromTheBundledFile() {
        val app: StartTestApplication = ApplicationProvider.getApplicationContext()
        // use closes the backend when the block ends, even if an assertion fails.
        BackendServer.start().use { backend ->
            app.start(StartTestApplication.TEST_CERTIFICATE, StartTestApplication.TEST_CERTIFICATE, backend)
            val component = app.generatedComponent() as DaggerAppComponent.SingletonCImpl
            // blockingAwait holds the test until the refresh completes, so the table is read only
            // after seeding.
            component.airportDataRefreshInteractor().refresh().subscribeOn(Schedulers.io()).blockingAwait()

            val airlines = component.appDatabase().airlineDbSyncer().observeAirlines().blockingFirst()
            // Sorting makes the check independent of the order the rows are emitted in.
            assertEquals(listOf("LH", "LX", "OS", "SN"), airlines.map { it.iataCode }.sorted())
        }
    }
}
