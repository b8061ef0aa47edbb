/*
 * Runs debounced searches for the view model. proximitySearch cancels any active search job and
 * launches a new one. That job waits a delay chosen from the query, then sends the query to the
 * about dialog, a hidden-POI lookup or the full search. The full search reuses cached suggestion
 * and result pairs keyed by the query text. Otherwise it autocompletes against the keyword index
 * keys and searches the index with each suggestion, and the pair is written back to the cache
 * through a dispatched action. The two fields, holding the running job and its query, are shared
 * between proximitySearch and the cancel method.
 */
package com.dorvomex.sdk.llprivate

import android.app.Application
import android.util.Log
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

class SearchController(val llViewModel: LLViewModel) {

    /**
     * Query text of the running job, used only in the cancel log; it is cleared on cancel but not
     * when a job completes normally.
     */
    private var backgroundSearchInProgress: String? = null
    private var backgroundSearchJobInProgress: Job? = null

    /**
     * Wraps each match in order, one suggestion per match; duplicates are kept and an empty input
     * gives an empty list.
     */
    internal fun createSearchSuggestions(uniqueMatches: List<String>): List<SearchSuggestion> {
        val searchSuggestions = mutableListOf<SearchSuggestion>()
        uniqueMatches.forEach { match ->
            searchSuggestions.add(SearchSuggestion(match))
        }
        return searchSuggestions
    }

    internal suspend fun handleQueryOnBackgroundThread(proximitySearchQuery: ProximitySearchQuery) {
        // State is read once here, so every later step uses this snapshot even if the state
        // changes while the search runs; it throws if llState holds no value.
        val state: LLState = llViewModel.llState.value!!

        var searchSuggestions: List<SearchSuggestion>? = null
        var finalUniqueResults: List<SearchResultPOI>? = null

        val searchResultCache = state.resultCache
        withContext(Dispatchers.Default) {

            // Preset suggestions take priority over the query text, so autocomplete and the cache
            // lookup are both skipped, though the results are still cached below when query is
            // non-null.
            if (proximitySearchQuery.searchSuggestions != null) {
                // The user already chose search suggestions, so the search for results bypasses autocomplete
                Log.d("mapsdk", "Search already has searchSuggestions so bypassing autocomplete call (user tapped enter to search across all searchSuggestions)")
                searchSuggestions = proximitySearchQuery.searchSuggestions
            } else {
                val query = proximitySearchQuery.requireQuery()
                Log.d("mapsdk", "Search began for |$query|")
                // A cache hit supplies both the suggestions and the results, so the search below
                // is skipped unless the cached results are empty.
                if (searchResultCache.containsKey(query)) {
                    // Use the cached autocomplete results (and cached search results too)
                    Log.d("mapsdk", "Search found cache hit for |$query|")
                    searchSuggestions = searchResultCache.getValue(query).first
                    finalUniqueResults = searchResultCache.getValue(query).second
                } else {
                    // Perform autocomplete
                    Log.d("mapsdk", "Search found no cache hit for |$query| so will find Search Suggestions by calling autocomplete")
                    withContext(Dispatchers.Default) {
                        val trieKeys = state.keywordIndex!!.keys
                        val suggestedAutocompleteResults =
                            autocomplete(
                                trieKeys,
                                query,
                                proximitySearchQuery.doExpandQueriesDespiteExactMatch,
                                proximitySearchQuery.locale
                            )
                        searchSuggestions =
                            createSearchSuggestions(suggestedAutocompleteResults)
                        yield()
                    }
                }
            }

            // The search runs when the results are null or empty, which includes a cache hit whose
            // stored results are empty: a cached entry of ([a], []) is searched again with [[a]]
            // and then rewritten.
            if (finalUniqueResults?.isNotEmpty() != true) {
                if (searchSuggestions != null && searchSuggestions!!.isNotEmpty()) {
                    // Perform search
                    var processedKeywordIndex = state.keywordIndex!!
                    // Needs programmaticSearchKeywordIndex to be non-null, or the !! throws.
                    if (proximitySearchQuery.searchMethod == "customAction") {
                        // Custom action searches also match the programmatic search keywords
                        processedKeywordIndex =
                            combineKeywordIndices(
                                processedKeywordIndex,
                                state.programmaticSearchKeywordIndex!!
                            )
                    }
                    // Each suggestion becomes its own one-element list, so search gets one term
                    // group per suggestion rather than one combined group.
                    val suggestions = searchSuggestions!!.map { searchSuggestion ->
                        listOf(searchSuggestion.searchSuggestion)
                    }
                    finalUniqueResults = search(
                        processedKeywordIndex,
                        suggestions,
                        proximitySearchQuery.locale
                    )
                    yield()

                    // Cache the results
                    proximitySearchQuery.query?.let { query ->
                        searchResultCache.toMutableMap().apply {
                            this[query] = Pair(searchSuggestions!!, finalUniqueResults!!)
                        }.apply {
                            llViewModel.dispatchAction(LLAction.SetSearchResultCache(this))
                        }
                    }
                }
            }
        }

        // Hiding only blanks the suggestions; the results are still passed on.
        if (proximitySearchQuery.hideSearchSuggestions) {
            searchSuggestions = emptyList()
        } else {
            searchSuggestions = searchSuggestions ?: emptyList()
        }
        finalUniqueResults = finalUniqueResults ?: emptyList()

        // All actions are collected and sent in a single dispatch, in this order: the result
        // update, the walk-time start, then the optional highlight and recent-search actions.
        val actionsResults = mutableListOf<LLAction>()
        val actions =
            actionsForMaybeUpdateSearchResults(searchSuggestions!!, finalUniqueResults!!, state.isNavigationInputDisplayed)
        actionsResults.addAll(actions)
        actionsResults.addAll(
            actionsForMaybeCalculateWalkTimesStart(
                state.currentLocation,
                finalUniqueResults!!.map { searchResultPOI -> searchResultPOI.poi })
        )
        // This applies only when preset suggestions are hidden: the result POIs are highlighted
        // using the current camera position, and those suggestions are added to recent searches.
        if (proximitySearchQuery.hideSearchSuggestions && proximitySearchQuery.searchSuggestions != null) {
            val cameraPosition = llViewModel.mapboxMap.cameraPosition
            actionsResults.addAll(actionsForHighlightingPOIsForSuggestedLocations(llViewModel,state,cameraPosition,finalUniqueResults!!.map{ searchResultPOI: SearchResultPOI  -> searchResultPOI.poi}))
            actionsResults.add(LLAction.AddSearchSuggestionsToRecentSearches(proximitySearchQuery.searchSuggestions))
        }
        llViewModel.dispatchMultipleActions(actionsResults)
    }

