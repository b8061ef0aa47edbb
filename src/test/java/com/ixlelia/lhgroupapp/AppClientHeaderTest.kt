package com.ixlelia.lhgroupapp

import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.ixlelia.lhgroupapp.start.StartTestApplication
import hiltmap.TestHost
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * P01 network: the app client is HttpClientFactory's standard client, so a backend request of a
 * job (the sync's airport refresh, J25) carries the Akamai sensor header besides the user agent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StartTestApplication::class)
class AppClientHeaderTest {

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
    fun backendRequestCarriesTheSensorHeader() {
        assertTrue(component.airportDataRefreshInteractor().refresh().subscribeOn(Schedulers.io())
            .blockingAwait(20, TimeUnit.SECONDS))
        val headers = backend.requests.first { it.path == "mds/v2/airports" }.headers.mapKeys { it.key.lowercase() }
        assertTrue("$headers", headers["x-acf-sensor-data"].orEmpty().startsWith("1;${app.packageName};"))
        assertTrue("$headers", headers.containsKey("user-agent"))
    }
}
