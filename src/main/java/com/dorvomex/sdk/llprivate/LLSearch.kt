package com.dorvomex.sdk.llprivate

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Which navigation field a tapped search result fills. */
enum class LocationFieldToPopulate { Origin, Destination }

/** The most recent searches kept per venue. */
internal const val MAX_RECENT_SEARCHES = 20

private fun MutableMap<String, MutableList<POI>>.addKeyword(keyword: String, poi: POI) {
    val key = keyword.trim().lowercase(Locale.ROOT)
    if (key.isEmpty()) return
    val pois = getOrPut(key) { mutableListOf() }
    if (poi !in pois) pois.add(poi)
}

/**
 * The venue's search indices: each POI under its name, its category and its keywords (lower case);
 * hidden POIs are found only by id. Programmatic keywords go into their own index.
 */
internal fun buildIndices(pois: List<POI>): SearchIndices {
    val keywordIndex = mutableMapOf<String, MutableList<POI>>()
    val programmaticSearchKeywordIndex = mutableMapOf<String, MutableList<POI>>()
    for (poi in pois.filter { !it.isHidden }) {
        keywordIndex.addKeyword(poi.name, poi)
        keywordIndex.addKeyword(poi.category.substringAfterLast('.'), poi)
        poi.keywords.forEach { keywordIndex.addKeyword(it, poi) }
        poi.programmaticSearchKeywords.forEach { programmaticSearchKeywordIndex.addKeyword(it, poi) }
    }
    return SearchIndices(keywordIndex, programmaticSearchKeywordIndex, indexPOIsByID(pois))
}

internal fun indexPOIsByID(pois: List<POI>): Map<String, POI> = pois.associateBy { it.id }

internal fun combineKeywordIndices(a: Map<String, List<POI>>, b: Map<String, List<POI>>): Map<String, List<POI>> =
    (a.keys + b.keys).associateWith { (a[it].orEmpty() + b[it].orEmpty()).distinct() }

/**
 * The index keys a typed query may stand for: the keys that start with it or have a word that does.
 * An exact match stands alone unless the query is to be expanded anyway.
 */
internal fun autocomplete(trieKeys: Set<String>, query: String, doExpandQueriesDespiteExactMatch: Boolean, locale: Locale): List<String> {
    val q = query.trim().lowercase(locale)
    if (q.isEmpty()) return emptyList()
    if (!doExpandQueriesDespiteExactMatch && q in trieKeys) return listOf(q)
    return trieKeys.filter { key -> key.startsWith(q) || key.split(' ', '-', '/').any { it.startsWith(q) } }.sorted()
}

/** The POIs that match one of the queries, each a list of keys that must all match; in index order, once each. */
internal fun search(keywordIndex: Map<String, List<POI>>, queries: List<List<String>>, locale: Locale): List<SearchResultPOI> {
    val found = LinkedHashSet<POI>()
    for (terms in queries) {
        val matches = terms.map { keywordIndex[it.trim().lowercase(locale)].orEmpty().toSet() }
        if (matches.isEmpty()) continue
        found.addAll(matches.reduce { acc, set -> acc intersect set })
    }
    return found.map { SearchResultPOI(it) }
}

/** "poi:<id>" asks for one POI by id, hidden ones included. */
internal fun maybeExtractHiddenPOIIDFromQuery(query: String?): String? =
    query?.trim()?.takeIf { it.startsWith("poi:", ignoreCase = true) }?.substring(4)?.trim()?.takeIf { it.isNotEmpty() }

/** "about:" opens the SDK's about dialog. */
internal fun tryExtractAboutColon(query: String?): Boolean = query?.trim()?.equals("about:", ignoreCase = true) == true

/** Short queries wait longer for the next keystroke. */
internal fun debounceTimeForQuery(query: String?): Long = when (query?.length ?: 0) {
    0, 1 -> 500L
    2 -> 300L
    else -> 150L
}

/** A function that runs [function] with the last value it got once no further call came for [intervalMs]. */
internal fun <T> debounceFunctionFactory(intervalMs: Long, function: (T) -> Unit): (T, CoroutineScope) -> Unit {
    var job: Job? = null
    return { value: T, coroutineScope: CoroutineScope ->
        job?.cancel()
        job = coroutineScope.launch {
            delay(intervalMs)
            function(value)
        }
    }
}

internal fun LLViewModel.logSearchAnalyticsEvent(llAction: LLAction.LogSearchAnalyticsEvent) {
    LLViewModelDebounceLogSearchAnalyticsEventFunction(this).invoke(llAction)
}

/** Puts the result first (moving it if it was there already), keeping the most recent MAX_RECENT_SEARCHES. */
internal fun maybePrependToRecentSearches(searchResult: SearchResult, recentSearches: List<SearchResult>): List<SearchResult> =
    (listOf(searchResult) + recentSearches.filter { it != searchResult }).take(MAX_RECENT_SEARCHES)

internal fun maybePrependToRecentSearches(searchResults: List<SearchResult>, recentSearches: List<SearchResult>): List<SearchResult> =
    searchResults.reversed().fold(recentSearches) { acc, searchResult -> maybePrependToRecentSearches(searchResult, acc) }

internal fun recentSearchesObjToJSON(recentSearches: List<SearchResult>): String = JsonArray().apply {
    recentSearches.forEach { searchResult ->
        add(JsonObject().apply {
            when (searchResult) {
                is SearchResultPOI -> addProperty("poiID", searchResult.poi.id)
                is SearchSuggestion -> addProperty("searchSuggestion", searchResult.searchSuggestion)
            }
        })
    }
}.toString()

/** The saved recent searches; a POI the venue no longer has is dropped. */
internal fun recentSearchesJSONToObj(json: String, poisByID: Map<String, POI>): List<SearchResult> =
    JsonParser.parseString(json).asJsonArray.mapNotNull { element ->
        val entry = element.asJsonObject
        when {
            entry.has("poiID") -> poisByID[entry.get("poiID").asString]?.let { SearchResultPOI(it) }
            entry.has("searchSuggestion") -> SearchSuggestion(entry.get("searchSuggestion").asString)
            else -> null
        }
    }

internal fun queueSubtypesObjToJSON(queueSubtypes: List<QueueSubtype>): String =
    JsonArray().apply { queueSubtypes.forEach { add(it.id) } }.toString()

/** The saved subtypes that the queue type still has. */
internal fun queueSubtypesJSONToObj(json: String, queueSubtypes: List<QueueSubtype>): List<QueueSubtype> {
    val ids = JsonParser.parseString(json).asJsonArray.map { it.asString }
    return queueSubtypes.filter { it.id in ids }
}
