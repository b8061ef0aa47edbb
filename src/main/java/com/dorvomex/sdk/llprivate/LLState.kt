/*
 * Gathers the values the SDK works from into one mutable object: venue data, map style, search
 * indices and results, the navigation graph and paths, locations, screen flags, camera targets and
 * the LiveData step flags. Plain fields are read and written directly. selectedLevel,
 * allPOIMarkers and currentNavPath are computed from other fields on each read, so they change as
 * soon as those fields change. Fields start empty, null, zero or false.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLng

/**
 * The SDK's whole state, held by LLViewModel.llState and changed only by LLViewModel.dispatchAction.
 * Each step's "in progress" flag is a LiveData the fragments observe to run the step's UI part.
 */
class LLState {
    var isInitialized = false
    var venueIDToLoad: String? = null
    var assetVersionToDownload: String? = null
    var venueFilesToDownload: LLVenueFiles? = null
    var venueFiles: LLVenueFiles? = null
    var venue: Venue? = null
    /**
     * Nullable Boolean, as is the next field, so null is kept apart from false and readers must
     * handle all three values.
     */
    var isVenueAvailableOnDevice: Boolean? = null
    var versionOfVenueAvailableOnDevice: Boolean? = null
    /**
     * The view controllers' applyLLUITheme methods take a non-null LLUITheme, so this must be
     * checked for null before it is passed to them.
     */
    var llUITheme: LLUITheme? = null
    var customActions: List<CustomAction> = emptyList()

    var mapboxSpriteSheetIsAvailableOnDisk = false
    var mapboxStyleJSON: String? = null
    var mapBoxLayerPropertySelectionRules: Map<String, List<MapboxLayerPropertySelectionRule>>? = null
    /**
     * The outer key is a Boolean, so at most two rule sets are held, one under true and one under
     * false.
     */
    var mapBoxThemeRules: Map<Boolean, Map<String, Map<String, Any>>>? = null
    var mapboxFeatureCollectionForBackground: String? = null
    var mapboxFeatureCollectionForLevel: Map<Level, FeatureCollection> = emptyMap()
    /**
     * allPOIMarkers looks categories up here; while this is null every lookup misses, and the
     * marker list comes out empty rather than null.
     */
    var categoryToBitmap: Map<String, Bitmap>? = null
    var visibleEntityIDs: List<String> = emptyList()

    /**
     * Together with selectedBuilding it decides selectedLevel. For a building whose levels have
     * ordinals 0, 1 and 2, a value of 3 gives a null selectedLevel.
     */
    var renderedOrdinal = 0
    var selectedBuilding: Building? = null
    /** The level of the selected building at the rendered ordinal. */
    val selectedLevel: Level?
        get() = selectedBuilding?.levels?.firstOrNull { it.ordinal == renderedOrdinal }

