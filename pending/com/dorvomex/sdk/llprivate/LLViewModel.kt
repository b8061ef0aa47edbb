package com.dorvomex.sdk.llprivate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.mapbox.mapboxsdk.maps.MapboxMap
import kotlinx.coroutines.CoroutineScope

/* ktlint-disable */
/**
 * Provides resources to the LLMapView and LLSearchView views
 *
 */

internal const val logSearchAnalyticsEventDebounceIntervalMs = 1000L

/**
 * Supplies state and the map to LLMapView and LLSearchView. llState and mapboxMap are lateinit, so
 * reading either before it is assigned throws UninitializedPropertyAccessException.
 */
class LLViewModel(application: Application) : AndroidViewModel(application) {
    // =================== General ===================
    internal var activityIsVisible: Boolean = false
    // =================== End: General ==============

    lateinit var llState: LiveData<LLState>

    lateinit var mapboxMap: MapboxMap

    private var allowSecurityLaneSelection: Boolean = true

    private val llSharedPreferences = LLSharedPreferences()

    private var isPollingForDynamicPOIsInProgress = false
    private var initialDynamicPOIPollComplete = false

    val searchController = SearchController(this)

    /**
     * Handed to path finding so that a filtered edge map built there is stored in
     * llState.navEdgesFiltered, which later path calculations read back in.
     */
    private val cacheNavEdgesFilteredFunction: (newNavEdgesFiltered: Map<String, List<NavEdge>>) -> Unit =
        { newNavEdgesFiltered: Map<String, List<NavEdge>> ->
            dispatchAction(LLAction.SetNavEdgesFiltered(newNavEdgesFiltered))
        }

    /**
     * Wrapped by debounceFunctionFactory with the 1000 ms interval. Each call supplies the
     * coroutine scope to run in.
     */
    private val debounceLogSearchAnalyticsEventFunction: (llAction: LLAction.LogSearchAnalyticsEvent, coroutineScope: CoroutineScope) -> Unit =
        debounceFunctionFactory(logSearchAnalyticsEventDebounceIntervalMs) { llAction: LLAction.LogSearchAnalyticsEvent ->
            logSearchAnalyticsEvent(llAction)
        }

    /**
     * Dispatches the actions one by one, in list order.
     */
    private val dispatchMultipleActions: (llActions: List<LLAction>) -> Unit = { llActions: List<LLAction> ->
        llActions.forEach { llAction -> dispatchAction(llAction) }
    }

    private suspend fun addTransitTimeToLLLocations(
        origin: LLLocation,
        llLocations: List<LLLocation>
    ): Map<LLLocation, Double> {
        // Requires llState.value and its pois to be non-null. The !! throws NullPointerException
        // otherwise.
        val (poiNodes, poiNodeIdsByLocation) = lazyLoadNavGraphIntoLLState(llState.value!!.pois!!)
        val navEdgesFiltered = llState.value!!.navEdgesFiltered
        val queueSubtypesByTypeFinal = llState.value!!.selectedQueueSubtypes
        val navAccessibilityType = llState.value!!.navAccessibilityType
        val shortestPathsByLLLocation =
            findShortestPathsForQueueSubtypesAndAccessibilityType(
                poiNodes,
                poiNodeIdsByLocation,
                navEdgesFiltered,
                origin,
                llLocations,
                queueSubtypesByTypeFinal,
                navAccessibilityType,
                cacheNavEdgesFilteredFunction
            )
        // Every requested location must have an entry in the path results. A missing one throws
        // NullPointerException here.
        val transitTimesByLLLocation: Map<LLLocation, Double> = llLocations.associateWith { llLocation ->
            shortestPathsByLLLocation[llLocation]!!.transitTime()
        }
        return transitTimesByLLLocation
    }

    internal fun buildIndicesAndSaveIntoLLState(pois: List<POI>) {
        val index: SearchIndices = buildIndices(pois)
        dispatchAction(LLAction.SetSearchIndices(index))
    }

