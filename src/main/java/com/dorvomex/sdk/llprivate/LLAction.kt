/*
 * Lists every message LLViewModel.dispatchAction accepts as a nested type of the sealed LLAction,
 * with two marker interfaces tagging the opening and closing message of a step. A step's inputs
 * ride on its Start class, while its Finish is usually a bare object; only
 * CalculateWalkTimesFinish and the CalculateNavPath Finish classes carry a result back. Types
 * tagged with neither marker, such as SetPOIs, LogSearchAnalyticsEvent or PrepareInBackground, are
 * single updates with no pair. Because LLAction is sealed, every exhaustive when over it must gain
 * a branch when a subclass is added, and toString prints only the simple class name.
 */
package com.dorvomex.sdk.llprivate

import android.graphics.Bitmap
import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.geometry.LatLng

/** An action that starts a step; the async-event listener hears of it before it is reduced. */
interface LLActionStart

/** An action that finishes a step; the async-event listener hears of it after it is reduced. */
interface LLActionFinish

/**
 * Everything that changes LLState goes through LLViewModel.dispatchAction as one of these. Most steps
 * come as a Start and a Finish pair; those without arguments are objects.
 */
sealed class LLAction {
    /**
     * Implements neither marker, so checks for LLActionStart or LLActionFinish pass it by; it
     * holds SearchSuggestion items, whereas RecentSearchesLoaded holds SearchResult items.
     */
    class AddSearchSuggestionsToRecentSearches(val searchSuggestions: List<SearchSuggestion>) : LLAction()
    /**
     * The ApplyLLUITheme pairs, one per fragment or dialog down to SearchFragment, carry no theme
     * of their own; the only action in this class holding an LLUITheme is SetLLUITheme.
     */
    object ApplyLLUIThemeToAboutDialogFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToAboutDialogFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToLLLocusMapsFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToLLLocusMapsFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToLevelsSelectorFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToLevelsSelectorFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToNavigationDirectionsSummaryFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToNavigationDirectionsSummaryFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToNavigationInputFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToNavigationInputFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToNavigationRouteGuidanceFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToNavigationRouteGuidanceFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToPOIViewFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToPOIViewFragmentStart : LLAction(), LLActionStart
    object ApplyLLUIThemeToSearchFragmentFinish : LLAction(), LLActionFinish
    object ApplyLLUIThemeToSearchFragmentStart : LLAction(), LLActionStart
    /**
     * One of the few Finish types that carries a result: a Double for each LLLocation key, so
     * LLLocation must give stable equals and hashCode for lookups in this map to work.
     */
    class CalculateWalkTimesFinish(val currentWalkTimes: Map<LLLocation, Double>) : LLAction(), LLActionFinish
    /**
     * The list is taken as given; nothing here rejects an empty list or one with repeats, and a
     * repeated location can only map to one entry in the Finish map.
     */
    class CalculateWalkTimesStart(val llLocations: List<LLLocation>) : LLAction(), LLActionStart
    object ChangeLevelFinish : LLAction(), LLActionFinish
    /**
     * Level is nullable, so a change can be asked for with no target; ChangeLevelFinish carries no
     * level back, so the result has to be read from somewhere other than the action.
     */
    class ChangeLevelStart(val level: Level?) : LLAction(), LLActionStart
    object ChangePositioningEnabledFinish : LLAction(), LLActionFinish
    /**
     * Carries the wanted on or off value; ChangePositioningEnabledFinish does not echo it back.
     */
    class ChangePositioningEnabledStart(val isEnabled: Boolean) : LLAction(), LLActionStart
    object ClearSearchInputFieldFinish : LLAction(), LLActionFinish
    object ClearSearchInputFieldStart : LLAction(), LLActionStart
    /**
     * The Dehighlight pairs take no POI list, unlike HighlightPOIPolygonsStart and
     * HighlightPOIsStart, so they cannot pick out a subset of what is highlighted.
     */
    object DehighlightPOIPolygonsFinish : LLAction(), LLActionFinish
    object DehighlightPOIPolygonsStart : LLAction(), LLActionStart
    object DehighlightPOIsFinish : LLAction(), LLActionFinish
    object DehighlightPOIsStart : LLAction(), LLActionStart
    object DisableLevelsSelectorButtonFinish : LLAction(), LLActionFinish
    object DisableLevelsSelectorButtonStart : LLAction(), LLActionStart
    object EnableLevelsSelectorButtonFinish : LLAction(), LLActionFinish
    object EnableLevelsSelectorButtonStart : LLAction(), LLActionStart
    object FitBoundsFinish : LLAction(), LLActionFinish
    /**
     * LatLng here is the Mapbox geometry type imported above, not the Google Maps LatLng the
     * flight map entities use, so values from one side need converting before they fit the other.
     */
    class FitBoundsStart(val latLngs: List<LatLng>, val doAnimate: Boolean) : LLAction(), LLActionStart
    object HalfExpandPOIViewFinish : LLAction(), LLActionFinish
    object HalfExpandPOIViewStart : LLAction(), LLActionStart
    object HalfExpandSearchViewFinish : LLAction(), LLActionFinish
    object HalfExpandSearchViewStart : LLAction(), LLActionStart
    object HideAboutDialogFinish : LLAction(), LLActionFinish
    object HideAboutDialogStart : LLAction(), LLActionStart
    object HideCustomBadgesFinish : LLAction(), LLActionFinish
    object HideCustomBadgesStart : LLAction(), LLActionStart
    object HideFollowMeModeButtonFinish : LLAction(), LLActionFinish
    object HideFollowMeModeButtonStart : LLAction(), LLActionStart
    object HideLevelsSelectorFinish : LLAction(), LLActionFinish
    object HideLevelsSelectorStart : LLAction(), LLActionStart
    object HideMarkersFinish : LLAction(), LLActionFinish
    object HideMarkersStart : LLAction(), LLActionStart
    object HideMoreResultsIndicatorFinish : LLAction(), LLActionFinish
    object HideMoreResultsIndicatorStart : LLAction(), LLActionStart
    object HideMoreResultsTooltipFinish : LLAction(), LLActionFinish
    object HideMoreResultsTooltipStart : LLAction(), LLActionStart
    object HideNavigationDirectionsSummaryFinish : LLAction(), LLActionFinish
    object HideNavigationDirectionsSummaryStart : LLAction(), LLActionStart
    object HideNavigationInputFinish : LLAction(), LLActionFinish
    object HideNavigationInputStart : LLAction(), LLActionStart
    object HideNavigationNoRouteFoundDialogFinish : LLAction(), LLActionFinish
    object HideNavigationNoRouteFoundDialogStart : LLAction(), LLActionStart
    object HideNavigationRouteGuidanceFinish : LLAction(), LLActionFinish
    object HideNavigationRouteGuidanceStart : LLAction(), LLActionStart
    object HideNavigationSecurityLaneSelectionFinish : LLAction(), LLActionFinish
    object HideNavigationSecurityLaneSelectionStart : LLAction(), LLActionStart
    object HideNewVenueVersionAvailableFinish : LLAction(), LLActionFinish
    object HideNewVenueVersionAvailableStart : LLAction(), LLActionStart
    object HidePOIViewFinish : LLAction(), LLActionFinish
    object HidePOIViewStart : LLAction(), LLActionStart
    object HideRelevantToMeFinish : LLAction(), LLActionFinish
    object HideRelevantToMeStart : LLAction(), LLActionStart
    object HideSearchViewFinish : LLAction(), LLActionFinish
    object HideSearchViewStart : LLAction(), LLActionStart
    object HighlightPOIPolygonsFinish : LLAction(), LLActionFinish
    /**
     * Highlighting polygons and highlighting POIs are separate steps with separate Finish objects,
     * though both take the same List<POI> argument.
     */
    class HighlightPOIPolygonsStart(val pois: List<POI>) : LLAction(), LLActionStart
    object HighlightPOIsFinish : LLAction(), LLActionFinish
    class HighlightPOIsStart(val pois: List<POI>) : LLAction(), LLActionStart
    object HighlightSelectedLevelFinish : LLAction(), LLActionFinish
    object HighlightSelectedLevelStart : LLAction(), LLActionStart
    object InitGrabFoodOrderingFinish : LLAction(), LLActionFinish
    object InitGrabFoodOrderingStart : LLAction(), LLActionStart
    object InitSearchViewFinish : LLAction(), LLActionFinish
    object InitSearchViewStart : LLAction(), LLActionStart
    object InitializeFinish : LLAction(), LLActionFinish
    /**
     * The only Start that names a venue; it asks for a venue id, an asset version and the venue
     * files, all non-null, while SetVenueData carries an id and files again together with a Venue.
     */
    class InitializeStart(val venueIDToLoad: String, val assetVersionToDownload: String, val venueFilesToDownload: LLVenueFiles) : LLAction(), LLActionStart
    object LevelsSelectorInitializeFinish : LLAction(), LLActionFinish
    object LevelsSelectorInitializeStart : LLAction(), LLActionStart
    /**
     * Carries the visible entity ids itself, whereas the MaybeLogMapImpressionAnalyticsEvent pair
     * takes no arguments.
     */
    class LogMapImpressionAnalyticsEvent(val visibleEntityIDs: List<String>) : LLAction()
    /**
     * Only searchMethod may be null; timestamp is a String, so its format is whatever the
     * dispatcher puts in, unchecked here.
     */
    class LogSearchAnalyticsEvent(val searchQuery: String, val searchResultPOIs: List<SearchResultPOI>, val searchMethod: String?, val isUserInitiated: Boolean, val timestamp: String) : LLAction()
    object MaximizeSearchViewFinish : LLAction(), LLActionFinish
    object MaximizeSearchViewStart : LLAction(), LLActionStart
    object MaybeLogMapImpressionAnalyticsEventFinish : LLAction(), LLActionFinish
    object MaybeLogMapImpressionAnalyticsEventStart : LLAction(), LLActionStart
    object MinimizeSearchViewFinish : LLAction(), LLActionFinish
    object MinimizeSearchViewStart : LLAction(), LLActionStart
    object PanAndZoomAndSetHeadingFinish : LLAction(), LLActionFinish
    /**
     * Camera moves form a ladder: PanStart takes a point, PanAndZoomStart adds zoomRadius, and
     * this one adds a heading; each has its own Finish object, so a listener can tell which move
     * ended.
     */
    class PanAndZoomAndSetHeadingStart(val panLatLng: LatLng, val zoomRadius: Double, val heading: Double, val doAnimate: Boolean) : LLAction(), LLActionStart
    object PanAndZoomFinish : LLAction(), LLActionFinish
    class PanAndZoomStart(val panLatLng: LatLng, val zoomRadius: Double, val doAnimate: Boolean) : LLAction(), LLActionStart
    object PanFinish : LLAction(), LLActionFinish
    class PanStart(val panLatLng: LatLng, val doAnimate: Boolean) : LLAction(), LLActionStart
    object PopulateNavigationDirectionsSummaryFinish : LLAction(), LLActionFinish
    object PopulateNavigationDirectionsSummaryStart : LLAction(), LLActionStart
    object PopulateNavigationRouteGuidanceFinish : LLAction(), LLActionFinish
    object PopulateNavigationRouteGuidanceStart : LLAction(), LLActionStart
    object PopulatePOIViewFinish : LLAction(), LLActionFinish
    /**
     * referrer may be null while poi may not; isUserInitiated is carried here as in
     * LogSearchAnalyticsEvent.
     */
    class PopulatePOIViewStart(val poi: POI, val referrer: String?, val isUserInitiated: Boolean) : LLAction(), LLActionStart
    /**
     * An object with no pair and no marker; every dispatch passes the same instance, so it can
     * carry no per-call data.
     */
    object PrepareInBackground : LLAction()
    object ProximitySearchFinish : LLAction(), LLActionFinish
    class ProximitySearchStart(val proximitySearchQuery: ProximitySearchQuery) : LLAction(), LLActionStart
    class RecentSearchesLoaded(val recentSearches: List<SearchResult>) : LLAction()
    object RemoveNavigationLinesFinish : LLAction(), LLActionFinish
    object RemoveNavigationLinesStart : LLAction(), LLActionStart
    object RenderBaseMapFinish : LLAction(), LLActionFinish
    object RenderBaseMapStart : LLAction(), LLActionStart
    object RenderCurrentOrdinalFinish : LLAction(), LLActionFinish
    object RenderCurrentOrdinalStart : LLAction(), LLActionStart
    object RenderNavigationDirectionsSummaryMapFinish : LLAction(), LLActionFinish
    object RenderNavigationDirectionsSummaryMapStart : LLAction(), LLActionStart
    object RenderNavigationRouteGuidanceMapFinish : LLAction(), LLActionFinish
    object RenderNavigationRouteGuidanceMapStart : LLAction(), LLActionStart
    /**
     * Holds the bitmaps by reference in a map under String keys; the action makes no copy of them.
     */
    class SetCategoryToBitmap(val categoryToBitmap: Map<String, Bitmap>) : LLAction()
    object SetCurrentLocationFinish : LLAction(), LLActionFinish
    /**
     * location may be null but userPositionSource may not; the position and its source arrive in
     * one dispatch.
     */
    class SetCurrentLocationStart(val location: LLLocation?, val userPositionSource: String) : LLAction(), LLActionStart
    object SetCustomActionsFinish : LLAction(), LLActionFinish
    /**
     * CustomAction and CustomBadge come from the same package; the actions list goes through a
     * Start and Finish, while the badges arrive as the single update SetCustomBadges.
     */
    class SetCustomActionsStart(val customActions: List<CustomAction>) : LLAction(), LLActionStart
    class SetCustomBadges(val customBadges: List<CustomBadge>) : LLAction()
    object SetDestinationFinish : LLAction(), LLActionFinish
    /**
     * destination, like origin in SetOriginStart, may be null; SwapOriginAndDestinationStart takes
     * no arguments.
     */
    class SetDestinationStart(val destination: LLLocation?) : LLAction(), LLActionStart
    object SetFollowMeModeFinish : LLAction(), LLActionFinish
    class SetFollowMeModeStart(val active: Boolean) : LLAction(), LLActionStart
    object SetHeadingFinish : LLAction(), LLActionFinish
    /**
     * heading is a Double with no range enforced here.
     */
    class SetHeadingStart(val heading: Double, val doAnimate: Boolean) : LLAction(), LLActionStart
    class SetLLUITheme(val llUITheme: LLUITheme) : LLAction()
    /**
     * The background collection arrives as a String, while SetMapboxFeatureCollectionForLevel
     * carries a parsed FeatureCollection tied to one Level.
     */
    class SetMapboxFeatureCollectionForBackground(val mapboxFeatureCollectionForBackground: String) : LLAction()
    class SetMapboxFeatureCollectionForLevel(val level: Level, val mapboxFeatureCollectionForLevel: FeatureCollection) : LLAction()
    class SetMapboxSpriteSheetIsAvailableOnDisk(val mapboxSpriteSheetIsAvailableOnDisk: Boolean) : LLAction()
    /**
     * Bundles the style JSON string with two rule maps: selection rules listed under String keys,
     * each checkable with MapboxLayerPropertySelectionRule.isValid, and theme rules nested three
     * levels deep under a Boolean outer key.
     */
    class SetMapboxStylingAndThemeRules(val mapboxStyleJSON: String, val mapBoxLayerPropertySelectionRules: Map<String, List<MapboxLayerPropertySelectionRule>>, val mapBoxThemeRules: Map<Boolean, Map<String, Map<String, Any>>>) : LLAction()
    /**
     * Marker has no import, so by Kotlin's name rules it is the type of this package, not the
     * Google Maps Marker that DrawableFlight holds.
     */
    class SetMarkers(val markers: List<Marker>) : LLAction()
    /**
     * Sets the accessibility type directly, whereas ToggleNavAccessibilityStart takes no argument.
     */
    class SetNavAccessibilityType(val navAccessibilityType: NavAccessibilityType) : LLAction()
    class SetNavEdgesFiltered(val navEdgesFiltered: Map<String, List<NavEdge>>) : LLAction()
    /**
     * Nodes and edges come in one action, so both lists arrive together; SetNavEdgesFiltered
     * carries edges grouped under String keys separately.
     */
    class SetNavGraph(val navNodes: List<NavNode>, val navEdges: List<NavEdge>) : LLAction()
    object SetOriginFinish : LLAction(), LLActionFinish
    class SetOriginStart(val origin: LLLocation?) : LLAction(), LLActionStart
    class SetPOIViewDisplayed(val isDisplayed: Boolean) : LLAction()
    class SetPOIs(val pois: List<POI>) : LLAction()
    object SetQueryFinish : LLAction(), LLActionFinish
    /**
     * query may be null, and the two flags default to false: SetQueryStart("coffee") is the same
     * as SetQueryStart("coffee", false, false), so neither flag is on unless a caller passes true.
     */
    class SetQueryStart(val query: String?, val addToSearchHistory: Boolean = false, val preventSearchSideEffect: Boolean = false) : LLAction(), LLActionStart
    class SetSearchIndices(val searchIndices: SearchIndices) : LLAction()
    class SetSearchInputFocused(val isFocused: Boolean) : LLAction()
    /**
     * Each cache entry pairs two lists under a String key: first holds SearchSuggestion items,
     * second SearchResultPOI items.
     */
    class SetSearchResultCache(val resultCache: Map<String, Pair<List<SearchSuggestion>, List<SearchResultPOI>>>) : LLAction()
    class SetSearchResultPOIs(val searchResultPOIs: List<SearchResultPOI>) : LLAction()
    class SetSearchResults(val searchSuggestions: List<SearchSuggestion>, val suggestedLocations: List<SearchResult>) : LLAction()
    /**
     * These three are plain updates with no marker, alongside the HalfExpand, Maximize and
     * Minimize SearchView Start and Finish pairs that exist separately.
     */
    object SetSearchViewHalfExpanded : LLAction()
    object SetSearchViewMaximized : LLAction()
    object SetSearchViewMinimized : LLAction()
    /**
     * Maps each QueueType to a list of QueueSubtype values; QueueType must give stable equals and
     * hashCode as a map key.
     */
    class SetSelectedQueueSubtypes(val selectedQueueSubtypes: Map<QueueType, List<QueueSubtype>>) : LLAction()
    /**
     * Two separate flags travel together, one for the venue and one for its version, so either can
     * be false while the other is true.
     */
    class SetVenueAvailabilityOnDevice(val isVenueAvailableOnDevice: Boolean, val isVersionOfVenueAvailableOnDevice: Boolean) : LLAction()
    class SetVenueData(val venueIDToLoad: String, val venueFiles: LLVenueFiles, val venue: Venue) : LLAction()
    object ShowAboutDialogFinish : LLAction(), LLActionFinish
    object ShowAboutDialogStart : LLAction(), LLActionStart
    object ShowCustomBadgesFinish : LLAction(), LLActionFinish
    object ShowCustomBadgesStart : LLAction(), LLActionStart
    object ShowFollowMeModeButtonFinish : LLAction(), LLActionFinish
    object ShowFollowMeModeButtonStart : LLAction(), LLActionStart
    object ShowGrabForSelectedPOIFinish : LLAction(), LLActionFinish
    object ShowGrabForSelectedPOIStart : LLAction(), LLActionStart
    object ShowGrabForVenueFinish : LLAction(), LLActionFinish
    object ShowGrabForVenueStart : LLAction(), LLActionStart
    object ShowLevelsSelectorFinish : LLAction(), LLActionFinish
    object ShowLevelsSelectorStart : LLAction(), LLActionStart
    object ShowMarkersFinish : LLAction(), LLActionFinish
    object ShowMarkersStart : LLAction(), LLActionStart
    object ShowMoreResultsIndicatorFinish : LLAction(), LLActionFinish
    object ShowMoreResultsIndicatorStart : LLAction(), LLActionStart
    object ShowMoreResultsTooltipFinish : LLAction(), LLActionFinish
    object ShowMoreResultsTooltipStart : LLAction(), LLActionStart
    object ShowNavigationDirectionsSummaryFinish : LLAction(), LLActionFinish
    object ShowNavigationDirectionsSummaryStart : LLAction(), LLActionStart
    object ShowNavigationInputFinish : LLAction(), LLActionFinish
    /**
     * Declared among the ShowNavigationInput pairs but tagged with neither marker and without a
     * Finish, so by type it is a single update.
     */
    object ShowNavigationInputForShowDirectionsAPI : LLAction()
    object ShowNavigationInputFromBackTapFinish : LLAction(), LLActionFinish
    object ShowNavigationInputFromBackTapStart : LLAction(), LLActionStart
    object ShowNavigationInputFromPOIViewFinish : LLAction(), LLActionFinish
    /**
     * The POI may be null; ShowNavigationInputStart and its Finish take nothing.
     */
    class ShowNavigationInputFromPOIViewStart(val poiToShowUponReturnToPOIView: POI?) : LLAction(), LLActionStart
    object ShowNavigationInputStart : LLAction(), LLActionStart
    object ShowNavigationNoRouteFoundDialogFinish : LLAction(), LLActionFinish
    object ShowNavigationNoRouteFoundDialogStart : LLAction(), LLActionStart
    object ShowNavigationRouteGuidanceFinish : LLAction(), LLActionFinish
    object ShowNavigationRouteGuidanceStart : LLAction(), LLActionStart
    object ShowNavigationSecurityLaneSelectionFinish : LLAction(), LLActionFinish
    object ShowNavigationSecurityLaneSelectionStart : LLAction(), LLActionStart
    object ShowNavigationStepXFinish : LLAction(), LLActionFinish
    /**
     * navSegmentIndex is an Int with no bounds check here.
     */
    class ShowNavigationStepXStart(val navSegmentIndex: Int) : LLAction(), LLActionStart
    object ShowNewVenueVersionAvailableFinish : LLAction(), LLActionFinish
    object ShowNewVenueVersionAvailableStart : LLAction(), LLActionStart
    object ShowPOIViewFinish : LLAction(), LLActionFinish
    object ShowPOIViewStart : LLAction(), LLActionStart
    object ShowRelevantToMeFinish : LLAction(), LLActionFinish
    object ShowRelevantToMeStart : LLAction(), LLActionStart
    object ShowSearchResultsFinish : LLAction(), LLActionFinish
    object ShowSearchResultsForNavigationInputFinish : LLAction(), LLActionFinish
    object ShowSearchResultsForNavigationInputStart : LLAction(), LLActionStart
    object ShowSearchResultsStart : LLAction(), LLActionStart
    object ShowSearchViewFinish : LLAction(), LLActionFinish
    object ShowSearchViewStart : LLAction(), LLActionStart
    object SwapOriginAndDestinationFinish : LLAction(), LLActionFinish
    object SwapOriginAndDestinationStart : LLAction(), LLActionStart
    object TapExternalActionExtraButtonFinish : LLAction(), LLActionFinish
    /**
     * The TapExternalAction Starts each carry one raw String, a label, URL or phone number, passed
     * on without validation here.
     */
    class TapExternalActionExtraButtonStart(val label: String) : LLAction(), LLActionStart
    object TapExternalActionMenuFinish : LLAction(), LLActionFinish
    class TapExternalActionMenuStart(val url: String) : LLAction(), LLActionStart
    object TapExternalActionPhoneFinish : LLAction(), LLActionFinish
    class TapExternalActionPhoneStart(val phoneNumber: String) : LLAction(), LLActionStart
    object TapExternalActionShopFinish : LLAction(), LLActionFinish
    class TapExternalActionShopStart(val url: String) : LLAction(), LLActionStart
    object TapExternalActionWebSiteFinish : LLAction(), LLActionFinish
    class TapExternalActionWebSiteStart(val url: String) : LLAction(), LLActionStart
    object ToggleNavAccessibilityFinish : LLAction(), LLActionFinish
    object ToggleNavAccessibilityStart : LLAction(), LLActionStart
    object UpdateMainLevelStatusFinish : LLAction(), LLActionFinish
    object UpdateMainLevelStatusStart : LLAction(), LLActionStart
    object UpdateNavigationLevelStatusFinish : LLAction(), LLActionFinish
    object UpdateNavigationLevelStatusStart : LLAction(), LLActionStart
    object ZoomFinish : LLAction(), LLActionFinish
    /**
     * Takes only the radius, the same Double used by the PanAndZoom Starts.
     */
    class ZoomStart(val zoomRadius: Double, val doAnimate: Boolean) : LLAction(), LLActionStart

