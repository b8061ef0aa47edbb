package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.geometry.LatLng
import java.util.Locale

/** An entry of the search results or recent searches. */
abstract class SearchResult

/** A POI found by a search. */
class SearchResultPOI(val poi: POI) : SearchResult() {
    override fun equals(other: Any?) = other is SearchResultPOI && other.poi == poi
    override fun hashCode() = poi.hashCode()
}

/** A keyword offered by autocomplete for the text typed. */
class SearchSuggestion(val searchSuggestion: String) : SearchResult() {
    override fun equals(other: Any?) = other is SearchSuggestion && other.searchSuggestion == searchSuggestion
    override fun hashCode() = searchSuggestion.hashCode()
}

/** The venue's search indices: POIs by keyword, by programmatic keyword and by id. */
class SearchIndices(
    val keywordIndex: Map<String, List<POI>>,
    val programmaticSearchKeywordIndex: Map<String, List<POI>>,
    val poiIDIndex: Map<String, POI>
)

/** A search as the user (or the app) asked for it, with where the map was at the time. */
class ProximitySearchQuery(
    val query: String?,
    val searchSuggestions: List<SearchSuggestion>?,
    val center: LatLng,
    val ordinal: Int,
    val currentLocation: LLLocation?,
    val hideSearchSuggestions: Boolean,
    val locale: Locale,
    val searchMethod: String?,
    val isUserInitiated: Boolean,
    val doExpandQueriesDespiteExactMatch: Boolean
) {
    fun requireQuery(): String = query ?: throw IllegalStateException("ProximitySearchQuery has no query")
}
