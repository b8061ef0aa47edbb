package com.dorvomex.sdk.llpublic

import com.dorvomex.sdk.llprivate.buildIndices
import com.dorvomex.sdk.llprivate.llFaultTolerantCoroutineExceptionHandler
import com.dorvomex.sdk.llprivate.loadPOIs
import com.dorvomex.sdk.llprivate.loadVenue
import com.dorvomex.sdk.llprivate.search
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Searches a venue's points of interest without a map: the venue's newest version is loaded (from the
 * device, or from the server and kept), and a query (lists of terms that must all match) is answered
 * with the matching POIs. An unknown venue, or a failure to load it, goes to the failure callback.
 */
class LLPOIDatabase {
    fun getSearchResults(
        venueID: String, queries: List<List<String>>, a: Any?, b: Any?, c: Any?, locale: Locale,
        callback: LLOnGetSearchResultsCallback
    ) {
        CoroutineScope(Dispatchers.IO).launch(llFaultTolerantCoroutineExceptionHandler) {
            val result = runCatching {
                val venueIDLowerCased = venueID.lowercase(Locale.ROOT)
                val entry = LLVenueDatabase().getVenueList()[venueIDLowerCased]
                    ?: throw IllegalArgumentException("Unknown venue $venueID")
                val venue = loadVenue(venueIDLowerCased, entry.assetVersion, entry.files)
                val pois = loadPOIs(venue.id, venue.assetVersion, venue.buildings, venue.queueTypes, venue.venueFiles, locale)
                search(buildIndices(pois).keywordIndex, queries, locale).map { LLPOI(it.poi.id) }
            }
            result.onSuccess { callback.successCallback(it) }.onFailure { callback.failureCallback(it) }
        }
    }
}
