package com.dorvomex.sdk.llpublic

import java.util.Locale

/**
 * Stand-in for the indoor-maps SDK's point-of-interest search: the gates of the stand-in venues
 * (LLVenueDatabase), piers A to E with gates 1 to 60, named "Gate A12"; a query matches the POIs whose
 * name equals each term of one term list (case-insensitive). An unknown venue fails.
 */
class LLPOIDatabase {
    fun getSearchResults(
        venueID: String, queries: List<List<String>>, a: Any?, b: Any?, c: Any?, locale: Locale,
        callback: LLOnGetSearchResultsCallback
    ) {
        val venue = venueID.lowercase(Locale.ROOT)
        if (venue !in LLVenueDatabase.VENUES) {
            callback.failureCallback(IllegalArgumentException("Unknown venue $venueID"))
            return
        }
        val gates = ('A'..'E').flatMap { pier -> (1..60).map { "Gate $pier$it" } }
        val found = gates.filter { name -> queries.any { terms -> terms.all { name.equals(it, ignoreCase = true) } } }
        callback.successCallback(found.map { LLPOI("$venue-${it.removePrefix("Gate ")}") })
    }
}
