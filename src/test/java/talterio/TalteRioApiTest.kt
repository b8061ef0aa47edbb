/*
 * Exercises the fare-teaser API over HTTP against a local backend server: the default airport
 * feeds the origins mapper, then one origin's offers are fetched with the mapped request body,
 * every call carrying the same market headers.
 */
package talterio

import app.home.mapper.DefaultAirportMapper
import app.home.mapper.StringHashMap
import app.home.mapper.TalteRioOriginsMapper
import app.home.mapper.TalteRioRequestMapper
import app.network.error.createService
import backend.BackendServer
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import prineno.TalteRioRequest
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The fare-teaser calls as the offers repository makes them (market headers, origins with the
 * market's default airport flagged, then the offers of one origin), against the backend stand-in.
 */
// Robolectric so that android.* classes (OkHttp and coroutines look for them) load in the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TalteRioApiTest {

    /**
     * JUnit 4 makes a new instance for each test, so each test gets its own server on a free
     * loopback port.
     */
    private val backend = BackendServer.start()

    /**
     * baseUrl ends without a slash; the path added here ends with one.
     */
    private val api: TalteRioApi = Retrofit.Builder()
        .client(OkHttpClient())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .createService("${backend.baseUrl}/service/", TalteRioApi::class.java)

    /**
     * For site "DE" this gives X-Portal-Site "DE" and X-Portal "de_DE"; the language stays "de"
     * whatever the site.
     */
    private fun headers(site: String) = StringHashMap().apply {
        put("X-Portal-Language", "de")
        put("X-Portal-Site", site)
        put("X-Portal", "de_$site")
    }

    @After
    fun stop() = backend.close()

    @Test
    fun germanMarketOffersFromMunichCheapestFirstAndUnknownOriginFails() = runBlocking {
        val airport = DefaultAirportMapper().map(api.getDefaultAirport(headers("DE")))
        val origins = TalteRioOriginsMapper().map(api.getRecommendedOrigins(headers("DE")), airport)

        assertEquals(listOf("FRA", "MUC"), origins.map { it.iataCode })
        assertEquals(listOf(true, false), origins.map { it.isDefaultAirport })
        assertEquals("München", origins[1].cityName)

        val body = TalteRioRequestMapper().map(TalteRioRequest("tp-1", "50", "2026-12-15T10:00:00", 60, "R"))
        val offers = api.postOffers(headers("DE"), "MUC", body)

        assertEquals("EUR", offers.currency)
        assertEquals("ROM", offers.talteRioOffers.first().city)
        assertEquals(listOf("ROM"), offers.talteRioOffers.filter { it.topDeal }.map { it.city })
        // With the first-city check above, this makes ROM the cheapest offer; a list of zero or
        // one offer passes trivially.
        assertTrue(offers.talteRioOffers.zipWithNext().all { (a, b) -> a.price <= b.price })
        // The prefix echoes the request's "50" and "R" and the origin MUC taken from the path.
        assertTrue(offers.decisionId.startsWith("50-MUC-R-"))

        // fail throws an AssertionError, which this catch does not take, so a successful answer
        // for ZRH fails the test.
        try {
            api.postOffers(headers("DE"), "ZRH", body)
            fail("ZRH is not a departure city of the German market")
        } catch (e: HttpException) {
            assertEquals(404, e.code())
        }
    }
}
