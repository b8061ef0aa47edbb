package com.dorvomex.sdk.llprivate

import androidx.lifecycle.b_2
import com.dorvomex.sdk.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class LLViewModel : b_2() {

    private val llSharedPreferences: LLSharedPreferences = LLSharedPreferences()

    internal val searchController: SearchController = SearchController(this)

    private val cacheNavEdgesFilteredFunction: (Map<String, List<NavEdge>>) -> Unit

    private val dispatchMultipleActions: (List<LLAction>) -> Unit

    /////////////////////////////////////////////////////////////////////////////
    // Side Effects Reducer
    /////////////////////////////////////////////////////////////////////////////

    private suspend fun logAnalyticsVenueLoadEventSideEffect() {
        // The last argument is true when the venue was not already on the device. Each !! throws
        // if the venue or that flag is unset.
        logAnalyticsEvent(
                createAnalyticsEventJSONStringVenueLoad(
                        getInstallID(),
                        llState.value!!.venue!!.id,
                        llState.value!!.venue!!.assetVersion,
                        !llState.value!!.isVenueAvailableOnDevice!!
                )
        )
    }

    /**
     * Search view is shown and half-expanded unless map controls are hidden. Every other panel
     * listed is hidden in both cases.
     */
    private fun maybeHideMainLayouts() {
        if (!llConfig().hideMapControls) {
            dispatchAction(LLAction.ShowSearchViewStart)
            dispatchAction(LLAction.HalfExpandSearchViewStart)
        } else {
            dispatchAction(LLAction.HideSearchViewStart)
        }
        dispatchAction(LLAction.HideAboutDialogStart)
        dispatchAction(LLAction.HideMoreResultsIndicatorStart)
        dispatchAction(LLAction.HideMoreResultsTooltipStart)
        dispatchAction(LLAction.HideLevelsSelectorStart)
        dispatchAction(LLAction.HidePOIViewStart)
        dispatchAction(LLAction.HideNavigationInputStart)
        dispatchAction(LLAction.HideNavigationSecurityLaneSelectionStart)
        dispatchAction(LLAction.HideNavigationNoRouteFoundDialogStart)
        dispatchAction(LLAction.HideNavigationDirectionsSummaryStart)
        dispatchAction(LLAction.HideNavigationRouteGuidanceStart)
        dispatchAction(LLAction.HideFollowMeModeButtonStart)
        dispatchAction(LLAction.HideNewVenueVersionAvailableStart)
    }

    /**
     * The accessibility type is overridden only when the preference was saved. With no saved key,
     * the current type stays unchanged.
     */
    private fun maybeReInitNavAccessibilityType() {
        val preferWheelchairAccessibleNavigationKey = R.string.ll_shared_preferences_key_preferWheelchairAccessibleNavigation
        if (llSharedPreferences.sharedPreferenceForKeyExists(preferWheelchairAccessibleNavigationKey)) {
            val navAccessibilityType =
                    if (llSharedPreferences.loadBooleanSharedPreference(preferWheelchairAccessibleNavigationKey))
                        NavAccessibilityType.Accessible
                    else
                        NavAccessibilityType.Direct
            dispatchAction(LLAction.SetNavAccessibilityType(navAccessibilityType))
        }
    }

    private suspend fun prepareInBackgroundSideEffect() {

        // Progress is reported as 0.0 here and 1.0 after both preloads. Nothing is reported when
        // no listener is set.
        llPrivateDI().onBackgroundDownloadingProgressListener?.onProgressUpdate(0.0, "Start background download")

        val assetPreloadJobs = ArrayList<Job>()
        coroutineScope {
            assetPreloadJobs += launch {
                Utils.preloadAssetsIntoMemoryCache(
                        requireAccountID = llConfig().requireAccountID(),
                        cacheNavEdgesFilteredFunction = cacheNavEdgesFilteredFunction
                )
            }
        }
        // Each coroutineScope returns only after its launched child has finished, so this joinAll
        // returns at once. Asset preloading always completes before POI image preloading starts;
        // the two never overlap.
        assetPreloadJobs.joinAll()

        val poiImagePreloadJobs = ArrayList<Job>()
        coroutineScope {
            poiImagePreloadJobs += launch {
                Utils.preloadPOIImagesIntoMemoryCache(
                        allPOIMarkers = llState.value!!.allPOIMarkers!!)
            }
        }
        poiImagePreloadJobs.joinAll()

        llPrivateDI().onBackgroundDownloadingProgressListener?.onProgressUpdate(1.0, "Finished background download")

        val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(
                llConfig().requireAccountID(),
                llState.value!!.venue!!.id
        )!!

        // A banner appears only when the disk holds a strictly newer asset version than the loaded
        // venue. Because of the !! above, a null newest version throws instead of skipping the
        // check.
        if (assetVersionXIsNewerThanY(newestAssetVersionOnDisk, llState.value!!.venue!!.assetVersion)) {
            dispatchAction(LLAction.ShowNewVenueVersionAvailableStart)
        }
    }

    private suspend fun proximitySearchSideEffect() {
        // Throws if no proximity query is set in state.
        searchController.proximitySearch(llState.value!!.proximitySearchQuery!!)
    }

    private suspend fun recalculateNavPathAndNavSegmentsSideEffect(llAction: LLAction) {
        when (llAction) {
            LLAction.RecalculateNavPathForDirectionsSummaryStart,
            LLAction.RecalculateNavPathForRouteGuidanceStart,
            -> {
                // Paths and segments are computed for every accessibility type, not only the
                // selected one, so switching type needs no new search.
                val navAccessibilityTypesWithNavPathsAndNavSegments: List<NavAccessibilityType> = NavAccessibilityType.values().toList()
                var navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath> =
                        llState.value!!.navPathsByNavAccessibilityType
                var navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>> =
                        llState.value!!.navSegmentsByNavAccessibilityType
                // only recalculate when the current location has strayed too far from the current nav path
                if (isDistanceFromCurrentLocationToNavPathGreaterThanThreshold(
                                llState.value!!.currentLocation!!,
                                llState.value!!.currentNavPath
                        )) {
                    // This runs only when the current location has strayed past the threshold.
                    // Otherwise the paths and segments already in llState are reused and only
                    // trimmed.
                    val navPathsByDestinationByNavAccessibilityType = findShortestPathsForQueueSubtypesAndAccessibilityTypes(
                            navAccessibilityTypesWithNavPathsAndNavSegments,
                            llState.value!!.navNodes!!,
                            llState.value!!.navEdges!!,
                            llState.value!!.navEdgesFiltered,
                            llState.value!!.origin!!,
                            listOf(llState.value!!.destination!!),
                            llState.value!!.selectedQueueSubtypes,
                            cacheNavEdgesFilteredFunction
                    )
                    // Keeps, for each accessibility type, the path to the single destination
                    // passed in. It throws if any type has no path to that destination.
                    navPathsByNavAccessibilityType =
                            navPathsByDestinationByNavAccessibilityType.mapValues { (_, navPathsByDestination) ->
                                navPathsByDestination[llState.value!!.destination]!!
                            }
                    navSegmentsByNavAccessibilityType = deriveNavSegmentsFromNavPaths(
                            llState.value!!.origin!!,
                            llState.value!!.destination!!,
                            navAccessibilityTypesWithNavPathsAndNavSegments,
                            navPathsByNavAccessibilityType
                    )
                }
                // Trimming runs on every recalculation, whether or not new paths were computed
                // above.
                val trimmedNavPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath> =
                        removeNavEdgesThatHaveAlreadyBeenWalkedAndTrimNavPathsToCurrentLocation(
                                navPathsByNavAccessibilityType,
                                llState.value!!.currentLocation!!
                        )
                // The outer branch admits only these two Start actions, so each maps to its own
                // Finish and the else branch cannot be reached.
                when (llAction) {
                    LLAction.RecalculateNavPathForDirectionsSummaryStart -> {
                        dispatchAction(LLAction.RecalculateNavPathForDirectionsSummaryFinish(
                                trimmedNavPathsByNavAccessibilityType,
                                navSegmentsByNavAccessibilityType
                        ))
                    }
                    LLAction.RecalculateNavPathForRouteGuidanceStart -> {
                        dispatchAction(LLAction.RecalculateNavPathForRouteGuidanceFinish(
                                trimmedNavPathsByNavAccessibilityType,
                                navSegmentsByNavAccessibilityType
                        ))
                    }
                    else -> {
                        error("Wrong action type |$llAction| for recalculateNavPathAndNavSegments")
                    }
                }
            }
            is LLAction.RecalculateNavPathForDirectionsSummaryFinish -> {
                // If the directions summary was closed before this Finish arrived, the result is
                // ignored.
                if (llState.value!!.isDirectionsSummaryDisplayed) {
                    val actionsToDispatch = mutableListOf<LLAction>()
                    // Segments are read from llState, not from the Finish action's fields.
                    if (llState.value!!.navSegmentsByNavAccessibilityType.navSegmentsExistForAtLeastOneAccessibilityType()) {
                        // use fresh navPath and navSegments for populateNavigationDirectionsSummaryStart
                        actionsToDispatch += LLAction.PopulateNavigationDirectionsSummaryStart
                        // carry on showing the current navigation step
                        actionsToDispatch += actionsForShowNavigationStepX(
                                llState.value!!,
                                llState.value!!.isDirectionsSummaryDisplayed,
                                llState.value!!.isRouteGuidanceDisplayed,
                                llState.value!!.navSegmentIndex,
                                true
                        )
                    } else {
                        // With no segments for any accessibility type, the user is returned to
                        // navigation input and shown the no-route dialog.
                        actionsToDispatch += actionsPoppingNavigationBackstackToReturnToNavigationInput(llState.value!!)
                        actionsToDispatch += LLAction.ShowNavigationNoRouteFoundDialogStart
                    }
                    // The actions are queued and dispatched together as one list, in the order
                    // built above.
                    dispatchMultipleActions(actionsToDispatch)
                }
            }
            is LLAction.RecalculateNavPathForRouteGuidanceFinish -> {
                // If route guidance was closed before this Finish arrived, the result is ignored.
                if (llState.value!!.isRouteGuidanceDisplayed) {
                    val actionsToDispatch = mutableListOf<LLAction>()
                    if (llState.value!!.navSegmentsByNavAccessibilityType.navSegmentsExistForAtLeastOneAccessibilityType()) {
                        // use fresh navPath and navSegments for populateNavigationRouteGuidanceStart
                        actionsToDispatch += LLAction.PopulateNavigationRouteGuidanceStart
                        // carry on showing the current navigation step
                        actionsToDispatch += actionsForShowNavigationStepX(
                                llState.value!!,
                                llState.value!!.isDirectionsSummaryDisplayed,
                                llState.value!!.isRouteGuidanceDisplayed,
                                llState.value!!.navSegmentIndex,
                                true
                        )
                    } else {
                        actionsToDispatch += actionsPoppingNavigationBackstackToReturnToNavigationInput(llState.value!!)
                        actionsToDispatch += LLAction.ShowNavigationNoRouteFoundDialogStart
                    }
                    dispatchMultipleActions(actionsToDispatch)
                }
            }
            else -> {
                // Any other action reaching this side effect is a programming error.
                throw IllegalArgumentException("Unhandled action |$llAction| in recalculateNavPathAndNavSegmentsSideEffect")
            }
        }
    }

    private fun recordShowNavigationInput(
            automaticallyGetDirections: Boolean,
            isShowDirectionsAPICall: Boolean
    ) {

        // Opening navigation input clears any previously computed paths and segments.
        // navSegmentIndex is set to a fixed negative value rather than 0.
        llState.value!!.isNavigationInputDisplayed = true

        llState.value!!.navPathsByNavAccessibilityType = mapOf()
        llState.value!!.navSegmentsByNavAccessibilityType = mapOf()
        llState.value!!.navSegmentIndex = -123456789

        llState.value!!.automaticallyGetDirections = automaticallyGetDirections
        llState.value!!.isShowDirectionsAPICall = isShowDirectionsAPICall
    }

}