    /** Progress of the map's initialization, told to the app's progress listener. */
    class UpdateInitializationProgress(progress: Double, progressMessage: String) : LLAction() {
        /**
         * The constructor parameters are not vals, so the values are exposed only under these
         * names, copied once at construction.
         */
        val fractionComplete = progress
        val progressDescription = progressMessage
    }

    /** Progress of a level change, told to the app's level-loading listener. */
    class UpdateLevelLoadingProgressListener(progress: Double, progressMessage: String) : LLAction() {
        /**
         * Same shape as UpdateInitializationProgress but a distinct type, so code telling the two
         * apart must check the class, not the fields.
         */
        val fractionComplete = progress
        val progressDescription = progressMessage
    }

    /** A path calculation; each kind is answered by its own CalculateNavPathFinish. */
    sealed class CalculateNavPathStart : LLAction(), LLActionStart

    /**
     * These six objects sit directly in LLAction, reached as
     * LLAction.CalculateNavPathForDirectionsSummaryStart and so on, yet subclass the nested
     * CalculateNavPathStart; a branch on is CalculateNavPathStart catches all six, and each is an
     * LLActionStart through it.
     */
    object CalculateNavPathForNavigationSecurityLaneSelectionStart : CalculateNavPathStart()
    object CalculateNavPathForDirectionsSummaryStart : CalculateNavPathStart()
    object RecalculateNavPathForDirectionsSummaryStart : CalculateNavPathStart()
    object RecalculateNavPathForRouteGuidanceStart : CalculateNavPathStart()
    object CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart : CalculateNavPathStart()
    object CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart : CalculateNavPathStart()