    /**
     * allPOIMarkers is null only while this is null. For each POI it walks from the POI's own
     * category through the values extractSuperCategoryFromCategory returns, until that returns
     * null. It takes the first bitmap found and skips POIs that have none.
     */
    var pois: List<POI>? = null
    /**
     * recentSearchesJSONToObj takes a map of this type to rebuild saved results; a saved POI id
     * missing from the map is dropped.
     */
    var poisByID: Map<String, POI>? = null
    /** A marker for each POI whose category (or super category) has an icon in the sprite sheet. */
    val allPOIMarkers: List<Marker>?
        get() = pois?.mapNotNull { poi ->
            generateSequence(poi.category) { extractSuperCategoryFromCategory(it) }.firstNotNullOfOrNull { categoryToBitmap?.get(it) }
                ?.let { Marker(poi.id, poi.latLng, poi.level.ordinal, it, null) }
        }
    /**
     * buildIndices returns maps of this shape. Keys are trimmed and lower-cased, hidden POIs are
     * left out, and each POI appears at most once per key. search trims and lower-cases its terms
     * the same way before looking them up.
     */
    var keywordIndex: Map<String, List<POI>>? = null
    var programmaticSearchKeywordIndex: Map<String, List<POI>>? = null
    /**
     * indexPOIsByID, unlike the keyword indices, keeps hidden POIs, so a "poi:<id>" query can
     * reach them. When two POIs share an id, the later one in the list wins.
     */
    var poiIDIndex: Map<String, POI>? = null
    /**
     * maybePrependToRecentSearches keeps such lists newest first, without duplicates and at most
     * MAX_RECENT_SEARCHES (20) long; prepending a 21st distinct result drops the oldest.
     */
    var recentSearches: List<SearchResult> = emptyList()
    var resultCache: Map<String, Pair<List<SearchSuggestion>, List<SearchResultPOI>>> = emptyMap()
    /**
     * debounceTimeForQuery waits by query length: 500 ms for null, empty or one character, 300 ms
     * for two, and 150 ms for three or more. The trimmed text "poi:42" yields the id "42", and
     * "about:" is recognised in any case.
     */
    var query: String? = null
    var preventSearchSideEffect = false
    var proximitySearchQuery: ProximitySearchQuery? = null
    var searchSuggestions: List<SearchSuggestion> = emptyList()
    /**
     * May mix both SearchResult kinds, SearchResultPOI and SearchSuggestion; the saved JSON stores
     * the first by POI id and the second by its text.
     */
    var suggestedLocations: List<SearchResult> = emptyList()
    var searchResultPOIs: List<SearchResultPOI> = emptyList()
    var searchInputFocused = false
    var isMaximizedSearchScreenDisplayed = false

    var navNodes: List<NavNode>? = null
    var navEdges: List<NavEdge>? = null
    var navEdgesFiltered: Map<String, List<NavEdge>> = emptyMap()
    /**
     * currentNavPath reads the path stored for this type. Changing this switches the path at once,
     * or gives null when no path is stored for the new type.
     */
    var navAccessibilityType = NavAccessibilityType.Direct
    /**
     * Each queue type's subtypes are saved as a JSON array of ids. queueSubtypesJSONToObj keeps
     * only the subtypes the type still lists, in the type's order rather than the saved order.
     */
    var selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>> = emptyMap()
    var navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath> = emptyMap()
    var navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>> = emptyMap()
    var navSegmentIndex = 0
    /** The path of the current accessibility type. */
    val currentNavPath: NavPath?
        get() = navPathsByNavAccessibilityType[navAccessibilityType]
    var automaticallyGetDirections = false
    var isShowDirectionsAPICall = false
    var referrerDirections: String? = null

    var origin: LLLocation? = null
    var destination: LLLocation? = null
    var currentLocation: LLLocation? = null
    var previousLocation: LLLocation? = null
    var currentWalkTimes: Map<LLLocation, Double> = emptyMap()
    var selectedPOI: POI? = null
    var poiToShowUponReturnToPOIView: POI? = null
    var highlightedPOIs: List<POI>? = null
    var highlightedPOIPolygons: List<POI>? = null

    var isLevelsSelectorDisplayed = false
    var isNavigationInputDisplayed = false
    var isPOIViewDisplayed = false
    var isSecurityLaneSelectionDisplayed = false
    var isDirectionsSummaryDisplayed = false
    var isRouteGuidanceDisplayed = false
    var isPositioningEnabled = false
    /**
     * setMyLocationStateBasedOnFollowMeMode shows a Boolean of this kind as the my-location
     * button's activated state.
     */
    var followMeMode = false

    var markers: List<Marker> = emptyList()
    var customBadges: List<CustomBadge> = emptyList()
    var areCustomBadgesShown = false

    var externalActionWebSiteURL: String? = null
    var externalActionPhoneNumber: String? = null
    var externalActionShopURL: String? = null
    var externalActionMenuURL: String? = null

    var panLatLng: LatLng? = null
    var zoomRadius: Double? = null
    var heading: Double? = null
    var zoomBoundsLatLngs: List<LatLng>? = null
    var doAnimateCamera = false
    /**
     * These are Int counts rather than Boolean flags, so each can record more than one operation
     * of its kind at a time.
     */
    var pansInProgress = 0
    var zoomsInProgress = 0
    var panAndZoomsInProgress = 0
    var panAndZoomsAndSetHeadingsInProgress = 0
    var setHeadingsInProgress = 0
    var fitPOIBoundsInProgress = 0

