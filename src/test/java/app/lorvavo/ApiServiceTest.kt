/*
 * Files delayed-baggage reports through ApiService, which Retrofit builds with Moshi reflection
 * adapters against a BackendServer created with the test instance. A report with two bags is
 * answered with a url. The test fetches that page with the same OkHttp client and checks it names
 * the passenger, the second bag tag and the route. A report with no bags must be refused with HTTP
 * status 400, which Retrofit raises as HttpException from the suspend call.
 */
package app.lorvavo

import app.network.error.createService
import backend.BackendServer
import com.ixlelia.lhgroupapp.baggage.api.delayed.BravoLioFlight
import com.ixlelia.lhgroupapp.baggage.api.delayed.BravoLioRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/** A delayed-baggage report is filed and answered with the page the app then opens. */
// Robolectric so that android.* classes (OkHttp and coroutines look for them) load in the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceTest {

    private val backend = BackendServer.start()
    private val client = OkHttpClient()

    /**
     * KotlinJsonAdapterFactory lets Moshi handle Kotlin classes by reflection. The base url gets a
     * trailing slash because Retrofit rejects base urls that do not end in "/".
     */
    private val api: ApiService = Retrofit.Builder()
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .createService("${backend.baseUrl}/", ApiService::class.java)

    @After
    fun stop() = backend.close()

    /**
     * Builds a request that differs between calls only in its bag list.
     */
    private fun report(bags: List<String>) = BravoLioRequest(
        firstName = "Anna", lastName = "Muster", baggageList = bags, origin = "FRA", destination = "JFK",
        title = "Ms", seniorCard = "", flavor = "en-DE",
        itineraryFlights = listOf(BravoLioFlight("LH400", "LH", "LH", "Y")),
    )

    @Test
    fun reportIsFiledAndItsPageNamesThePassengerAndBags() = runBlocking {
        // requireNotNull throws IllegalArgumentException if the answer carries no url.
        val url = requireNotNull(api.fetchBravoLio(report(listOf("LH123456", "LH654321"))).url)

        // use closes the response after the body is read.
        val page = client.newCall(Request.Builder().url(url).build()).execute().use { it.body!!.string() }
        // The page itself is the assertion message, so a failure shows what was served.
        assertTrue(page, page.contains("Anna Muster"))
        assertTrue(page, page.contains("LH654321"))
        assertTrue(page, page.contains("FRA - JFK"))

        try {
            api.fetchBravoLio(report(emptyList()))
            // fail throws AssertionError, not HttpException, so it escapes the catch and fails the
            // test if the empty report is accepted.
            fail("a report without bags is refused")
        } catch (e: HttpException) {
            assertEquals(400, e.code())
        }
    }
}
