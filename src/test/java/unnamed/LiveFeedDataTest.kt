/*
 * Runs the feed fetch and the flight search synchronously against a local backend server, captures
 * each callback's result, and checks that both name the same aircraft by its id.
 */
package unnamed

import backend.BackendServer
import com.dalrevio.sdk.internal.entity.FlightData
import com.dalrevio.sdk.internal.entity.SearchResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Data layer: the flight-radar SDK's feed fetch, parser and flight search against the backend stand-in. */
class LiveFeedDataTest {

    private val backend = BackendServer.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun feedParsesTheAircraftInViewAndSearchFindsOnlyALiveFlight() {
        var feed: Map<String, FlightData>? = null
        FeedFetchTask(FeedParser(), RequestClient(), backend.baseUrl + "/cysatix/feed?array=1&bounds=51.0,47.0,5.0,12.0&limit=300",
            object : FeedCallback {
                // Errors are thrown rather than recorded; if the task swallows them, feed stays
                // null and the !! below fails.
                override fun onFeedError(feedId: String, exception: Exception) = throw exception
                // Copied so that later changes to the task's own map cannot alter what is
                // asserted.
                override fun onFeedLoaded(hashMap: HashMap<String, FlightData>, fullCount: Int) { feed = HashMap(hashMap) }
            }).run()
        // Sorted as strings, "LH100" < "LH1170" < "LH1234", so the assertions do not rely on the
        // parser's map order.
        val inView = feed!!.values.sortedBy { it.flightNumber }
        assertEquals(listOf("LH100", "LH1170", "LH1234"), inView.map { it.flightNumber })
        val lh100 = inView.first()
        assertEquals(listOf("D-AIDB", "DLH100", "FRA", "MUC"), listOf(lh100.registration, lh100.callSign, lh100.from, lh100.to))
        assertEquals(49.31, lh100.geoPos.latitude, 1e-9)
        assertTrue(inView[1].groundTraffic)

        // Each call runs its own request to completion; result!! fails if neither callback set it.
        fun search(query: String): List<SearchResponse.SearchResponseData> {
            var result: SearchResponse? = null
            RequestTask(query, RequestConfig(), RequestClient(), backend.baseUrl + "/cysatix/search?query=" + query + "&device=android",
                object : SearchCallback {
                    override fun onFailure(exception: Exception) = throw exception
                    override fun onResult(searchResponse: SearchResponse) { result = searchResponse }
                }).run()
            return result!!.flightsLive
        }
        val found = search("LH100")
        assertEquals(listOf("3a1f0b15" to "D-AIDB"), found.filter { it.flightNumber == "LH100" }.map { it.id to it.aircraftRegistration })
        // The search's id must equal the feed's uniqueID for the same flight.
        assertEquals(lh100.uniqueID, found.first { it.flightNumber == "LH100" }.id)
        // An unknown flight gives an empty live list, not an error.
        assertTrue(search("XY999").isEmpty())
    }
}
