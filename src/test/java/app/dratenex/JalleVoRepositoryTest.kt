/*
 * Builds the repository behind the security waiting-times screen from the app's own parts, with
 * only the HTTP client and base URL local to the test. ConfigStrings.baseUrl is pointed at a local
 * BackendServer. Remote config and feature config feed ServiceUrls, and NetworkModule's Retrofit
 * builder together with ApiServiceFactory creates the service. The tests fetch an airport's
 * terminals and check the mapped checkpoints and the recorded path, or check that an airport the
 * server does not serve fails with a 404. setUp runs again before each test, so each test gets its
 * own server.
 */
package app.dratenex

import app.config5.ConfigStrings
import app.config5.FeatureConfig
import app.config5.FeatureFlags
import app.executor.AppExecutors
import app.firebase2.DefaultFeatureFlags
import app.firebase2.FirebaseRemoteConfigSource
import app.firebase2.RemoteConfigHandler
import app.json.FallbackJsonParser
import app.json3.MoshiJsonConverter
import app.logging2.ErrorReporter
import app.network.di.NetworkModule
import app.network.error.ErrorBodyParser
import app.network.error.ErrorHandlingCallAdapterFactory
import app.network.error.HttpErrorMapper
import app.network.error.ServiceUrls
import app.network2.ApiServiceFactory
import app.performance2.PerformanceTracer
import availability.AvailabilityStatus
import backend.BackendServer
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/**
 * Security waiting times: the repository the waiting-times screen reads, built on the service
 * the app's ApiServiceFactory creates, fetches an airport's terminals from the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class JalleVoRepositoryTest {

    private lateinit var backend: BackendServer
    private lateinit var repository: JalleVoRepository

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Set on a shared object before any network part is built, so the service URLs lead to
        // this test's server.
        ConfigStrings.baseUrl = backend.baseUrl
        // The same overridden flags go to both the remote-config handler and the feature config.
        val flags = FeatureFlags.OverriddenFeatureFlags()
        // One thread backs all five executor slots, so work given to any of them runs in order on
        // that thread.
        val executor = Executors.newSingleThreadExecutor()
        val remoteConfig = RemoteConfigHandler(
            AppExecutors(executor, executor, executor, executor, executor),
            FirebaseRemoteConfig.getInstance(), flags, PerformanceTracer(FirebasePerformance.getInstance())
        )
        val featureConfig = FeatureConfig(
            DefaultFeatureFlags(), FirebaseRemoteConfigSource(remoteConfig), flags,
            FallbackJsonParser(MoshiJsonConverter(), ErrorReporter)
        )
        val serviceUrls = ServiceUrls(featureConfig)
        val network = NetworkModule()
        // The builder gets the service URLs and the error-handling adapter, so HTTP failures pass
        // through HttpErrorMapper.
        val retrofitBuilder = network.provideRetrofitBuilder(
            OkHttpClient(),
            serviceUrls,
            network.provideMoshiConverterFactory(Moshi.Builder().build()),
            ErrorHandlingCallAdapterFactory(network.provideTlsConfig(), HttpErrorMapper(ErrorBodyParser()))
        )
        repository = JalleVoRepository(ApiServiceFactory.createService(retrofitBuilder, serviceUrls), JalleVoMapper())
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun terminalsOfTheAirportComeWithTheirCheckpointsAndWaitingTimes() {
        val terminals = repository.fetchTerminals("FRA").blockingGet()

        assertEquals(listOf("Terminal 1", "Terminal 2"), terminals.map { it.name })
        // Checkpoints are found by name, so their order in the response does not matter. Area A
        // maps to MEDIUM with a range of 10 to 20.
        val areaA = terminals[0].checkpoints.first { it.name == "Area A" }
        assertEquals(AvailabilityStatus.MEDIUM, areaA.waitingTimeIndicator)
        assertEquals(10, areaA.minTime)
        assertEquals(20, areaA.maxTime)
        assertEquals(AvailabilityStatus.CLOSED, terminals[1].checkpoints.first { it.name == "Area E" }.waitingTimeIndicator)
        // The path is matched exactly, which shows that the airport code is placed in the URL
        // path.
        assertTrue(backend.requests.any { it.path == "mds/v2/airports/FRA/security" })
    }

    @Test
    fun anAirportWithoutWaitingTimesFails() {
        // runCatching turns the thrown error into a value. Only its text is checked for 404,
        // because the mapped exception type is not asserted.
        val error = runCatching { repository.fetchTerminals("ZRH").blockingGet() }.exceptionOrNull()

        assertTrue(error.toString(), error.toString().contains("404"))
    }
}