    /** The paths and segments found, for each accessibility type. */
    sealed class CalculateNavPathFinish(
        val navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        val navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : LLAction(), LLActionFinish

    /**
     * Each Finish subclass passes both maps up unchanged and adds nothing, so the data is read
     * through the parent's vals; is CalculateNavPathFinish matches all six.
     */
    class CalculateNavPathForNavigationSecurityLaneSelectionFinish(
        navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : CalculateNavPathFinish(navPathsByNavAccessibilityType, navSegmentsByNavAccessibilityType)
    class CalculateNavPathForDirectionsSummaryFinish(
        navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : CalculateNavPathFinish(navPathsByNavAccessibilityType, navSegmentsByNavAccessibilityType)
    class RecalculateNavPathForDirectionsSummaryFinish(
        navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : CalculateNavPathFinish(navPathsByNavAccessibilityType, navSegmentsByNavAccessibilityType)
    class RecalculateNavPathForRouteGuidanceFinish(
        navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : CalculateNavPathFinish(navPathsByNavAccessibilityType, navSegmentsByNavAccessibilityType)
    class CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish(
        navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : CalculateNavPathFinish(navPathsByNavAccessibilityType, navSegmentsByNavAccessibilityType)
    class CalculateNavPathForRouteGuidanceForShowDirectionsAPIFinish(
        navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>,
        navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
    ) : CalculateNavPathFinish(navPathsByNavAccessibilityType, navSegmentsByNavAccessibilityType)

    /**
     * Prints only the simple class name, without arguments or outer class: a PanStart with any
     * point prints PanStart, and an object such as ZoomFinish prints ZoomFinish.
     */
    override fun toString(): String = javaClass.simpleName
}
