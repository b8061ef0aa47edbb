/*
 * Fetches a booking's boarding passes from a local BackendServer through a plain Retrofit API that
 * uses the Moshi converter and the RxJava 3 adapter, without the app's error mapping.
 * BoardingPassMapper then turns the response into the app's passes. The pass's page is loaded with
 * the same OkHttp client the API uses. Each test instance starts its own server, and tearDown
 * closes it.
 */
package app.boardingpass4

import backend.BackendServer
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequestBooking
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/** The boarding passes of a booking are fetched from the service and mapped to the app's passes. */
class BoardingPassFetchTest {

    private val backend = BackendServer.start()
    private val http = OkHttpClient()
    private val api = Retrofit.Builder()
        .baseUrl(backend.baseUrl + "/")
        .client(http)
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
        .create(BoardingPassApi::class.java)

    @After
    fun tearDown() = backend.close()

    @Test
    fun passOfTheNamedPassengerIsFetchedMappedAndItsPageLoads() {
        // The booking code is sent in lower case, while the mapped pass is expected to carry it in
        // upper case.
        val request = BoardingPassPnrRequest(
            listOf(BoardingPassPnrRequestBooking("abc123", "Anna", "Meier", isGroupBooking = false, hash = "h")),
            "en"
        )

        val passes = BoardingPassMapper().map(api.submitPnr(request).blockingGet())

        // One booking with one named passenger yields exactly one pass.
        assertEquals(1, passes.size)
        val pass = passes.single()
        assertEquals("ABC123", pass.pnr)
        assertEquals("LH", pass.flightAirlineIataCode)
        assertEquals("400", pass.flightNumber)
        assertEquals("Anna", pass.firstName)
        // The page is fetched from the URL that the mapper produced, so this also checks that the
        // URL leads to the server. use closes the response after its body has been read.
        val page = http.newCall(Request.Builder().url(pass.htmlUrl).build()).execute().use { it.body!!.string() }
        assertTrue(page, page.contains("Anna Meier"))
    }
}