    /**
     * Cancellation is cooperative: the cancelled job's finally block still dispatches
     * ProximitySearchFinish. The job field itself is left pointing at the cancelled job.
     */
    internal fun maybeCancelBackgroundSearchJobInProgress() {
        if(backgroundSearchJobInProgress?.isActive == true) {
            Log.d("mapsdk", "Canceling search |${backgroundSearchInProgress}|")
            backgroundSearchJobInProgress?.cancel()
            backgroundSearchInProgress = null
        }
    }

    /**
     * Builds a new cache from nothing and runs on the caller's thread. Autocomplete uses the
     * default locale, while search uses the application's locale. A null primer dispatches an
     * empty map, and a repeated query overwrites its earlier entry.
     */
    fun primeSearchResultCache(llViewModel: LLViewModel, cachePrimer: List<String>?) {
        val primedSearchResultCache = mutableMapOf<String, Pair<List<SearchSuggestion>, List<SearchResultPOI>>>()
        if (cachePrimer != null) {
            for (query in cachePrimer) {
                // Perform autocomplete
                val trieKeys = llViewModel.llState.value!!.keywordIndex!!.keys
                val locale = Locale.getDefault()
                val suggestedAutocompleteResults =
                    autocomplete(
                        trieKeys,
                        query,
                        false,
                        locale
                    )
                val searchSuggestions =
                    createSearchSuggestions(suggestedAutocompleteResults)

                // Perform search
                val finalUniqueResults = search(llViewModel.llState.value!!.keywordIndex!!,
                    suggestedAutocompleteResults.map { match -> listOf(match) }, llViewModel.getApplication<Application>().locale())
                primedSearchResultCache[query] = Pair(searchSuggestions, finalUniqueResults)
            }
        }
        llViewModel.dispatchAction(LLAction.SetSearchResultCache(primedSearchResultCache))
    }

    internal fun handleHiddenPOI(query: String) {
        val state: LLState = llViewModel.llState.value!!

        val poiID = maybeExtractHiddenPOIIDFromQuery(query)
        val poiIDIndex = state.poiIDIndex!!
        // An ID missing from the index gives an empty result list; the suggestions are always
        // empty here.
        val searchResults =
            if (poiIDIndex.containsKey(poiID)) {
                val poi = poiIDIndex.get(poiID)!!
                listOf(SearchResultPOI(poi))
            } else {
                listOf<SearchResultPOI>()
            }
        llViewModel.dispatchMultipleActions(actionsForMaybeUpdateSearchResults(listOf(), searchResults, state.isNavigationInputDisplayed))
    }

    internal fun handleAboutColon() {
        llViewModel.dispatchAction(LLAction.ShowAboutDialogStart)
        llViewModel.dispatchAction(LLAction.MinimizeSearchViewStart)
    }

    /**
     * coroutineScope does not return until the launched job finishes or is cancelled, so the
     * caller stays suspended through the debounce and the search.
     */
    suspend fun proximitySearch(proximitySearchQuery: ProximitySearchQuery) {
        coroutineScope {
            val query = proximitySearchQuery.query

            Log.d("mapsdk", "Search requested for |${query}|")

            maybeCancelBackgroundSearchJobInProgress()

            backgroundSearchInProgress = query
            backgroundSearchJobInProgress = launch {
                try {
                    // Wait before searching so that further keystrokes can replace this search
                    val debounceTime = debounceTimeForQuery(query)
                    Log.d("mapsdk", "Will search |${query}| in |${debounceTime}| milliseconds")
                    // delay can be cancelled, so a newer request that arrives during the wait
                    // drops this search before any work is done.
                    delay(debounceTime)
                    val hiddenPOIID = maybeExtractHiddenPOIIDFromQuery(query)

                    // The about check comes first, then the hidden-POI check; only plain queries
                    // reach the full search.
                    if (tryExtractAboutColon(query)) {
                        handleAboutColon()
                    } else if (hiddenPOIID == null) {
                        handleQueryOnBackgroundThread(proximitySearchQuery)
                    } else {
                        // Query was for a hidden POI so just display the corresponding POI's search results view
                        handleHiddenPOI(query!!)
                    }
                } finally {
                    // Sent whether the job completes, fails or is cancelled.
                    llViewModel.dispatchAction(LLAction.ProximitySearchFinish)
                }
            }
        }
    }
}
