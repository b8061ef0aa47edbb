/*
 * Looks up an arrival gate and a departure gate as points of interest in an airport's POI database
 * and turns them into a pair of navigation points. Each lookup wraps the database's callback
 * search in a suspending call that resumes with the first hit, or with null. The two searches run
 * one after the other. If either gate is not found, the whole result is null rather than a partial
 * pair.
 */
package app.gates.navigation

import com.dorvomex.sdk.llpublic.LLNavigationPoint
import com.dorvomex.sdk.llpublic.LLNavigationPointForPOI
import com.dorvomex.sdk.llpublic.LLOnGetSearchResultsCallback
import com.dorvomex.sdk.llpublic.LLPOI
import com.dorvomex.sdk.llpublic.LLPOIDatabase
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import java.util.Locale

class GetGatesAsNavigationPointInteractor(private val database: LLPOIDatabase) {

    /**
     * Bridges the search callback to the coroutine. A failed search resumes with null just like an
     * empty one, so callers cannot tell the two apart.
     */
    private class SearchResultsCallback(private val continuation: CancellableContinuation<LLPOI?>) :
        LLOnGetSearchResultsCallback {
        override fun failureCallback(throwable: Throwable) {
            continuation.resume(null)
        }

        override fun successCallback(pois: List<LLPOI>) {
            continuation.resume(pois.firstOrNull())
        }
    }

    private suspend fun searchGatePoi(airportIataCode: String, gate: String): LLPOI? =
        suspendCancellableCoroutine { continuation ->
            val searchKey = "gate $gate"
            database.getSearchResults(
                airportIataCode,
                listOf(listOf(searchKey)),
                null,
                null,
                null,
                Locale.getDefault(),
                SearchResultsCallback(continuation)
            )
        }

    private suspend fun getGatesAsPOI(
        airportIataCode: String,
        arrivalGate: String,
        departureGate: String
    ): Pair<LLPOI, LLPOI>? {
        // Both gates are always searched before the results are checked
        val arrivalPoi = searchGatePoi(airportIataCode, arrivalGate)
        val departurePoi = searchGatePoi(airportIataCode, departureGate)
        // A found departure gate with a missing arrival gate still yields null.
        if (arrivalPoi == null || departurePoi == null) return null
        return Pair(arrivalPoi, departurePoi)
    }

    /**
     * The first element of the returned pair is the arrival point and the second is the departure
     * point, each built from its POI id.
     */
    suspend operator fun invoke(
        airportIataCode: String,
        arrivalGate: String,
        departureGate: String
    ): Pair<LLNavigationPoint, LLNavigationPoint>? {
        val gatesAsPoi = getGatesAsPOI(airportIataCode, arrivalGate, departureGate)
            ?: return null
        val arrivalPoint = LLNavigationPointForPOI(gatesAsPoi.first.id)
        val departurePoint = LLNavigationPointForPOI(gatesAsPoi.second.id)
        return Pair(arrivalPoint, departurePoint)
    }

    /** The gates under the order the airport map's view model passes them in. */
    suspend fun getGatesAsNavigationPoints(airportIataCode: String, departureGate: String, arrivalGate: String) =
        invoke(airportIataCode, arrivalGate, departureGate)
}