    private suspend fun calculateNavPathAndNavSegmentsSideEffect(llAction: LLAction) {
        // Finish actions decide what to show next from the nav segments already calculated
        if (llAction != LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart &&
            llAction != LLAction.CalculateNavPathForDirectionsSummaryStart &&
            llAction != LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart &&
            llAction != LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart
        ) {
            val nextLLActions: List<LLAction> = when (llAction) {
                is LLAction.CalculateNavPathForNavigationSecurityLaneSelectionFinish ->
                    if (navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
                        // A venue with no queue types offers no security lane choice, so it goes
                        // straight to the directions summary.
                        if (llState.value!!.venue!!.queueTypes.isEmpty()) {
                            actionsForProceedingToDirectionsSummary(llState.value!!)
                        } else if (aNavPathGoesThroughSecurityCheckpoint(llState.value!!.navPathsByNavAccessibilityType)) {
                            // When lane selection is off, the general security lane subtype is
                            // selected and the path is recalculated. If there is no general
                            // subtype, the current paths are used as they are.
                            if (allowSecurityLaneSelection) {
                                listOf<LLAction>(LLAction.ShowNavigationSecurityLaneSelectionStart)
                            } else {
                                // The !! assumes a security lane queue type exists whenever a path
                                // passes a security checkpoint.
                                val securityLaneQueueType = queueTypeTypeSecurityLane(llState.value!!.venue!!.queueTypes)!!
                                val generalQueueSubtype = queueTypeTypeSecurityLaneGeneral(listOf(securityLaneQueueType))
                                if (generalQueueSubtype != null) {
                                    listOf<LLAction>(
                                        LLAction.SetSelectedQueueSubtypes(
                                            mapOf(securityLaneQueueType to listOf(generalQueueSubtype))
                                        )
                                    ) + LLAction.CalculateNavPathForDirectionsSummaryStart
                                } else {
                                    actionsForProceedingToDirectionsSummary(llState.value!!)
                                }
                            }
                        } else {
                            actionsForProceedingToDirectionsSummary(llState.value!!)
                        }
                    } else {
                        listOf<LLAction>(LLAction.ShowNavigationNoRouteFoundDialogStart)
                    }
                is LLAction.CalculateNavPathForDirectionsSummaryFinish,
                is LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish ->
                    if (navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
                        actionsForProceedingToDirectionsSummary(llState.value!!)
                    } else {
                        listOf<LLAction>(LLAction.ShowNavigationNoRouteFoundDialogStart)
                    }
                is LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIFinish ->
                    if (navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
                        // Navigation input is hidden before route guidance starts.
                        listOf<LLAction>(LLAction.HideNavigationInputStart) +
                            actionsForProceedingToRouteGuidance(llState.value!!)
                    } else {
                        listOf<LLAction>(LLAction.ShowNavigationNoRouteFoundDialogStart)
                    }
                else ->
                    throw IllegalArgumentException("Unhandled action |${llAction}| in calculateNavPathAndNavSegmentsSideEffect")
            }
            dispatchMultipleActions(nextLLActions)
            return
        }

        val accessibilityTypes = if (LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart == llAction &&
            LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart == llAction
        ) {
            arrayOf(llState.value!!.navAccessibilityType)
        } else {
            NavAccessibilityType.values()
        }.toList()

        val origin = llState.value!!.origin
        val destination = llState.value!!.destination

        val navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>
        val navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
        // Without both ends, every accessibility type gets EMPTY_NAV_PATH and the segment map
        // stays empty. The Finish action is still dispatched, and its segment check then decides
        // what to show.
        if (origin == null || destination == null) {
            navPathsByNavAccessibilityType = mutableMapOf<NavAccessibilityType, NavPath>()
            accessibilityTypes.forEach { navAccessibilityType ->
                navPathsByNavAccessibilityType[navAccessibilityType] = EMPTY_NAV_PATH
            }
            navSegmentsByNavAccessibilityType = mapOf()
        } else {
            val (poiNodes, poiNodeIdsByLocation) = lazyLoadNavGraphIntoLLState(llState.value!!.pois!!)
            // Lane selection needs a path through every lane subtype so that each one can be
            // offered. Every other action routes only through the subtypes already selected.
            val queueSubtypesByType = when(llAction) {
                LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart -> allQueueSubtypesByType(llState.value!!)
                else -> llState.value!!.selectedQueueSubtypes
            }
            val navEdgesFiltered = llState.value!!.navEdgesFiltered

            val navPathsByNavAccessibilityTypeByLLLocation = findShortestPathsForQueueSubtypesAndAccessibilityTypes(
                accessibilityTypes,
                poiNodes,
                poiNodeIdsByLocation,
                navEdgesFiltered,
                llState.value!!.origin!!,
                llLocations = listOf(llState.value!!.destination!!),
                queueSubtypesByType,
                cacheNavEdgesFilteredFunction
            )
            // Only the destination was requested, so each per-type map is reduced to its
            // destination entry. The !! expects that entry to be present.
            navPathsByNavAccessibilityType = navPathsByNavAccessibilityTypeByLLLocation.mapValues { navPathsByNavAccessibilityTypeByLLLocationForAccessibilityEntry: Map.Entry<NavAccessibilityType, Map<LLLocation, NavPath>> ->
                navPathsByNavAccessibilityTypeByLLLocationForAccessibilityEntry.value[llState.value!!.destination]!!
            }
            navSegmentsByNavAccessibilityType = deriveNavSegmentsFromNavPaths(
                llState.value!!.origin!!,
                llState.value!!.destination!!,
                accessibilityTypes,
                navPathsByNavAccessibilityType
            )
        }

        // Each Start action maps to its own Finish action, which carries the computed paths and
        // segments. Any other action is rejected.
        val calculateNavPathFinishAction = when(llAction) {
            LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart ->
                LLAction.CalculateNavPathForNavigationSecurityLaneSelectionFinish(
                    navPathsByNavAccessibilityType,
                    navSegmentsByNavAccessibilityType,
                )
            LLAction.CalculateNavPathForDirectionsSummaryStart ->
                LLAction.CalculateNavPathForDirectionsSummaryFinish(
                    navPathsByNavAccessibilityType,
                    navSegmentsByNavAccessibilityType,
                )
            LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart ->
                LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish(
                    navPathsByNavAccessibilityType,
                    navSegmentsByNavAccessibilityType,
                )
            LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart ->
                LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIFinish(
                    navPathsByNavAccessibilityType,
                    navSegmentsByNavAccessibilityType,
                )
            else -> {
                throw IllegalStateException("Wrong action type |${llAction}| for calculateNavPathAndNavSegments")
            }
        }
        dispatchAction(calculateNavPathFinishAction)
    }
}
