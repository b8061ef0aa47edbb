package com.dorvomex.sdk.llprivate

import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng

/*
 * What the SDK's screens do on a tap or a state change, as the actions they dispatch, and what
 * they show, read from the state.
 */

/** The navigation input's "get directions" button shows once origin and destination are both set and differ. */
internal fun isReadyToShowDirectionsSummaryButton(llState: LLState): Boolean =
    llState.origin != null && llState.destination != null && llState.origin != llState.destination

/** The recent searches without the typed search suggestions: only the POIs picked. */
internal fun filterOutSearchSuggestionsFromRecentSearches(recentSearches: List<SearchResult>): List<SearchResult> =
    recentSearches.filter { it !is SearchSuggestion }

/**
 * The navigation input's suggestions: the POIs found, without the one already set as origin or
 * destination, the nearest (shortest walk) first, at most MAX_SUGGESTED_LOCATIONS.
 */
internal fun suggestedLocationsSortedAndMaybeFilteredAndTrimmed(llState: LLState): List<SearchResultPOI> =
    llState.suggestedLocations
        .filterIsInstance<SearchResultPOI>()
        .filter { it.poi != llState.origin && it.poi != llState.destination }
        .sortedBy { llState.currentWalkTimes[it.poi] ?: Double.MAX_VALUE }
        .take(MAX_SUGGESTED_LOCATIONS)

// A guess: the number of suggestions the list shows.
private const val MAX_SUGGESTED_LOCATIONS = 20

internal fun actionsForHideLevelSelector(): List<LLAction> = listOf(LLAction.HideLevelsSelectorStart)

// A guess: the building's centre is not in the venue data, so only highlighted POIs on the level move the camera.
/** Shows the level; unless the user only scrolled there (doKeepCamera), the camera fits the highlighted POIs on it. */
internal fun actionsForChangingLevelAndZoomingToSearchResultsOrBuildingCenter(
    llState: LLState,
    level: Level,
    cameraTarget: LatLng,
    cameraPosition: CameraPosition,
    doForceZoom: Boolean,
    doKeepCamera: Boolean
): List<LLAction> {
    val actions = mutableListOf<LLAction>(LLAction.ChangeLevelStart(level))
    val highlightedOnLevel = llState.highlightedPOIs.orEmpty().filter { it.level.ordinal == level.ordinal }
    if (!doKeepCamera && highlightedOnLevel.isNotEmpty()) {
        actions.add(LLAction.FitBoundsStart(highlightedOnLevel.map { it.latLng }, doForceZoom || cameraTarget != cameraPosition.target))
    }
    return actions
}