    /**
     * LiveData gives its latest value to an observer when that observer becomes active, so a
     * fragment that starts observing after a flag turned true still sees true. setValue must run
     * on the main thread, while postValue may run on any thread.
     */
    val isApplyLLUIThemeToAboutDialogFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToLLLocusMapsFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToLevelsSelectorFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToNavigationDirectionsSummaryFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToNavigationInputFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToNavigationRouteGuidanceFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToPOIViewFragmentInProgress = MutableLiveData(false)
    val isApplyLLUIThemeToSearchFragmentInProgress = MutableLiveData(false)
    val isCalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIInProgress = MutableLiveData(false)
    val isCalculateNavPathForNavigationSecurityLaneSelectionInProgress = MutableLiveData(false)
    val isCalculateNavPathForRouteGuidanceForShowDirectionsAPIInProgress = MutableLiveData(false)
    val isCalculateNavPathInProgress = MutableLiveData(false)
    val isCalculateWalkTimesInProgress = MutableLiveData(false)
    val isChangePositioningEnabledInProgress = MutableLiveData(false)
    val isClearSearchInputFieldInProgress = MutableLiveData(false)
    val isDehighlightPOIPolygonsInProgress = MutableLiveData(false)
    val isDehighlightPOIsInProgress = MutableLiveData(false)
    val isDisableLevelsSelectorButtonInProgress = MutableLiveData(false)
    val isEnableLevelsSelectorButtonInProgress = MutableLiveData(false)
    /**
     * Shares its name stem with the Int counter fitPOIBoundsInProgress, but the two are separate
     * fields and neither updates the other.
     */
    val isFitPOIBoundsInProgress = MutableLiveData(false)
    val isHalfExpandPOIViewInProgress = MutableLiveData(false)
    val isHalfExpandSearchViewInProgress = MutableLiveData(false)
    val isHideAboutDialogInProgress = MutableLiveData(false)
    val isHideFollowMeModeButtonInProgress = MutableLiveData(false)
    val isHideLevelsSelectorInProgress = MutableLiveData(false)
    val isHideMarkerInProgress = MutableLiveData(false)
    val isHideMoreResultsIndicatorInProgress = MutableLiveData(false)
    val isHideMoreResultsTooltipInProgress = MutableLiveData(false)
    val isHideNavigationDirectionsSummaryInProgress = MutableLiveData(false)
    val isHideNavigationInputInProgress = MutableLiveData(false)
    val isHideNavigationNoRouteFoundDialogInProgress = MutableLiveData(false)
    val isHideNavigationRouteGuidanceInProgress = MutableLiveData(false)
    val isHideNavigationSecurityLaneSelectionInProgress = MutableLiveData(false)
    val isHideNewVenueVersionAvailableInProgress = MutableLiveData(false)
    val isHidePOIViewInProgress = MutableLiveData(false)
    val isHideRelevantToMeInProgress = MutableLiveData(false)
    val isHideSearchViewInProgress = MutableLiveData(false)
    val isHighlightPOIPolygonsInProgress = MutableLiveData(false)
    val isHighlightPOIsInProgress = MutableLiveData(false)
    val isHighlightSelectedLevelInProgress = MutableLiveData(false)
    val isInitGrabFoodOrderingInProgress = MutableLiveData(false)
    val isInitSearchViewInProgress = MutableLiveData(false)
    val isLevelsSelectorInitializeInProgress = MutableLiveData(false)
    val isMaximizeSearchViewInProgress = MutableLiveData(false)
    val isMaybeLogMapImpressionAnalyticsEventInProgress = MutableLiveData(false)
    val isMinimizeSearchViewInProgress = MutableLiveData(false)
    /**
     * These pan, zoom and heading LiveData flags, like isSetHeadingInProgress and
     * isZoomInProgress, are separate from the Int counters with similar names above.
     */
    val isPanAndZoomAndSetHeadingInProgress = MutableLiveData(false)
    val isPanAndZoomInProgress = MutableLiveData(false)
    val isPanInProgress = MutableLiveData(false)
    val isPollingForDynamicPOIsInProgress = MutableLiveData(false)
    val isPopulateNavigationDirectionsSummaryInProgress = MutableLiveData(false)
    val isPopulateNavigationRouteGuidanceInProgress = MutableLiveData(false)
    val isPopulatePOIViewInProgress = MutableLiveData(false)
    val isRecalculateNavPathForDirectionsSummaryInProgress = MutableLiveData(false)
    val isRecalculateNavPathForRouteGuidanceInProgress = MutableLiveData(false)
    val isRemoveNavigationLinesInProgress = MutableLiveData(false)
    val isRenderBaseMapInProgress = MutableLiveData(false)
    val isRenderCurrentOrdinalInProgress = MutableLiveData(false)
    val isRenderNavigationDirectionsSummaryMapInProgress = MutableLiveData(false)
    val isRenderNavigationRouteGuidanceMapInProgress = MutableLiveData(false)
    val isSetCurrentLocationInProgress = MutableLiveData(false)
    val isSetCustomActionsInProgress = MutableLiveData(false)
    val isSetDestinationInProgress = MutableLiveData(false)
    val isSetFollowMeModeInProgress = MutableLiveData(false)
    val isSetHeadingInProgress = MutableLiveData(false)
    val isSetOriginInProgress = MutableLiveData(false)
    val isSetQueryInProgress = MutableLiveData(false)
    val isShowAboutDialogInProgress = MutableLiveData(false)
    val isShowFollowMeModeButtonInProgress = MutableLiveData(false)
    val isShowGrabForSelectedPOIInProgress = MutableLiveData(false)
    val isShowGrabForVenueInProgress = MutableLiveData(false)
    val isShowLevelsSelectorInProgress = MutableLiveData(false)
    val isShowMarkersInProgress = MutableLiveData(false)
    val isShowMoreResultsIndicatorInProgress = MutableLiveData(false)
    val isShowMoreResultsTooltipInProgress = MutableLiveData(false)
    val isShowNavigationDirectionsSummaryInProgress = MutableLiveData(false)
    /**
     * Three distinct flags open the navigation input: the plain one, one from a back tap and one
     * from the POI view.
     */
    val isShowNavigationInputFromBackTapInProgress = MutableLiveData(false)
    val isShowNavigationInputFromPOIViewInProgress = MutableLiveData(false)
    val isShowNavigationInputInProgress = MutableLiveData(false)
    val isShowNavigationNoRouteFoundDialogInProgress = MutableLiveData(false)
    val isShowNavigationRouteGuidanceInProgress = MutableLiveData(false)
    val isShowNavigationSecurityLaneSelectionInProgress = MutableLiveData(false)
    val isShowNavigationStepXInProgress = MutableLiveData(false)
    val isShowNewVenueVersionAvailableInProgress = MutableLiveData(false)
    val isShowPOIViewInProgress = MutableLiveData(false)
    val isShowRelevantToMeInProgress = MutableLiveData(false)
    val isShowSearchResultsForNavigationInputInProgress = MutableLiveData(false)
    val isShowSearchResultsInProgress = MutableLiveData(false)
    val isShowSearchViewInProgress = MutableLiveData(false)
    val isSwapOriginAndDestinationInProgress = MutableLiveData(false)
    val isTapExternalActionExtraButtonInProgress = MutableLiveData(false)
    val isTapExternalActionMenuInProgress = MutableLiveData(false)
    val isTapExternalActionPhoneInProgress = MutableLiveData(false)
    val isTapExternalActionShopInProgress = MutableLiveData(false)
    val isTapExternalActionWebSiteInProgress = MutableLiveData(false)
    val isToggleNavAccessibilityInProgress = MutableLiveData(false)
    val isUpdateMainLevelStatusInProgress = MutableLiveData(false)
    val isUpdateNavigationLevelStatusInProgress = MutableLiveData(false)
    /**
     * Each LLState creates its own LiveData objects, so observers stay bound to the instance they
     * registered on. A new LLState, such as one InitialLLStateCreator makes, starts with fresh
     * flags that no earlier observer sees.
     */
    val isZoomInProgress = MutableLiveData(false)
}
