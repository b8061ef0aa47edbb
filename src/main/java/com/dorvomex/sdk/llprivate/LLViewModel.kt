/*
 * Reduces LLAction values into one LLState held in a MutableLiveData and starts the coroutine side
 * effects that some actions need. Initialization runs from InitializeStart through venue loading,
 * parallel asset jobs, a wait for the sprite sheet, search setup and layout defaults, and ends
 * with InitializeFinish. A route request starts with a CalculateNavPath Start action, whose side
 * effect finds the paths and dispatches the matching Finish. The Finish branch stores the paths
 * and then re-enters the same side effect to choose the next screen. Start branches set
 * in-progress flags to true with setValue and Finish branches set them back to false. Most
 * analytics events are built inside coroutines from whatever the state holds when that coroutine
 * runs.
 */
package com.dorvomex.sdk.llprivate

import android.app.Application
import android.graphics.Bitmap
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dorvomex.sdk.R
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.google.gson.JsonParser
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/* ktlint-disable */
/**
 * Provides resources to the LLMapView and LLSearchView views
 *
 */

internal const val logSearchAnalyticsEventDebounceIntervalMs = 1000L

/**
 * Supplies state and the map to LLMapView and LLSearchView. llState and mapboxMap are lateinit, so
 * reading either before it is assigned throws UninitializedPropertyAccessException.
 *
 * Loads venue data, POIs and recent searches into shared state and logs analytics events. Most
 * methods read llState.value with !!, so state and the venue must be set before they run.
 *
 * Every action reaches state through dispatchAction. Most Start/Finish pairs write the fields they
 * carry and call setValue on a matching in-progress flag.
 */
class LLViewModel(application: Application) : AndroidViewModel(application) {
    // =================== General ===================
    internal var activityIsVisible: Boolean = false
    // =================== End: General ==============

    lateinit var llState: MutableLiveData<LLState>

    /**
     * The map view assigns this. mapboxCenter and the map impression analytics read its camera
     * position and size, so neither may run before it is set.
     */
    lateinit var mapboxMap: MapboxMap

    /**
     * Starts as true and is changed only by setAllowSecurityLaneSelection. When it is false, a
     * route that passes a security checkpoint skips the lane selection screen, and the general
     * lane subtype is chosen automatically if one exists.
     */
    private var allowSecurityLaneSelection: Boolean = true

    /**
     * One instance serves every read of saved queue subtype selections, recent searches and the
     * accessibility preference. saveNavAccessibilityTypeSideEffect creates its own
     * LLSharedPreferences instead of using this one.
     */
    private val llSharedPreferences = LLSharedPreferences()

    /**
     * Set to true on the first call to maybeBeginPollingForDynamicPOIs and never set back to
     * false, so each view model runs at most one polling loop.
     */
    private var isPollingForDynamicPOIsInProgress = false
    /**
     * Stays false until the polling loop finishes its first pass. It selects the 1000 ms delay
     * once and the 15000 ms delay after that.
     */
    private var initialDynamicPOIPollComplete = false

    /**
     * Receives this view model. proximitySearchSideEffect hands the current proximity query to its
     * proximitySearch.
     */
    val searchController = SearchController(this)

    /**
     * Passed as a callback to the path finders and to the background asset preload. Whatever
     * filtered edge map those produce is written back through SetNavEdgesFiltered, and later
     * searches read it from llState.navEdgesFiltered.
     */
    private val cacheNavEdgesFilteredFunction: (newNavEdgesFiltered: Map<String, List<NavEdge>>) -> Unit =
        { newNavEdgesFiltered: Map<String, List<NavEdge>> ->
            dispatchAction(LLAction.SetNavEdgesFiltered(newNavEdgesFiltered))
        }

    /**
     * Built from debounceFunctionFactory using the interval constant above. The resulting function
     * takes the event and the coroutine scope to run in, and it ends by calling
     * logSearchAnalyticsEvent for the event. maybeLogSearchAnalyticsEvent uses it unless
     * debouncing is turned off in the config.
     */
    private val debounceLogSearchAnalyticsEventFunction: (llAction: LLAction.LogSearchAnalyticsEvent, coroutineScope: CoroutineScope) -> Unit =
        debounceFunctionFactory(logSearchAnalyticsEventDebounceIntervalMs) { llAction: LLAction.LogSearchAnalyticsEvent ->
            logSearchAnalyticsEvent(llAction)
        }

    /**
     * Dispatches the actions one at a time in list order, and each is fully reduced before the
     * next one starts. The order of a list therefore matters: a SetSelectedQueueSubtypes placed
     * before a CalculateNavPath Start action is already in the state when that Start reads it.
     */
    val dispatchMultipleActions: (llActions: List<LLAction>) -> Unit = { llActions: List<LLAction> ->
        llActions.forEach { llAction -> dispatchAction(llAction) }
    }

    /**
     * Returns a transit time for each of the given locations, measured from the origin. It uses
     * the cached nav graph, the filtered edges, the selected queue subtypes and the current
     * accessibility type. This requires llState.pois to be set, because the nav graph may have to
     * be loaded first.
     */
    private suspend fun addTransitTimeToLLLocations(
        origin: LLLocation,
        llLocations: List<LLLocation>
    ): Map<LLLocation, Double> {
        // The returned pair holds the nav node list first and the nav edge list second, whatever
        // the local names suggest. If the graph is not yet in the state, it is loaded and cached
        // here.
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
        // There is one entry for each requested location. For example, locations [A, B] give {A to
        // pathA.transitTime(), B to pathB.transitTime()}. The !! throws if the path finder returns
        // no path for a location.
        val transitTimesByLLLocation: Map<LLLocation, Double> = llLocations.associateWith { llLocation ->
            shortestPathsByLLLocation[llLocation]!!.transitTime()
        }
        return transitTimesByLLLocation
    }

    /**
     * Builds the indices on the calling thread. The SetSearchIndices branch then copies the
     * keyword, programmatic keyword and POI ID indices into the state.
     */
    internal fun buildIndicesAndSaveIntoLLState(pois: List<POI>) {
        val index: SearchIndices = buildIndices(pois)
        dispatchAction(LLAction.SetSearchIndices(index))
    }

    /**
     * Takes either a CalculateNavPath Start action or one of its Finish actions. For a Start, it
     * computes paths and segments and dispatches the matching Finish. For a Finish, whose reducer
     * has already stored the results, it dispatches the actions that show the next screen.
     */
    private suspend fun calculateNavPathAndNavSegmentsSideEffect(llAction: LLAction) {
        // Finish actions decide what to show next from the nav segments already calculated
        if (llAction != LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart &&
            llAction != LLAction.CalculateNavPathForDirectionsSummaryStart &&
            llAction != LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart &&
            llAction != LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart
        ) {
            // Each branch first checks that at least one accessibility type has segments. Without
            // segments, the no-route dialog is the only action dispatched.
            val nextLLActions: List<LLAction> = when (llAction) {
                is LLAction.CalculateNavPathForNavigationSecurityLaneSelectionFinish ->
                    if (navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
                        // A venue with no queue types has no security lanes to choose from, so the
                        // flow goes straight to the directions summary.
                        if (llState.value!!.venue!!.queueTypes.isEmpty()) {
                            actionsForProceedingToDirectionsSummary(llState.value!!)
                        } else if (aNavPathGoesThroughSecurityCheckpoint(llState.value!!.navPathsByNavAccessibilityType)) {
                            // Here a path crosses a checkpoint, so the user either picks a lane or
                            // the general lane is chosen for them, depending on
                            // allowSecurityLaneSelection.
                            if (allowSecurityLaneSelection) {
                                listOf<LLAction>(LLAction.ShowNavigationSecurityLaneSelectionStart)
                            } else {
                                // The !! assumes that a venue whose path crosses a checkpoint also
                                // has a security lane queue type. The general subtype is looked up
                                // only within that one queue type.
                                val securityLaneQueueType = queueTypeTypeSecurityLane(llState.value!!.venue!!.queueTypes)!!
                                val generalQueueSubtype = queueTypeTypeSecurityLaneGeneral(listOf(securityLaneQueueType))
                                if (generalQueueSubtype != null) {
                                    // The selection is dispatched before the recalculation because
                                    // CalculateNavPathForDirectionsSummaryStart reads
                                    // selectedQueueSubtypes. Reversing the order would compute the
                                    // summary route with the previous selection.
                                    listOf<LLAction>(
                                        LLAction.SetSelectedQueueSubtypes(
                                            mapOf(securityLaneQueueType to listOf(generalQueueSubtype))
                                        )
                                    ) + LLAction.CalculateNavPathForDirectionsSummaryStart
                                } else {
                                    // The security lane type has no general subtype, so the
                                    // current selection stays in place and the summary is shown.
                                    actionsForProceedingToDirectionsSummary(llState.value!!)
                                }
                            }
                        } else {
                            // No path crosses a checkpoint, so lane choice cannot affect the
                            // route.
                            actionsForProceedingToDirectionsSummary(llState.value!!)
                        }
                    } else {
                        // No accessibility type produced segments for this origin and destination.
                        listOf<LLAction>(LLAction.ShowNavigationNoRouteFoundDialogStart)
                    }
                is LLAction.CalculateNavPathForDirectionsSummaryFinish,
                is LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish ->
                    if (navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
                        // These Finish actions go straight to the summary and never offer lane
                        // selection.
                        actionsForProceedingToDirectionsSummary(llState.value!!)
                    } else {
                        listOf<LLAction>(LLAction.ShowNavigationNoRouteFoundDialogStart)
                    }
                is LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIFinish ->
                    if (navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
                        // Navigation input is hidden first, so that the route guidance actions
                        // that follow are dispatched with it already closed.
                        listOf<LLAction>(LLAction.HideNavigationInputStart) +
                            actionsForProceedingToRouteGuidance(llState.value!!)
                    } else {
                        listOf<LLAction>(LLAction.ShowNavigationNoRouteFoundDialogStart)
                    }
                else ->
                    throw IllegalArgumentException("Unhandled action |${llAction}| in calculateNavPathAndNavSegmentsSideEffect")
            }
            // After dispatching, the method returns so that a Finish action never reaches the path
            // calculation below.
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

        // The origin and destination can be null, for example after navigation input is opened and
        // before both ends are chosen.
        val origin = llState.value!!.origin
        val destination = llState.value!!.destination

        val navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath>
        val navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>>
        // Without both ends, every requested accessibility type gets EMPTY_NAV_PATH and the
        // segment map is empty. The Finish branch then finds no segments and shows the no-route
        // dialog.
        if (origin == null || destination == null) {
            navPathsByNavAccessibilityType = mutableMapOf<NavAccessibilityType, NavPath>()
            accessibilityTypes.forEach { navAccessibilityType ->
                navPathsByNavAccessibilityType[navAccessibilityType] = EMPTY_NAV_PATH
            }
            navSegmentsByNavAccessibilityType = mapOf()
        } else {
            // The graph is loaded only when the state has no nodes or edges. Otherwise the cached
            // lists are reused.
            val (poiNodes, poiNodeIdsByLocation) = lazyLoadNavGraphIntoLLState(llState.value!!.pois!!)
            // Lane selection computes routes over every queue subtype so that all lanes are
            // considered. Every other Start uses the subtypes the user has saved.
            val queueSubtypesByType = when(llAction) {
                LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart -> allQueueSubtypesByType(llState.value!!)
                else -> llState.value!!.selectedQueueSubtypes
            }
            val navEdgesFiltered = llState.value!!.navEdgesFiltered

            // The result is keyed by accessibility type and then by location. Only the destination
            // is requested, so each inner map holds a single entry.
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
            // This reduces each inner map to the destination's path. The !! throws if the path
            // finder left the destination out for any type.
            navPathsByNavAccessibilityType = navPathsByNavAccessibilityTypeByLLLocation.mapValues { navPathsByNavAccessibilityTypeByLLLocationForAccessibilityEntry: Map.Entry<NavAccessibilityType, Map<LLLocation, NavPath>> ->
                navPathsByNavAccessibilityTypeByLLLocationForAccessibilityEntry.value[llState.value!!.destination]!!
            }
            // Segments are derived separately for each accessibility type from that type's path,
            // using the same origin and destination.
            navSegmentsByNavAccessibilityType = deriveNavSegmentsFromNavPaths(
                llState.value!!.origin!!,
                llState.value!!.destination!!,
                accessibilityTypes,
                navPathsByNavAccessibilityType
            )
        }

        // Each Start maps to the Finish with the matching name, carrying the paths and segments.
        // Its reducer stores them before this method runs again to decide the next screen.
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
        // This is dispatched from the coroutine, after the path finding has completed.
        dispatchAction(calculateNavPathFinishAction)
    }

    /**
     * Handles both halves of a walk-time request. The Start computes times and dispatches the
     * Finish. The Finish, whose reducer has already stored currentWalkTimes, refreshes the views
     * that show those times.
     */
    private suspend fun calculateWalkTimesSideEffect(llAction: LLAction) {

        when (llAction) {
            is LLAction.CalculateWalkTimesStart -> {
                // walk times come from transit times
                val currentLocation = llState.value!!.currentLocation
                // With no known current location, no times can be computed and an empty map is
                // dispatched.
                val poiIdToWalkTimeMap: Map<LLLocation, Double> = if (currentLocation == null) {
                    emptyMap()
                } else {
                    addTransitTimeToLLLocations(currentLocation, llAction.llLocations) ?: emptyMap()
                }
                dispatchAction(LLAction.CalculateWalkTimesFinish(poiIdToWalkTimeMap))
            }
            is LLAction.CalculateWalkTimesFinish -> {

                // The actions are collected first and dispatched together so that the POI view
                // refresh comes before the search result update.
                val multipleActions = mutableListOf<LLAction>()

                // refresh POI sheet (walk times)
                if (llState.value!!.selectedPOI != null) {
                    // The POI view is repopulated with a null referrer and isUserInitiated set to
                    // false. The entity-view analytics launched from PopulatePOIViewStart receives
                    // those values.
                    multipleActions.add(LLAction.PopulatePOIViewStart(llState.value!!.selectedPOI!!, null, false))
                }

                // must calculate walk times in search results
                multipleActions.addAll(actionsForUpdateSearchViewResults(llState.value!!.isNavigationInputDisplayed))

                // The dispatch happens only after currentWalkTimes has been set by the
                // CalculateWalkTimesFinish branch.
                dispatchMultipleActions(multipleActions)

            }
            else -> {
                // Only the two walk-time actions are routed here.
                throw IllegalArgumentException("Unhandled action |${llAction}| in handling of calculateWalkTimesSideEffect")
            }
        }
    }

    /**
     * Runs after ChangeLevelStart has updated renderedOrdinal. It renders that ordinal, may turn
     * off Follow Me mode, and then refreshes whichever level status matches the current screen.
     */
    private suspend fun changeLevelsSideEffect() {

        // If no level is selected, nothing is rendered and no status update is dispatched.
        if (llState.value!!.selectedLevel == null) {
            return
        }

        // render requested ordinal (whereas Level Changer can be about what level to show next not what is already on the map)
        renderOrdinal(llState.value!!.renderedOrdinal)

        // have to reset the Level Changer status and possibly turn off Follow Me mode
        val multipleActions = mutableListOf<LLAction>()

        // when switching away from the current location's level we turn off Follow Me mode

        val currentLocation = llState.value!!.currentLocation
        // Follow Me mode is considered only when a current location is known.
        if (currentLocation != null) {

            // During route guidance, viewing another level does not turn Follow Me mode off.
            if ((currentLocation.level != llState.value!!.selectedLevel) && !llState.value!!.isRouteGuidanceDisplayed) {

                // This logs both levels before deciding on Follow Me mode.
                Log.d("dorvomex", "changeLevelsSideEffect, will call actionsForMaybeTurningOffFollowMeMode currentLocation.level=|${currentLocation.level}| llState.value!!.selectedLevel=|${llState.value!!.selectedLevel}|")
                multipleActions.addAll(this.actionsForMaybeTurningOffFollowMeMode())
            }
        }
        // Route guidance has its own level status. All other screens use the main level status.
        if (llState.value!!.isRouteGuidanceDisplayed) {
            multipleActions.add(LLAction.UpdateNavigationLevelStatusStart)
        } else {
            multipleActions.add(LLAction.UpdateMainLevelStatusStart)
        }

        // Any Follow Me actions are dispatched before the level status update.
        dispatchMultipleActions(multipleActions)

    }

    /**
     * Downloads the listed keys one after another, in list order. Each key is loaded and cached
     * before the next one starts.
     */
    private suspend fun checkFilesListedInKeyListOnDiskOrDownloadAndCacheToDisk(accountId: String, venueId: String, assetVersion: String, keyList: List<String>, venueFiles: LLVenueFiles) {
        Log.d("dorvomex", "Downloading files listed in keyList |${venueId}|")
        for (key in keyList) {
            loadJSONAssetKeyAndMaybeCacheToDisk(accountId, venueId, assetVersion, key, venueFiles)
        }
    }

    /**
     * After the sprite sheet has been found on disk or downloaded, this raises the flag that
     * initializeSideEffect polls before rendering the base map.
     */
    suspend fun checkSpriteSheetOnDiskOrCacheToDiskAndDispatchSetMapboxSpriteSheetIsAvailableOnDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles) {
        //todo verify sprite sheet on disk using hash of all sprite sheet files
        checkSpriteSheetOnDiskOrDownloadAndCacheToDisk(venueID, assetVersion, venueFiles)
        // The flag is set to true even when the sprite sheet was already on disk.
        dispatchAction(LLAction.SetMapboxSpriteSheetIsAvailableOnDisk(true))
    }

    /**
     * Downloads only when checkSpriteSheetOnDisk reports that the sprite sheet for this version is
     * missing.
     */
    private suspend fun checkSpriteSheetOnDiskOrDownloadAndCacheToDisk(venueId: String, assetVersion: String, venueFiles: LLVenueFiles) {
        // The disk check is made per venue and asset version, so a new asset version downloads its
        // own sprite sheet.
        if (!checkSpriteSheetOnDisk(venueId, assetVersion)) {
            downloadSpriteSheetAndCacheToDisk(venueId, assetVersion, venueFiles)
        }
    }

    /**
     * Lists the analytics action types that a POI offers. For example, links of type PRIMARY and
     * MENU plus a phone number give ["website", "menu", "phone"].
     */
    private fun collectActionTypes(llibPoi: POI): List<String> {
        val actionTypes = mutableListOf<String>()

        // Only these four link types are reported. Links of any other type are skipped.
        val mapOfLinkStringToLinkTypeString = mapOf(
            LinkType.GRAB to "grab",
            LinkType.PRIMARY to "website",
            LinkType.MENU to "menu",
            LinkType.SHOP to "shop"
        )
        // A POI with null links contributes only the phone entry, if it has a phone number.
        val links = llibPoi.links
        if (links != null) {
            for (link in links) {
                if (mapOfLinkStringToLinkTypeString.containsKey(link.type)) {
                    val linkType = mapOfLinkStringToLinkTypeString[link.type]
                    // Duplicate link types are all kept, so two SHOP links add "shop" twice.
                    actionTypes.add(linkType!!)
                }
            }
        }

        // Any non-null phone value, even an empty one, adds "phone".
        val phone = llibPoi.phone // if phone then make CALL be available
        if (phone != null) {
            actionTypes.add("phone")
        }

        // The phone entry, when present, always comes after the link entries.
        return actionTypes
    }

    // assetVersionToDownload is the latest Venue asset version to download.
    private fun determineAssetVersionToLoad(venueId: String, assetVersionToDownload: String): String {

        // The account ID scopes which versions on disk are considered.
        val accountId = llConfig().requireAccountID()

        // Get newest on disk asset version
        val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(accountId, venueId)

        // Any version at all on disk counts as the venue being available.
        val isVenueAvailableOnDevice = newestAssetVersionOnDisk != null

        // Debug logging only.
        Log.d("dorvomex","isVenueAvailableOnDevice |${isVenueAvailableOnDevice}| VenueId |${venueId}| assetVersion |${newestAssetVersionOnDisk}|")

        // Check if the newest on disk asset version is newer than or equal to the asset version to download.
        val isVersionOfVenueAvailableOnDevice = isVenueAvailableOnDevice && assetVersionXIsNewerThanOrEqualToY(assetVersionX = newestAssetVersionOnDisk!!, assetVersionY = assetVersionToDownload)

        // This logs the version to download that is held in state, which may differ from the
        // argument passed in.
        Log.d("dorvomex","isVersionOfVenueAvailableOnDevice |${isVersionOfVenueAvailableOnDevice}| VenueId |${venueId}| Version |${newestAssetVersionOnDisk}| vs. network Version |${llState.value!!.assetVersionToDownload}|")

        // Both flags are recorded before any venue data loads. The venue load analytics event
        // later reads isVenueAvailableOnDevice with !!, so it must have been set here.
        dispatchAction(
            LLAction.SetVenueAvailabilityOnDevice(
                isVenueAvailableOnDevice,
                isVersionOfVenueAvailableOnDevice
            )
        )

        // Prefers whatever version is on disk, even one older than the version to download. With
        // nothing on disk, it returns the version to download. A disk version older than the
        // download version therefore loads from disk while isVersionOfVenueAvailableOnDevice is
        // false.
        return  newestAssetVersionOnDisk ?: assetVersionToDownload
    }

    // Note: It is important to download all the assets of the venue first.
    // After download completion only we can declare that venue is available on disk.
    private suspend fun downloadAssets(accountId: String, venueId: String, assetVersion: String, keyList: List<String>, venueFiles: LLVenueFiles) {

        // Runs the three download steps in order: the venue files, then the listed JSON keys, then
        // the sprite sheet.
        Log.d("dorvomex", "Downloading venueID |${venueId}| |${assetVersion}|")

        // The venue files for this version are cached first, so that loadCachedLLVenueFiles can
        // find them when this version is later loaded from disk.
        cacheLLVenueFiles(venueId, assetVersion, venueFiles)
        // Each key in the list is loaded and cached to disk in turn.
        checkFilesListedInKeyListOnDiskOrDownloadAndCacheToDisk(accountId, venueId, assetVersion, keyList, venueFiles)
        // The sprite sheet is downloaded only if it is not already on disk.
        checkSpriteSheetOnDiskOrDownloadAndCacheToDisk(venueId, assetVersion, venueFiles)

        // wait until all files of this venue version exist on disk
        var isVersionOfVenueAvailableOnDevice = LLVenueDatabase().isVersionOfVenueAvailableOnDevice(venueId, assetVersion)
        // Polls the venue database every 50 ms until it reports that this venue version is
        // available. The method returns only then.
        while(!isVersionOfVenueAvailableOnDevice) {
            Log.d("dorvomex","downloadAssets waiting for all files to exist")
            delay(50L)
            isVersionOfVenueAvailableOnDevice = LLVenueDatabase().isVersionOfVenueAvailableOnDevice(venueId, assetVersion)
        }

    }

    /**
     * The download runs in its own coroutineScope, so this suspends until that block and any
     * children it starts have finished.
     */
    private suspend fun downloadSpriteSheetAndCacheToDisk(venueId: String, assetVersion: String, venueFiles: LLVenueFiles) {

        Log.d("dorvomex", "Downloading sprite sheet |${venueId}|")

        // downloadSpriteSheetAndCacheToDiskBlock builds the block that coroutineScope runs.
        coroutineScope(downloadSpriteSheetAndCacheToDiskBlock(venueId, assetVersion, venueFiles))

    }

    /**
     * Loads the raw key list on the IO dispatcher, then narrows it with
     * filterKeyListForDesiredKeys. Only the narrowed list is downloaded.
     */
    private suspend fun findKeyList(venueIDToLoad: String, assetVersionToDownload: String): List<String> {
        Log.d("dorvomex", "Downloading keyList |$venueIDToLoad| |$assetVersionToDownload|")
        // The raw key list is loaded off the main thread.
        val rawKeyList = withContext(Dispatchers.IO) {
            loadRawKeyList(venueIDToLoad, assetVersionToDownload)
        }
        // The filter needs the venue ID as well as the raw list.
        val keyList = filterKeyListForDesiredKeys(venueIDToLoad, rawKeyList)
        return keyList
    }

    /**
     * Drives initialization from InitializeStart. The order matters: the venue must be in the
     * state before the asset jobs run, the sprite sheet must exist before the base map renders,
     * and InitializeFinish must come last.
     */
    private suspend fun initializeSideEffect() {
        // Progress starts at 0.0 and later reaches 0.1912 when the venue loads and 0.5798 once the
        // asset jobs finish.
        dispatchAction(LLAction.UpdateInitializationProgress(progress = 0.000, progressMessage = "Started initialization"))

        // Both values are written by the InitializeStart branch before this coroutine is launched,
        // so the !! holds when initialization is started through dispatchAction.
        val venueIDToLoad = llState.value!!.venueIDToLoad!!
        val assetVersionToDownload = llState.value!!.assetVersionToDownload!!

        // If the asset version to load differs from the one to download, use the cached venue files of that version.
        val assetVersionToLoad = determineAssetVersionToLoad(venueIDToLoad, assetVersionToDownload)
        // Loading the version that was asked for uses the venue files supplied with
        // InitializeStart. Loading a different version, found on disk, uses the venue files cached
        // for that version.
        val venueFilesToDownload =
            if (assetVersionToLoad == llState.value!!.assetVersionToDownload!!) {
                llState.value!!.venueFilesToDownload!!
            } else {
                val venueIDToLoad1 = llState.value!!.venueIDToLoad!!
                loadCachedLLVenueFiles(venueIDToLoad1, assetVersionToLoad)
            }
        // This sets the venue, venue files and renderedOrdinal in the state. Every job launched
        // below reads them.
        loadVenueDataIntoLLState(venueID = llState.value!!.venueIDToLoad!!, assetVersion = assetVersionToLoad, venueFiles = venueFilesToDownload)

        // Start the loading jobs and wait for all of them to finish
        val deferredJobs = mutableListOf<Deferred<Any>>()
        // The helper adds a Deferred to deferredJobs for each loading job it starts.
        coroutineScope {
            initializeSideEffectJobs(deferredJobs, this@LLViewModel, assetVersionToLoad)
        }
        // Waits for every job the helper added and rethrows the first failure, which then reaches
        // the coroutine's exception handler.
        deferredJobs.awaitAll()

        // The asset jobs have finished by this point.
        dispatchAction(LLAction.UpdateInitializationProgress(progress = 0.5798, progressMessage = "Loaded map background, styling and theming"))

        // Section: Wait for ability to renderBaseMap
        while (!llState.value!!.mapboxSpriteSheetIsAvailableOnDisk) {    // Wait for mapboxSpriteSheetIsAvailableOnDisk to become true
            // Polls every 50 ms until SetMapboxSpriteSheetIsAvailableOnDisk has set the flag.
            // RenderBaseMapStart is not dispatched until then.
            delay(50)
        }
        // The flag set here is cleared by RenderBaseMapFinish, which is dispatched elsewhere.
        dispatchAction(LLAction.RenderBaseMapStart)

        // Section: Initialize LevelsSelector
        dispatchAction(LLAction.LevelsSelectorInitializeStart)

        // Section: Load query parameters
        dispatchAction(LLAction.SetQueryStart(query = "", addToSearchHistory = true))

        // Section: Initialize the search view
        dispatchAction(LLAction.InitSearchViewStart)

        // Custom actions are loaded on the IO dispatcher and stored by SetCustomActionsStart.
        loadCustomActions()

        // A saved accessibility preference replaces the initial type. Without one, the initial
        // state's type is kept.
        maybeReInitNavAccessibilityType()

        // Select QueueSubtypes
        val venue = llState.value!!.venue!!
        // The venue was stored by loadVenueDataIntoLLState above, so the !! holds here.
        val selectedQueueSubtypes = initSelectedQueueSubtypes(venue.queueTypes)
        // Restores the saved or default security lane selection before any route can be requested.
        dispatchAction(LLAction.SetSelectedQueueSubtypes(selectedQueueSubtypes))

        // Sets the starting visibility of the search view and every panel and dialog.
        maybeHideMainLayouts()

        // The map fragment reports the map as rendered only once this has marked the state initialized, so the
        // app's first calls (directions) come after the main layouts above are set, not before.
        dispatchAction(LLAction.InitializeFinish)
    }

    /**
     * Returns the saved subtypes for the security lane queue type, or its default subtype when
     * nothing is saved. For example, no saved JSON and subtypes [A, B(default)] give {lane to
     * [B]}.
     */
    private fun initSelectedQueueSubtypes(queueTypes: List<QueueType>): Map<QueueType, List<QueueSubtype>> {
        // Only the security-lane queue type is handled
        val queueTypeSecurityLane = queueTypeTypeSecurityLane(queueTypes)
        // A venue with no security lane queue type starts with an empty selection.
        if (queueTypeSecurityLane == null) {
            return mapOf()
        } else {

            // The selection is saved under the queue type's id.
            val queueTypeID =  queueTypeSecurityLane.id
            val queueSubtypesSelected_json = llSharedPreferences.loadQueueSubtypesSelected_json(queueTypeID)
            val selectedQueueSubtypes =
                if (queueSubtypesSelected_json != null && queueSubtypesSelected_json.isNotBlank()) {
                    // The saved JSON is read back against this queue type's subtypes.
                    val queueSubtypesSaved = queueSubtypesJSONToObj(queueSubtypesSelected_json, queueTypeSecurityLane.queueSubtypes)
                    mapOf(queueTypeSecurityLane to queueSubtypesSaved)
                } else {
                    // No saved selection: use the default queue subtype
                    val queueSubtype = queueTypeSecurityLane.queueSubtypes.first { queueSubtype -> queueSubtype.default }
                    // first throws NoSuchElementException if the security lane queue type has no
                    // subtype marked as default.
                    mapOf(queueTypeSecurityLane to listOf(queueSubtype))
                }
            // The map has at most one entry, keyed by the security lane queue type.
            return selectedQueueSubtypes
        }
    }

    // Lazy load (cache in LLState) of NavNodes and NavEdges in to llState.
    private suspend fun lazyLoadNavGraphIntoLLState(pois: List<POI>): Pair<List<NavNode>, List<NavEdge>> {
        // If either list is missing, the whole graph is reloaded. loadNavGraphIntoLLState stores
        // it through SetNavGraph, so later calls use the cached lists.
        val (navNodes, navEdges) =
            if (llState.value!!.navNodes == null || llState.value!!.navEdges == null) {
                loadNavGraphIntoLLState(pois)
            } else {
                Pair(llState.value!!.navNodes!!, llState.value!!.navEdges!!)
            }
        return Pair(navNodes, navEdges)
    }

    /**
     * Best Effort Assets Downloading
     *
     * Network issues or missing configuration properties shouldn't be fatal for this action. There should be
     * a path to correct usage without crashing or throwing an error.
     */
    internal suspend fun llFaultTolerantMaybeDownloadAssetsInBackground() {
        // Reads the application context for the network check. Its call and the !! reads below sit
        // outside the try.
        val activity = llConfig().requireApplicationContext()
        val networkAvailable = isNetworkAvailable(activity)
        val assetVersionToDownload = llState.value!!.assetVersionToDownload!!
        val venueIDToLoad = llState.value!!.venueIDToLoad!!
        val venueDatabase = LLVenueDatabase()
        // The version is checked against the version to download, not against the version that was
        // loaded.
        val isVersionOfVenueAvailableOnDevice = venueDatabase.isVersionOfVenueAvailableOnDevice(venueIDToLoad, assetVersionToDownload)
        // Downloads only when the network is available and this version is not yet on the device.
        if (networkAvailable && !isVersionOfVenueAvailableOnDevice) {
            try {
                val venueFilesToDownload = llState.value!!.venueFilesToDownload!!
                // The key list is fetched and filtered before any asset is downloaded.
                val keyList = findKeyList(venueIDToLoad, assetVersionToDownload)
                // The account ID is read straight from the config with !! rather than through
                // requireAccountID.
                val accountID = llConfig().accountID!!
                // This does not return until the database reports that every file for this version
                // exists.
                downloadAssets(accountID, venueIDToLoad, assetVersionToDownload, keyList, venueFilesToDownload)
            } catch(throwable: Throwable) {
                // Any Throwable from the download steps is logged as a warning and not rethrown,
                // so initialization is not affected.
                llLogWarning(throwable)
            }
        }
    }

    /**
     * Loads each level that shares the ordinal and is not yet cached. For each, it reads the
     * feature collection on IO, adds POI labels and then custom badges, and stores the result per
     * level.
     */
    internal suspend fun loadAllLevelsForOrdinal(venue: Venue, ordinal: Int, pois: List<POI>, customBadges: List<CustomBadge>) {
        val levelsToLoad = getAllLevelsForOrdinal(llState.value!!, ordinal)
        for (level in levelsToLoad) {
            // Levels that are already cached are skipped.
            // removeMapboxFeatureCollectionForCurrentOrdinal clears them so they are rebuilt with
            // the current badges.
            if (!llState.value!!.mapboxFeatureCollectionForLevel.containsKey(level)) {
                val featureCollectionForLevel = withContext(Dispatchers.IO) {
                    loadFeatureCollection(venue, level)
                }
                // Inject POI labels
                val featureCollectionForLevelWithTerminatorsAndPOILabels = injectPOILabels(featureCollectionForLevel, pois)

                // Inject CustomBadges
                val featureCollectionForLevelWithTerminatorsAndPOILabelsAndCustomerBadged = injectCustomBadges(featureCollectionForLevelWithTerminatorsAndPOILabels, customBadges)

                // Each level is stored as soon as it is ready, rather than after the whole ordinal
                // has loaded.
                dispatchAction(LLAction.SetMapboxFeatureCollectionForLevel(level, featureCollectionForLevelWithTerminatorsAndPOILabelsAndCustomerBadged))
            }
        }
    }

    /**
     * Extracts a bitmap for each category from the venue's sprite sheet. The PNG and the JSON
     * metadata share one base name and differ only in extension.
     */
    internal fun loadCategoryToBitmap(venue: Venue) {
        val venueIDToLoad = venue.id
        val venueAssetVersion = venue.assetVersion
        val spriteSheetBitmapFilePNG = fileForAssetKey(venueIDToLoad, venueAssetVersion, spriteSheetFileNameWithoutExtension(), ".png")
        val spriteSheetMetadataFileJSON = fileForAssetKey(venueIDToLoad, venueAssetVersion, spriteSheetFileNameWithoutExtension(), ".json")
        val categoryToBitmap  = extractCategoryBitmapsFromSpriteSheet(spriteSheetBitmapFilePNG, spriteSheetMetadataFileJSON)

        // bitmapForPOICategory reads this map with !!, so it must be stored before any category
        // bitmap is requested.
        dispatchAction(LLAction.SetCategoryToBitmap(categoryToBitmap))
    }

    /**
     * Reads custom actions on the IO dispatcher. SetCustomActionsStart stores them and raises its
     * in-progress flag.
     */
    private suspend fun loadCustomActions() {
        val actions = withContext(Dispatchers.IO) {
            customActions()
        }
        // SetCustomActionsFinish, which lowers the flag, is dispatched elsewhere.
        dispatchAction(LLAction.SetCustomActionsStart(actions))
    }

    /**
     * Reads the theme on the IO dispatcher. actionsForSettingLLUITheme turns it into the actions
     * that are then dispatched in order.
     */
    suspend fun loadLLUITheme() {
        val llUITheme = withContext(Dispatchers.IO) {
            llUITheme()
        }
        // All of the theme actions are dispatched in one pass.
        dispatchMultipleActions(actionsForSettingLLUITheme(llUITheme))
    }

    /**
     * Uses the level ID as the asset key and returns the asset's JSON text.
     */
    suspend fun loadLevelFeatureCollectionAndMaybeCacheToDisk(venueID: String, assetVersion: String, levelID: String, venueFiles: LLVenueFiles): String {
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, levelID, venueFiles)
    }

    /**
     * Loads the style and theme JSON text, parses both as JSON objects, derives the rule sets from
     * them, and stores the raw style text together with both rule sets.
     */
    suspend fun loadMapBoxStylingAndThemeRules(venueID: String, assetVersion: String, venueFiles: LLVenueFiles) {
        // The style is loaded on the IO dispatcher.
        val style = withContext(Dispatchers.IO) {
            loadMapboxStyleAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
        }
        // Gson throws if the text is not valid JSON, and asJsonObject throws if the top-level
        // value is not an object.
        val styleAsJSONObject = JsonParser.parseString(style).asJsonObject


        // The theme is loaded on the calling dispatcher.
        val theme = loadMapboxThemeAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
        val themeAsJSONObject = JsonParser.parseString(theme).asJsonObject

        // Layer property selection rules come from the style JSON only.
        val layerPropertySelectionRulesFromStyle = deriveMapBoxLayerPropertySelectionRules(styleAsJSONObject)
        // Theme rules come from the theme JSON only.
        val mapboxThemeRuleSet = deriveMapBoxThemeRules(themeAsJSONObject)

        // All three values are stored in one action, so the state never holds a style without its
        // rules.
        dispatchAction(LLAction.SetMapboxStylingAndThemeRules(
                style,
                layerPropertySelectionRulesFromStyle,
                mapboxThemeRuleSet
        ))
    }

    /**
     * Uses the fixed key "style".
     */
    private suspend fun loadMapboxStyleAndMaybeCacheToDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): String {
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "style", venueFiles)
    }

    /**
     * Uses the fixed key "theme".
     */
    private suspend fun loadMapboxThemeAndMaybeCacheToDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): String {
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "theme", venueFiles)
    }

    // venue files are read from the current state
    suspend fun loadMapboxBackground(venueID: String, assetVersion: String) {
        // The state's venue files are read inside the IO block, so SetVenueData must already have
        // run.
        val featureCollection = withContext(Dispatchers.IO) {
            val venueFiles = llState.value!!.venueFiles!!
            // The background asset is loaded and, when needed, cached to disk.
            loadMapboxBackgroundAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
        }
        // The feature collection is stored as returned, without injecting labels or badges.
        dispatchAction(LLAction.SetMapboxFeatureCollectionForBackground(featureCollection))
    }

    // the background asset is keyed by the venue ID
    private suspend fun loadMapboxBackgroundAndMaybeCacheToDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): String {
        // The venue ID doubles as the asset key here.
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, venueID, venueFiles)
    }

    /**
     * Builds the nav graph from the current venue's files, POIs and buildings, stores it with
     * SetNavGraph, and returns the same node and edge lists.
     */
    private suspend fun loadNavGraphIntoLLState(pois: List<POI>): Pair<List<NavNode>, List<NavEdge>> {

        // The venue, its asset version and the venue files all come from the state, so
        // SetVenueData must have run.
        val venueID = llState.value!!.venue!!.id
        val assetVersion = llState.value!!.venue!!.assetVersion
        val venueFiles = llState.value!!.venueFiles!!
        val buildings = llState.value!!.venue!!.buildings

        // The graph may be read from the disk cache or built and then cached, depending on what
        // loadNavGraphAndMaybeCacheToDisk finds.
        val (navNodes, navEdges) = loadNavGraphAndMaybeCacheToDisk(venueID, assetVersion, venueFiles, pois, buildings)

        // Once stored, lazyLoadNavGraphIntoLLState returns the cached lists instead of loading
        // again.
        dispatchAction(LLAction.SetNavGraph(navNodes, navEdges))

        // The caller receives the same lists that were stored in the state.
        return Pair(navNodes, navEdges)
    }

    /**
     * Loads the POIs for the app's current locale, stores them together with their ID index, and
     * returns them to the caller.
     */
    internal suspend fun loadPOIsIntoLLState(
        venueID: String,
        assetVersion: String,
        buildings: List<Building>,
        queueTypes: List<QueueType>,
        venueFiles: LLVenueFiles
    ): List<POI> {

        // The locale is taken from the Application.
        val locale: Locale = locale(getApplication())

        // Buildings and queue types are passed through to loadPOIs.
        val pois: List<POI> =
            loadPOIs(
                venueID,
                assetVersion,
                buildings,
                queueTypes,
                venueFiles,
                locale
            )

        // The SetPOIs branch also rebuilds poisByID from this list.
        dispatchAction(LLAction.SetPOIs(pois))

        // Returns the same list that was stored.
        return pois
    }

    /**
     * Restores the saved recent searches for a venue, resolving the stored entries against
     * poisByID.
     */
    internal fun loadRecentSearches(venueID: String, poisByID: Map<String, POI>) {

        // When nothing is saved for the venue, the list is empty.
        val recentSearches: List<SearchResult> = llSharedPreferences.loadSearchResults_RecentSearchResults_Data_json(venueID)?.let {
            recentSearchesJSONToObj(it, poisByID)
        } ?: emptyList()

        // Recent searches are replaced as a whole, not merged.
        dispatchAction(LLAction.RecentSearchesLoaded(recentSearches))
    }

    /**
     * Loads the venue from its files and stores it in the state, reporting progress in between.
     */
    private suspend fun loadVenueDataIntoLLState(
        venueID: String,
        assetVersion: String,
        venueFiles: LLVenueFiles
    ) {

        // Parses the venue for this version from the given files.
        val venue = loadVenue(
            venueID, assetVersion,
            venueFiles
        )

        // Progress moves to 0.1912.
        dispatchAction(LLAction.UpdateInitializationProgress(0.1912, "Venue components extracted"))

        // The venue ID comes from the state, not from the argument. The SetVenueData branch also
        // resets renderedOrdinal to the venue's default ordinal.
        dispatchAction(LLAction.SetVenueData(llState.value!!.venueIDToLoad!!, venueFiles, venue))
    }

    /**
     * Logs a directions event only when both ends are set and at least one accessibility type has
     * segments. Otherwise it returns without logging.
     */
    private suspend fun logAnalyticsDirectionsEventSideEffect() {
        val origin: LLLocation? = llState.value!!.origin
        val destination = llState.value!!.destination
        if (origin == null || destination == null) {
            return
        }
        if (!navSegmentsExistForAtLeastOneAccessibilityType(llState.value!!.navSegmentsByNavAccessibilityType)) {
            return
        }
        // Origin and destination IDs are sent only for POIs. Other location kinds send null.
        val originID = (origin as? POI)?.id
        val destinationID = (destination as? POI)?.id
        // The path of the current accessibility type is used. The !! throws if there is no path
        // for that type.
        val navPath: NavPath = llState.value!!.navPathsByNavAccessibilityType[llState.value!!.navAccessibilityType]!!
        // Only checkpoint edges linked to a POI are reported, by that POI's ID.
        val encounteredSecurityCheckpoints = navPath.navEdges.filter { it.isSecurityCheckpoint && it.poi != null }
            .map { it.poi!!.id }
        // The accessible flag is true only when the current type is Accessible.
        logAnalyticsEvent(
            createAnalyticsEventJSONStringDirections(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.currentLocation,
                origin,
                destination,
                llState.value!!.navAccessibilityType == NavAccessibilityType.Accessible,
                encounteredSecurityCheckpoints,
                llState.value!!.referrerDirections,
                llState.value!!.isShowDirectionsAPICall,
                originID,
                destinationID
            )
        )
    }

    /**
     * Logs an entity view for the selected POI unless skipLoggingEntityView rules it out for this
     * referrer and initiator.
     */
    private suspend fun logAnalyticsEntityViewSideEffect(referrer: String?, isUserInitiated: Boolean) {
        // The skip check comes first, so a skipped view never reads selectedPOI.
        if(skipLoggingEntityView(referrer, isUserInitiated)) return
        // A selected POI is required from this point.
        val poi = llState.value!!.selectedPOI!!
        // The action types reflect the POI's links and phone number.
        val actionTypes = collectActionTypes(poi)
        // The current location, referrer and initiator flag are passed along with the POI's ID.
        logAnalyticsEvent(
            createAnalyticsEventJSONStringEntityView(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                isUserInitiated,
                referrer,
                actionTypes
            )
        )
    }

    /**
     * Logs an external action event whose action type is the extra button's label.
     */
    private suspend fun logAnalyticsExternalActionExtraButtonEventSideEffect(label: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = label
            )
        )
    }

    /**
     * The POI ID may be null, because the grab action started for the whole venue runs without a
     * selected POI.
     */
    private suspend fun logAnalyticsExternalActionGrabEventSideEffect(referrer: String?) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI?.id,
                llState.value!!.currentLocation,
                referrer = referrer,
                actionType = "grab"
            )
        )
    }

    /**
     * The menu URL is sent as the action value.
     */
    private suspend fun logAnalyticsExternalActionMenuEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "menu",
                actionValue = actionValue
            )
        )
    }

    /**
     * The phone number is sent as the action value.
     */
    private suspend fun logAnalyticsExternalActionPhoneEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "phone",
                actionValue = actionValue
            )
        )
    }

    /**
     * The shop URL is sent as the action value.
     */
    private suspend fun logAnalyticsExternalActionShopEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "shop",
                actionValue = actionValue
            )
        )
    }

    /**
     * The website URL is sent as the action value.
     */
    private suspend fun logAnalyticsExternalActionWebSiteEventSideEffect(actionValue: String) {
        logAnalyticsEvent(
            createAnalyticsEventJSONStringExternalAction(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedPOI!!.id,
                llState.value!!.currentLocation,
                actionType = "website",
                actionValue = actionValue
            )
        )
    }

    /**
     * Logs what the map shows: the level, camera, rendered ordinal, a radius derived from the
     * zoom, and the visible entity IDs that the dispatching branch stored.
     */
    private suspend fun logAnalyticsMapImpressionEventSideEffect() {
        // The zoom is read once, so the radius and the event use the same value.
        val cameraZoom = mapboxMap.cameraPosition.zoom
        // The radius uses the zoom, the map's width and height, and the camera target's latitude.
        // toInt truncates it, so 12.9 becomes 12.
        val radius: Int = convertZoomToRadius(
            llConfig().requireApplicationContext(),
            cameraZoom,
            mapboxMap.width,
            mapboxMap.height,
            mapboxMap.cameraPosition.target!!.latitude
        ).toInt()
        // The visible entity IDs were stored by the LogMapImpressionAnalyticsEvent branch just
        // before this coroutine was launched.
        logAnalyticsEvent(
            createAnalyticsEventJSONStringMapImpression(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.selectedLevel,
                mapboxMap.cameraPosition,
                llState.value!!.renderedOrdinal,
                radius,
                cameraZoom,
                llState.value!!.visibleEntityIDs,
                llState.value!!.currentLocation,
            )
        )
    }

    /**
     * @param query - the query that was searched
     * @param searchMethod - how this search was triggered: keyword, typing, tag, customAction
     */
    private suspend fun logAnalyticsSearchSideEffect(
        query: String?,
        searchResultPOIs: List<SearchResultPOI>,
        searchMethod: String?,
        isUserInitiated: Boolean,
        timestamp: String
    ) {

        // Maps the search method to an initiator. Both "typing" and "keyword" give "searchInput",
        // "customAction" gives "customActions", "tag" gives "entityView", and any other value or
        // null gives null.
        val initiator = when(searchMethod) {

            "typing" -> {
                "searchInput"
            }

            "keyword" -> {
                "searchInput"
            }

            "customAction" -> {
                "customActions"
            }

            "tag" -> {
                "entityView"
            }

            else -> {
                // Unknown methods are still logged, with a null initiator.
                null
            }
        }

        // Only the POI IDs of the results are sent, in result order.
        logAnalyticsEvent(
            createAnalyticsEventJSONStringSearch(
                getInstallID(),
                llState.value!!.venue!!.id,
                llState.value!!.currentLocation,
                isUserInitiated,
                initiator,
                searchMethod,
                query,
                searchResultPOIs.map { it.poi.id },
                timestamp
            )
        )
    }

    /**
     * Logs a position event when the level changes or the position moves by more than 2.0
     * according to LatLng.distanceTo.
     */
    private suspend fun logAnalyticsUserPositionSideEffect(
        userPositionSource: String,
        oldUserLocation: LLLocation?,
        currentUserLocation: LLLocation?
    ) {

        // The previous location is passed in as captured at dispatch time, so later location
        // updates do not change it.
        val oldLocation = oldUserLocation

        // A null current location logs nothing.
        val currentLocation = currentUserLocation ?: return

        // Skip logging unless the level changed or the position moved more than 2 units
        if( oldLocation != null ) {
            // On the same level, a move of 1.5 is skipped and a move of 3.0 is logged. A move to
            // another level is always logged, and so is the first fix, when the old location is
            // null.
            if( oldLocation.level == currentLocation.level && !(oldLocation.latLng.distanceTo(currentLocation.latLng) > 2.0) ) return
        }

        // The source string is passed through unchanged.
        logAnalyticsEvent(
            createAnalyticsEventJSONStringUserPosition(
                getInstallID(),
                llState.value!!.venue!!.id,
                currentLocation,
                userPositionSource
            )
        )
    }

    /////////////////////////////////////////////////////////////////////////////
    // Side Effects Reducer
    /////////////////////////////////////////////////////////////////////////////

    private suspend fun logAnalyticsVenueLoadEventSideEffect() {
        // The last argument is true when the venue was not on the device before this load. It
        // reads the flag set by determineAssetVersionToLoad.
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
     * Sets the starting visibility. The search view is shown half expanded unless the config hides
     * map controls, and every other panel and dialog is hidden.
     */
    private fun maybeHideMainLayouts() {
        // With hideMapControls set, the search view is hidden instead.
        if (!llConfig().hideMapControls) {
            dispatchAction(LLAction.ShowSearchViewStart)
            dispatchAction(LLAction.HalfExpandSearchViewStart)
        } else {
            dispatchAction(LLAction.HideSearchViewStart)
        }
        // These hide actions are dispatched in the same order on every initialization, whatever
        // the config.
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
     * Replaces the accessibility type only when the preference key exists. A user who never chose
     * keeps the initial state's type.
     */
    private fun maybeReInitNavAccessibilityType() {
        val preferWheelchairAccessibleNavigationKey = R.string.ll_shared_preferences_key_preferWheelchairAccessibleNavigation
        // Existence is checked separately, because loadBooleanSharedPreference alone could not
        // tell an unset key from a saved false.
        if (llSharedPreferences.sharedPreferenceForKeyExists(preferWheelchairAccessibleNavigationKey)) {
            // A saved true selects Accessible and a saved false selects Direct.
            val navAccessibilityType =
                    if (llSharedPreferences.loadBooleanSharedPreference(preferWheelchairAccessibleNavigationKey))
                        NavAccessibilityType.Accessible
                    else
                        NavAccessibilityType.Direct
            // Saving happens elsewhere, in saveNavAccessibilityTypeSideEffect when accessibility
            // is toggled.
            dispatchAction(LLAction.SetNavAccessibilityType(navAccessibilityType))
        }
    }

    /**
     * Preloads assets and then POI images into memory, reporting progress 0.0 and 1.0. It then
     * shows the new-version prompt if a version on disk is newer than the loaded one.
     */
    private suspend fun prepareInBackgroundSideEffect() {

        // The listener is optional, and no progress is reported when it is null.
        llPrivateDI().onBackgroundDownloadingProgressListener?.onProgressUpdate(0.0, "Start background download")

        val assetPreloadJobs = ArrayList<Job>()
        // coroutineScope returns only after the launched preload completes, so the images below
        // are preloaded after the assets.
        coroutineScope {
            assetPreloadJobs += launch {
                Utils.preloadAssetsIntoMemoryCache(
                        requireAccountID = llConfig().requireAccountID(),
                        cacheNavEdgesFilteredFunction = cacheNavEdgesFilteredFunction
                )
            }
        }
        // The job has already completed by the time coroutineScope returns.
        assetPreloadJobs.joinAll()

        // The image preload runs as a second phase, after the asset preload.
        val poiImagePreloadJobs = ArrayList<Job>()
        coroutineScope {
            poiImagePreloadJobs += launch {
                // The !! requires allPOIMarkers to have been set before PrepareInBackground is
                // dispatched.
                Utils.preloadPOIImagesIntoMemoryCache(
                        allPOIMarkers = llState.value!!.allPOIMarkers!!)
            }
        }
        poiImagePreloadJobs.joinAll()

        // Finishing is reported even when nothing needed preloading.
        llPrivateDI().onBackgroundDownloadingProgressListener?.onProgressUpdate(1.0, "Finished background download")

        // The !! assumes that at least one version of this venue is on disk.
        val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(
                llConfig().requireAccountID(),
                llState.value!!.venue!!.id
        )!!

        // A background download may have added a newer version than the one loaded, and in that
        // case the prompt is shown.
        if (assetVersionXIsNewerThanY(newestAssetVersionOnDisk, llState.value!!.venue!!.assetVersion)) {
            dispatchAction(LLAction.ShowNewVenueVersionAvailableStart)
        }
    }

    private suspend fun proximitySearchSideEffect() {
        // The query set by ProximitySearchStart is passed to the search controller, and the !!
        // requires that it is still set.
        searchController.proximitySearch(llState.value!!.proximitySearchQuery!!)
    }

    /**
     * Handles both halves of a recalculation. The Start reuses or recomputes paths, always trims
     * them to the current location, and dispatches the Finish. The Finish, after the reducer has
     * stored the paths, refreshes the summary or route guidance if it is still shown.
     */
    private suspend fun recalculateNavPathAndNavSegmentsSideEffect(llAction: LLAction) {
        when (llAction) {
            LLAction.RecalculateNavPathForDirectionsSummaryStart,
            LLAction.RecalculateNavPathForRouteGuidanceStart,
            -> {
                // Recalculation always covers every accessibility type.
                val navAccessibilityTypesWithNavPathsAndNavSegments: List<NavAccessibilityType> = NavAccessibilityType.values().toList()
                // The current paths and segments are the default, and they are kept when the user
                // is still close enough to the route.
                var navPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath> =
                        llState.value!!.navPathsByNavAccessibilityType
                var navSegmentsByNavAccessibilityType: Map<NavAccessibilityType, List<NavSegment>> =
                        llState.value!!.navSegmentsByNavAccessibilityType
                // only recalculate when the current location has strayed too far from the current nav path
                if (isDistanceFromCurrentLocationToNavPathGreaterThanThreshold(
                                llState.value!!.currentLocation!!,
                                llState.value!!.currentNavPath
                        )) {
                    // Recomputes from the stored origin to the destination using the selected
                    // subtypes. It reads the nodes and edges with !!, so the graph must already be
                    // loaded.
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
                    // The inner map for each type holds only the destination, and the !! throws if
                    // it is missing.
                    navPathsByNavAccessibilityType =
                            navPathsByDestinationByNavAccessibilityType.mapValues { (_, navPathsByDestination) ->
                                navPathsByDestination[llState.value!!.destination]!!
                            }
                    // Segments are recomputed only together with new paths, so they stay
                    // consistent with them.
                    navSegmentsByNavAccessibilityType = deriveNavSegmentsFromNavPaths(
                            llState.value!!.origin!!,
                            llState.value!!.destination!!,
                            navAccessibilityTypesWithNavPathsAndNavSegments,
                            navPathsByNavAccessibilityType
                    )
                }
                // Trimming runs on both branches, so even the reused paths drop the edges already
                // walked. The segments are not trimmed.
                val trimmedNavPathsByNavAccessibilityType: Map<NavAccessibilityType, NavPath> =
                        removeNavEdgesThatHaveAlreadyBeenWalkedAndTrimNavPathsToCurrentLocation(
                                navPathsByNavAccessibilityType,
                                llState.value!!.currentLocation!!
                        )
                // The Finish carries the trimmed paths and the untrimmed segments.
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
                        // error throws IllegalStateException.
                        error("Wrong action type |$llAction| for recalculateNavPathAndNavSegments")
                    }
                }
            }
            is LLAction.RecalculateNavPathForDirectionsSummaryFinish -> {
                // If the summary was closed while the recalculation ran, the result is stored but
                // no view is refreshed.
                if (llState.value!!.isDirectionsSummaryDisplayed) {
                    val actionsToDispatch = mutableListOf<LLAction>()
                    // This reads the segments that the Finish reducer has just stored.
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
                        // With no route left, the navigation back stack is popped to return to
                        // navigation input, and then the no-route dialog is shown.
                        actionsToDispatch += actionsPoppingNavigationBackstackToReturnToNavigationInput(llState.value!!)
                        actionsToDispatch += LLAction.ShowNavigationNoRouteFoundDialogStart
                    }
                    // The actions are dispatched in the order they were added.
                    dispatchMultipleActions(actionsToDispatch)
                }
            }
            is LLAction.RecalculateNavPathForRouteGuidanceFinish -> {
                // Same as the summary branch, but it depends on route guidance still being
                // displayed.
                if (llState.value!!.isRouteGuidanceDisplayed) {
                    val actionsToDispatch = mutableListOf<LLAction>()
                    // This reads the segments that the Finish reducer has just stored.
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
                        // With no route left, the user is returned to navigation input and shown
                        // the no-route dialog.
                        actionsToDispatch += actionsPoppingNavigationBackstackToReturnToNavigationInput(llState.value!!)
                        actionsToDispatch += LLAction.ShowNavigationNoRouteFoundDialogStart
                    }
                    dispatchMultipleActions(actionsToDispatch)
                }
            }
            else -> {
                // Only the two recalculation Starts and their Finishes are routed here.
                throw IllegalArgumentException("Unhandled action |$llAction| in recalculateNavPathAndNavSegmentsSideEffect")
            }
        }
    }

    /**
     * Marks navigation input as shown and drops any earlier route, so the next calculation starts
     * from an empty state. The four show-navigation-input actions differ only in the two flags
     * they pass.
     */
    private fun recordShowNavigationInput(
            automaticallyGetDirections: Boolean,
            isShowDirectionsAPICall: Boolean
    ) {

        // The state object is changed in place. These writes do not call setValue on llState.
        llState.value!!.isNavigationInputDisplayed = true

        llState.value!!.navPathsByNavAccessibilityType = mapOf()
        llState.value!!.navSegmentsByNavAccessibilityType = mapOf()
        // The segment index is set to a fixed negative value here, unlike the 0 that is set when
        // the summary or route guidance is shown.
        llState.value!!.navSegmentIndex = -123456789

        // Only the back-tap entry passes false for automaticallyGetDirections.
        llState.value!!.automaticallyGetDirections = automaticallyGetDirections
        llState.value!!.isShowDirectionsAPICall = isShowDirectionsAPICall
    }

    /**
     * Drops the cached feature collections of every level on the rendered ordinal, so that the
     * next render rebuilds them with the current badge setting. For example, with levels L1 and L2
     * on ordinal 0 and L3 on ordinal 1, and ordinal 0 rendered, only L3 stays cached.
     */
    private fun removeMapboxFeatureCollectionForCurrentOrdinal() {
        // The ordinal is read once, before the loop.
        val ordinal = renderedOrdinal
        val levelToMapboxFeatureCollection =
            llState.value!!.mapboxFeatureCollectionForLevel.toMutableMap()
        // The loop iterates the state's current map and removes entries from the copy, so no map
        // is modified while it is being iterated.
        llState.value!!.mapboxFeatureCollectionForLevel.forEach { (level, _) ->
            if (ordinal == level.ordinal) {
                levelToMapboxFeatureCollection.remove(level)
            }
        }
        // The copy replaces the old map in the state.
        llState.value!!.mapboxFeatureCollectionForLevel = levelToMapboxFeatureCollection
    }

    /**
     * Loads any missing levels for the ordinal and then starts rendering it. Progress is reported
     * to the level loading listener at 0.0, 0.5 and 1.0.
     */
    private suspend fun renderOrdinal(ordinal: Int) {
        // tell loading bar what is about to happen
        dispatchAction(LLAction.UpdateLevelLoadingProgressListener(0.0, "Started level change"))

        // Badges are injected only while they are shown, so the badge toggles reload the levels.
        val customBadgesToBeShown = provideCustomBadgesIfShouldBeShown(llState.value!!.areCustomBadgesShown, llState.value!!.customBadges)
        val venue = llState.value!!.venue!!
        val pois = llState.value!!.pois!!

        // This suspends until every missing level of the ordinal has been loaded and stored.
        loadAllLevelsForOrdinal(venue, ordinal, pois, customBadgesToBeShown)

        dispatchAction(LLAction.UpdateLevelLoadingProgressListener(0.5, "Level FeatureCollection loaded"))

        // The rendering flag is raised asynchronously, and the progress of 1.0 is reported right
        // after the Start is dispatched.
        dispatchAction(LLAction.RenderCurrentOrdinalStart)

        // tell loading bar that the level change is done
        dispatchAction(LLAction.UpdateLevelLoadingProgressListener(1.0, "Level changed"))
    }

    /**
     * Saves true when the current type is Accessible and false otherwise.
     * maybeReInitNavAccessibilityType reads this back on the next initialization.
     */
    private fun saveNavAccessibilityTypeSideEffect() {
        LLSharedPreferences().saveBooleanSharedPreference(
            R.string.ll_shared_preferences_key_preferWheelchairAccessibleNavigation,
            NavAccessibilityType.Accessible == llState.value!!.navAccessibilityType
        )
    }

    /**
     * Writes the whole recent search list, as JSON, under the current venue's ID.
     */
    private fun saveRecentSearchesSideEffect() {
        val recentSearchResults = llState.value!!.recentSearches
        // Converts the list to its saved JSON form.
        val recentSearchResultsJSON = recentSearchesObjToJSON(recentSearchResults)
        llSharedPreferences.saveSearchResults_RecentSearchResults_Data_json(
            llState.value!!.venue!!.id,
            recentSearchResultsJSON
        )
    }

    /**
     * Saves the selection of each queue type separately, keyed by that queue type's id.
     * initSelectedQueueSubtypes reads the security lane entry back.
     */
    private fun saveSelectedQueueSubtypesSideEffect() {
        llState.value!!.selectedQueueSubtypes.keys.forEach { queueSubtypeName ->
            val subtypeNames = llState.value!!.selectedQueueSubtypes.getValue(queueSubtypeName)
            // Each entry's subtype list is stored as its own JSON value.
            val subtypeNamesJSON = queueSubtypesObjToJSON(subtypeNames)
            // The map key is a QueueType, and its id becomes the storage key.
            llSharedPreferences.saveQueueSubtypesSelected_json(queueSubtypeName.id, subtypeNamesJSON)
        }
    }

    /**
     * Stores the Finish's paths and segments, then switches to the other accessibility type if
     * only that type has segments. For example, if the type is Direct, Direct has no segments and
     * Accessible has some, the type becomes Accessible. If neither has segments, the type stays.
     */
    private fun setNavPathAndMaybeToggleNavAccessibilityType(llAction: LLAction.CalculateNavPathFinish) {
        // This is written in place, before any side effect that reads it is launched.
        llState.value!!.navPathsByNavAccessibilityType = llAction.navPathsByNavAccessibilityType
        llState.value!!.navSegmentsByNavAccessibilityType = llAction.navSegmentsByNavAccessibilityType

        // switch to the opposite type when only it has nav segments
        val currentNavAccessibilityType = llState.value!!.navAccessibilityType
        // The switch is made in the state only and is not saved to preferences.
        val oppositeOfCurrentNavAccessibilityType =
            NavAccessibilityType.getOppositeNavAccessibilityType(currentNavAccessibilityType)
        if (!navSegmentsExist(llAction.navSegmentsByNavAccessibilityType[currentNavAccessibilityType]) &&
            navSegmentsExist(llAction.navSegmentsByNavAccessibilityType[oppositeOfCurrentNavAccessibilityType])
        ) {
            // Nothing is saved here, so the saved preference keeps the user's own choice.
            llState.value!!.navAccessibilityType =
                oppositeOfCurrentNavAccessibilityType
        }
    }

    /**
     * Adds security lanes to the security POIs by changing the given list in place, then stores
     * that same list. A venue with no queue types leaves the list and the state unchanged.
     */
    internal fun updatePOIsWithSecurityLanesForSecurityPOIs(
        pois: MutableList<POI>,
        poisByID: Map<String, POI>
    ) {
        // The venue must already be in the state.
        if (llState.value!!.venue!!.queueTypes.isNotEmpty()) {
            // if there is queue types, then get securityLanes
            deriveSecurityLanesForSecurityPOIs(
                pois,
                poisByID,
                llState.value!!.venue!!.queueTypes
            )
            // go ahead and commit these POIs with mutated securityLanes
            // to the state now
            dispatchAction(LLAction.SetPOIs(pois))
        }
    }

    /**
     * Returns the bitmap for a category, falling back one super category at a time. Recursion
     * stops at a blank category, at a match, or at a null or blank super category.
     */
    fun bitmapForPOICategory(category: String) : Bitmap? {
        // A blank category returns null without touching the bitmap map.
        if (category.isBlank()) {
            return null
        }
        // The !! requires that loadCategoryToBitmap has already stored the map.
        val categoryToBitmap = llState.value!!.categoryToBitmap!!
        val bitmap = categoryToBitmap.get(category)
        // An exact match wins over any super category.
        if (null != bitmap) {
            return bitmap
        }
        else {
            // fall back to the bitmap of the super category
            val superCategory = extractSuperCategoryFromCategory(category)
            // With no usable super category, null is returned.
            if (null == superCategory || superCategory.isBlank()) {
                return null
            }
            else {
                // Each step uses the category that extractSuperCategoryFromCategory returns, until
                // a bitmap is found or no super category remains.
                return bitmapForPOICategory(superCategory)
            }
        }
    }

    // Reduces each LLAction into the LLState and starts the side effects that follow from it.
    fun dispatchAction(llAction: LLAction) {

        // Every action is logged under the tag "dorvomex" by its class simple name before it is
        // handled.
        Log.d("dorvomex", "llState management: reduce |${llAction.javaClass.simpleName}|")

        // Start actions reach the async event listener before they are reduced, and Finish actions
        // after they are reduced, so the listener sees each Finish's state changes already
        // applied.
        if (llAction is LLActionStart) {
            llPrivateDI().onAsyncEventListener?.onStart(llAction)
        }

        // Most branches only write fields or flip an in-progress flag. The rest launch side
        // effects on viewModelScope with the fault-tolerant exception handler.
        when(llAction) {
            is LLAction.InitializeStart -> {
                // Every branch reads llState.value with !!, so dispatching before the state
                // holds a value throws NullPointerException.
                llState.value!!.isInitialized = false
                // These three fields are read by initializeSideEffect and by the background
                // download with !!, so they must be set before the coroutine starts.
                llState.value!!.venueIDToLoad = llAction.venueIDToLoad
                llState.value!!.assetVersionToDownload = llAction.assetVersionToDownload
                llState.value!!.venueFilesToDownload = llAction.venueFilesToDownload

                // Initialization runs in a coroutine, so dispatchAction returns right away.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    initializeSideEffect()
                }
            }
            LLAction.InitializeFinish -> {
                // isInitialized becomes true only here, once initializeSideEffect has run to its
                // end.
                llState.value!!.isInitialized = true
                // The venue load analytics event is logged once per initialization.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsVenueLoadEventSideEffect()
                }
            }
            is LLAction.SetLLUITheme ->
                llState.value!!.llUITheme = llAction.llUITheme

            // Each theme target has its own flag pair, raised at Start and lowered at Finish.
            LLAction.ApplyLLUIThemeToLLLocusMapsFragmentStart ->
                llState.value!!.isApplyLLUIThemeToLLLocusMapsFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToLLLocusMapsFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToLLLocusMapsFragmentInProgress.setValue( false)

            LLAction.ApplyLLUIThemeToNavigationInputFragmentStart ->
                llState.value!!.isApplyLLUIThemeToNavigationInputFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToNavigationInputFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToNavigationInputFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentStart ->
                llState.value!!.isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToNavigationNoRouteFoundDialogFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToAboutDialogFragmentStart ->
                llState.value!!.isApplyLLUIThemeToAboutDialogFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToAboutDialogFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToAboutDialogFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToNavigationDirectionsSummaryFragmentStart ->
                llState.value!!.isApplyLLUIThemeToNavigationDirectionsSummaryFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToNavigationDirectionsSummaryFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToNavigationDirectionsSummaryFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToSearchFragmentStart ->
                llState.value!!.isApplyLLUIThemeToSearchFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToSearchFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToSearchFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToLevelsSelectorFragmentStart ->
                llState.value!!.isApplyLLUIThemeToLevelsSelectorFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToLevelsSelectorFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToLevelsSelectorFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToPOIViewFragmentStart ->
                llState.value!!.isApplyLLUIThemeToPOIViewFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToPOIViewFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToPOIViewFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToNavigationRouteGuidanceFragmentStart ->
                llState.value!!.isApplyLLUIThemeToNavigationRouteGuidanceFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToNavigationRouteGuidanceFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToNavigationRouteGuidanceFragmentInProgress.setValue(false)

            LLAction.ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentStart ->
                llState.value!!.isApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentInProgress.setValue(true)
            LLAction.ApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentFinish ->
                llState.value!!.isApplyLLUIThemeToNavigationSecurityLaneSelectionFragmentInProgress.setValue(false)

            is LLAction.SetCustomActionsStart -> {
                // The actions are stored before the flag is raised, so they are already in place
                // when the flag becomes true.
                llState.value!!.customActions = llAction.customActions
                llState.value!!.isSetCustomActionsInProgress.setValue(true)
            }
            LLAction.SetCustomActionsFinish ->
                llState.value!!.isSetCustomActionsInProgress.setValue(false)

            is LLAction.UpdateInitializationProgress ->
                llPublicDI().onInitializationProgressListener?.onProgressUpdate(llAction.fractionComplete, llAction.progressDescription)
            is LLAction.UpdateLevelLoadingProgressListener ->
                llPublicDI().onLevelLoadingProgressListener?.onProgressUpdate(llAction.fractionComplete, llAction.progressDescription)
            is LLAction.SetVenueAvailabilityOnDevice -> {
                // Both values come from determineAssetVersionToLoad.
                llState.value!!.isVenueAvailableOnDevice = llAction.isVenueAvailableOnDevice
                llState.value!!.versionOfVenueAvailableOnDevice = llAction.isVersionOfVenueAvailableOnDevice
            }
            // The background preparation runs in a coroutine and does not touch any flag here.
            LLAction.PrepareInBackground -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                   prepareInBackgroundSideEffect()
                }
            }
            is LLAction.SetMapboxSpriteSheetIsAvailableOnDisk ->
                llState.value!!.mapboxSpriteSheetIsAvailableOnDisk = llAction.mapboxSpriteSheetIsAvailableOnDisk
            is LLAction.SetMapboxStylingAndThemeRules -> {
                // The raw style JSON is kept along with both derived rule sets.
                llState.value!!.mapboxStyleJSON = llAction.mapboxStyleJSON
                llState.value!!.mapBoxLayerPropertySelectionRules = llAction.mapBoxLayerPropertySelectionRules
                llState.value!!.mapBoxThemeRules = llAction.mapBoxThemeRules
            }
            is LLAction.SetMapboxFeatureCollectionForBackground ->
                llState.value!!.mapboxFeatureCollectionForBackground = llAction.mapboxFeatureCollectionForBackground
            is LLAction.SetMapboxFeatureCollectionForLevel -> {
                // A new map with the added level replaces the old one, so the earlier map object
                // is not changed.
                val mapboxFeatureCollectionForLevel = llState.value!!.mapboxFeatureCollectionForLevel.toMutableMap()
                mapboxFeatureCollectionForLevel[llAction.level] = llAction.mapboxFeatureCollectionForLevel
               llState.value!!.mapboxFeatureCollectionForLevel = mapboxFeatureCollectionForLevel
            }
            is LLAction.SetCategoryToBitmap ->
                llState.value!!.categoryToBitmap = llAction.categoryToBitmap

            is LLAction.SetVenueData -> {
                // The rendered ordinal is reset to the venue's default every time venue data is
                // set.
                llState.value!!.venueIDToLoad = llAction.venueIDToLoad
                llState.value!!.venueFiles = llAction.venueFiles
                llState.value!!.venue = llAction.venue
                llState.value!!.renderedOrdinal = llAction.venue.defaultOrdinal
            }

            // RenderBaseMapStart is dispatched only after the sprite sheet is on disk.
            LLAction.RenderBaseMapStart ->
                llState.value!!.isRenderBaseMapInProgress.setValue(true)
            LLAction.RenderBaseMapFinish ->
                llState.value!!.isRenderBaseMapInProgress.setValue(false)

            LLAction.MaybeLogMapImpressionAnalyticsEventStart ->
                llState.value!!.isMaybeLogMapImpressionAnalyticsEventInProgress.setValue(true)
            LLAction.MaybeLogMapImpressionAnalyticsEventFinish ->
                llState.value!!.isMaybeLogMapImpressionAnalyticsEventInProgress.setValue(false)

            is LLAction.LogMapImpressionAnalyticsEvent -> {
                // The IDs are stored first, because the analytics side effect reads them from the
                // state.
                llState.value!!.visibleEntityIDs = llAction.visibleEntityIDs

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsMapImpressionEventSideEffect()
                }
            }

            is LLAction.SetPOIs -> {
                // The ID index is rebuilt from the new list on every SetPOIs, so the list and the
                // index always match.
                llState.value!!.pois = llAction.pois
                llState.value!!.poisByID = indexPOIsByID(llAction.pois)
            }

            is LLAction.SetSearchIndices -> {
                // All three indices come from one buildIndices call.
                llState.value!!.keywordIndex = llAction.searchIndices.keywordIndex
                llState.value!!.programmaticSearchKeywordIndex = llAction.searchIndices.programmaticSearchKeywordIndex
                llState.value!!.poiIDIndex = llAction.searchIndices.poiIDIndex
            }

            is LLAction.RecentSearchesLoaded ->
                llState.value!!.recentSearches = llAction.recentSearches

            is LLAction.SetSearchResultCache ->
                llState.value!!.resultCache = llAction.resultCache

            is LLAction.SetNavGraph -> {
                // lazyLoadNavGraphIntoLLState treats the graph as cached only when both of these
                // are non-null.
                llState.value!!.navNodes = llAction.navNodes
                llState.value!!.navEdges = llAction.navEdges
            }

            is LLAction.SetNavEdgesFiltered ->
                llState.value!!.navEdgesFiltered = llAction.navEdgesFiltered

            is LLAction.SetNavAccessibilityType ->
                llState.value!!.navAccessibilityType = llAction.navAccessibilityType

            is LLAction.SetSelectedQueueSubtypes ->
                llState.value!!.selectedQueueSubtypes = llAction.selectedQueueSubtypes

            // The levels selector flags follow the same Start and Finish pattern.
            LLAction.LevelsSelectorInitializeStart ->
                llState.value!!.isLevelsSelectorInitializeInProgress.setValue(true)
            LLAction.LevelsSelectorInitializeFinish ->
                llState.value!!.isLevelsSelectorInitializeInProgress.setValue(false)


            LLAction.ShowLevelsSelectorStart ->
                llState.value!!.isShowLevelsSelectorInProgress.setValue(true)
            // The selector is marked displayed only at Finish, while hiding marks it not displayed
            // already at Start.
            LLAction.ShowLevelsSelectorFinish -> {
                llState.value!!.isLevelsSelectorDisplayed = true
                llState.value!!.isShowLevelsSelectorInProgress.setValue(false)
            }
            // Hiding clears isLevelsSelectorDisplayed at once, before the hide has finished.
            LLAction.HideLevelsSelectorStart -> {
                llState.value!!.isLevelsSelectorDisplayed = false
                llState.value!!.isHideLevelsSelectorInProgress.setValue(true)
            }
            LLAction.HideLevelsSelectorFinish ->
                llState.value!!.isHideLevelsSelectorInProgress.setValue(false)

            LLAction.HighlightSelectedLevelStart ->
                llState.value!!.isHighlightSelectedLevelInProgress.setValue(true)
            LLAction.HighlightSelectedLevelFinish ->
                llState.value!!.isHighlightSelectedLevelInProgress.setValue(false)

            LLAction.DisableLevelsSelectorButtonStart ->
                llState.value!!.isDisableLevelsSelectorButtonInProgress.setValue(true)
            LLAction.DisableLevelsSelectorButtonFinish ->
                llState.value!!.isDisableLevelsSelectorButtonInProgress.setValue(false)
            LLAction.EnableLevelsSelectorButtonStart ->
                llState.value!!.isEnableLevelsSelectorButtonInProgress.setValue(true)
            LLAction.EnableLevelsSelectorButtonFinish ->
                llState.value!!.isEnableLevelsSelectorButtonInProgress.setValue(false)

            LLAction.InitSearchViewStart ->
                llState.value!!.isInitSearchViewInProgress.setValue(true)
            LLAction.InitSearchViewFinish ->
                llState.value!!.isInitSearchViewInProgress.setValue(false)

            LLAction.ShowSearchViewStart ->
                llState.value!!.isShowSearchViewInProgress.setValue(true)
            LLAction.ShowSearchViewFinish ->
                llState.value!!.isShowSearchViewInProgress.setValue(false)
            LLAction.HideSearchViewStart ->
                llState.value!!.isHideSearchViewInProgress.setValue(true)
            LLAction.HideSearchViewFinish ->
                llState.value!!.isHideSearchViewInProgress.setValue(false)
            LLAction.MaximizeSearchViewStart ->
                llState.value!!.isMaximizeSearchViewInProgress.setValue(true)
            // The maximized flag is set only when the maximize finishes.
            LLAction.MaximizeSearchViewFinish -> {
                llState.value!!.isMaximizedSearchScreenDisplayed = true
                llState.value!!.isMaximizeSearchViewInProgress.setValue(false)
            }
            LLAction.HalfExpandSearchViewStart ->
                llState.value!!.isHalfExpandSearchViewInProgress.setValue(true)
            LLAction.HalfExpandSearchViewFinish ->
                llState.value!!.isHalfExpandSearchViewInProgress.setValue(false)
            // Minimizing clears the maximized flag as soon as it starts.
            LLAction.MinimizeSearchViewStart -> {
                llState.value!!.isMaximizedSearchScreenDisplayed = false
                llState.value!!.isMinimizeSearchViewInProgress.setValue(true)
            }
            LLAction.MinimizeSearchViewFinish ->
                llState.value!!.isMinimizeSearchViewInProgress.setValue(false)

            // These set the flag directly, without in-progress flags.
            LLAction.SetSearchViewMaximized ->
                llState.value!!.isMaximizedSearchScreenDisplayed = true
            // Both half-expanded and minimized count as not maximized.
            LLAction.SetSearchViewHalfExpanded,
            LLAction.SetSearchViewMinimized ->
                llState.value!!.isMaximizedSearchScreenDisplayed = false
            is LLAction.SetSearchInputFocused ->
                llState.value!!.searchInputFocused = llAction.isFocused

            is LLAction.SetQueryStart -> {
                // The query and the flag are stored before the in-progress flag is raised.
                llState.value!!.query = llAction.query
                llState.value!!.preventSearchSideEffect = llAction.preventSearchSideEffect

                llState.value!!.isSetQueryInProgress.setValue( true)
            }
            LLAction.SetQueryFinish -> {
                // The Finish clears preventSearchSideEffect, so the flag applies only to its own
                // query.
                llState.value!!.preventSearchSideEffect = false

                llState.value!!.isSetQueryInProgress.setValue( false)
            }

            is LLAction.ProximitySearchStart -> {
                // The query text is copied from the proximity query into query.
                llState.value!!.proximitySearchQuery = llAction.proximitySearchQuery
                llState.value!!.query = llAction.proximitySearchQuery.query
                // The search itself runs in a coroutine.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    proximitySearchSideEffect()
                }
            }
            // Nothing is reduced for this Finish. Like any Finish, it still reaches the async
            // event listener.
            LLAction.ProximitySearchFinish -> {
                // Nothing required
            }

            is LLAction.SetSearchResults -> {
                // Suggestions and suggested locations are stored together.
                llState.value!!.searchSuggestions = llAction.searchSuggestions
                llState.value!!.suggestedLocations = llAction.suggestedLocations
            }

            is LLAction.ShowSearchResultsStart ->
                llState.value!!.isShowSearchResultsInProgress.setValue( true)
            LLAction.ShowSearchResultsFinish ->
                llState.value!!.isShowSearchResultsInProgress.setValue( false)

            is LLAction.ShowSearchResultsForNavigationInputStart ->
                llState.value!!.isShowSearchResultsForNavigationInputInProgress.setValue( true)
            LLAction.ShowSearchResultsForNavigationInputFinish ->
                llState.value!!.isShowSearchResultsForNavigationInputInProgress.setValue( false)

            LLAction.ShowAboutDialogStart ->
                llState.value!!.isShowAboutDialogInProgress.setValue( true)
            LLAction.ShowAboutDialogFinish ->
                llState.value!!.isShowAboutDialogInProgress.setValue( false)
            LLAction.HideAboutDialogStart ->
                llState.value!!.isHideAboutDialogInProgress.setValue( true)
            LLAction.HideAboutDialogFinish ->
                llState.value!!.isHideAboutDialogInProgress.setValue( false)

            is LLAction.ChangeLevelStart -> {
                // A null level also clears the selected building.
                llState.value!!.selectedBuilding = llAction.level?.building
                // A null level leaves the rendered ordinal unchanged, and the side effect
                // re-renders that ordinal.
                if (llAction.level != null) {
                    llState.value!!.renderedOrdinal = llAction.level.ordinal
                }
                // ChangeLevelFinish is dispatched only after the render and level status actions
                // have been dispatched.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    changeLevelsSideEffect()
                    dispatchAction(LLAction.ChangeLevelFinish)
                }
            }
            LLAction.ChangeLevelFinish -> {
            }
            
            // Waits in 50 ms steps until no render is in progress, then raises the flag. Renders
            // requested close together therefore take their turns.
            LLAction.RenderCurrentOrdinalStart -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isRenderCurrentOrdinalInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.isRenderCurrentOrdinalInProgress.setValue( true)
                }
            }
            // Lowering the flag releases the next RenderCurrentOrdinalStart that is waiting.
            LLAction.RenderCurrentOrdinalFinish ->
                llState.value!!.isRenderCurrentOrdinalInProgress.setValue( false)
            
            is LLAction.PanStart -> {
                // Waits in 50 ms steps until no pan is in progress, then writes the target and
                // animation setting and raises the flag. A new pan cannot overwrite a target that
                // has not been consumed yet.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isPanInProgress.value!!) {
                        delay(50L)
                    }
                    // The counter goes up only once the wait is over.
                    llState.value!!.pansInProgress += 1
                    llState.value!!.panLatLng = llAction.panLatLng
                    llState.value!!.doAnimateCamera = llAction.doAnimate
                    llState.value!!.isPanInProgress.setValue(true)
                }
            }
            // Waits until the flag is raised, so a Finish that arrives before its Start's
            // coroutine has run still pairs with that Start.
            LLAction.PanFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (!llState.value!!.isPanInProgress.value!!) {
                        delay(50L)
                    }
                    // The target is cleared and animation is switched off after each pan.
                    llState.value!!.pansInProgress -= 1
                    llState.value!!.panLatLng = null
                    llState.value!!.doAnimateCamera = false
                    llState.value!!.isPanInProgress.setValue( false)
                }
            }

            is LLAction.ZoomStart -> {
                // Follows the same pattern as pan: the coroutine waits until no zoom is in
                // progress.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isZoomInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.zoomsInProgress += 1
                    llState.value!!.zoomRadius = llAction.zoomRadius
                    llState.value!!.doAnimateCamera = llAction.doAnimate
                    llState.value!!.isZoomInProgress.setValue(true)
                }
            }
            // The Finish waits for the flag, as with pan.
            LLAction.ZoomFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (!llState.value!!.isZoomInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.zoomsInProgress -= 1
                    llState.value!!.zoomRadius = null
                    llState.value!!.doAnimateCamera = false
                    llState.value!!.isZoomInProgress.setValue( false)
                }
            }
            is LLAction.PanAndZoomStart -> {
                // Pan-and-zoom has its own flag and counter, separate from pan and from zoom.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isPanAndZoomInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.panAndZoomsInProgress += 1
                    llState.value!!.panLatLng = llAction.panLatLng
                    llState.value!!.zoomRadius = llAction.zoomRadius
                    llState.value!!.doAnimateCamera = llAction.doAnimate
                    llState.value!!.isPanAndZoomInProgress.setValue(true)
                }
            }
            // Both the target and the radius are cleared.
            LLAction.PanAndZoomFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (!llState.value!!.isPanAndZoomInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.panAndZoomsInProgress -= 1
                    llState.value!!.panLatLng = null
                    llState.value!!.zoomRadius = null
                    llState.value!!.doAnimateCamera = false
                    llState.value!!.isPanAndZoomInProgress.setValue( false)
                }
            }

            is LLAction.PanAndZoomAndSetHeadingStart -> {
                // Has a separate flag, and writes the target, radius and heading together.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isPanAndZoomAndSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.panAndZoomsAndSetHeadingsInProgress += 1
                    llState.value!!.panLatLng = llAction.panLatLng
                    llState.value!!.zoomRadius = llAction.zoomRadius
                    llState.value!!.heading = llAction.heading
                    llState.value!!.doAnimateCamera = llAction.doAnimate
                    llState.value!!.isPanAndZoomAndSetHeadingInProgress.setValue(true)
                }
            }
            // Every camera field this action wrote is cleared.
            LLAction.PanAndZoomAndSetHeadingFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (!llState.value!!.isPanAndZoomAndSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.panAndZoomsAndSetHeadingsInProgress -= 1
                    llState.value!!.panLatLng = null
                    llState.value!!.zoomRadius = null
                    llState.value!!.heading = null
                    llState.value!!.doAnimateCamera = false
                    llState.value!!.isPanAndZoomAndSetHeadingInProgress.setValue( false)
                }
            }

            is LLAction.SetHeadingStart -> {
                // Changes only the heading and the animation setting.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.setHeadingsInProgress += 1
                    llState.value!!.heading = llAction.heading
                    llState.value!!.doAnimateCamera = llAction.doAnimate
                    llState.value!!.isSetHeadingInProgress.setValue(true)
                }
            }
            // The heading is cleared once the change finishes.
            LLAction.SetHeadingFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (!llState.value!!.isSetHeadingInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.setHeadingsInProgress -= 1
                    llState.value!!.heading = null
                    llState.value!!.doAnimateCamera = false
                    llState.value!!.isSetHeadingInProgress.setValue( false)
                }
            }

            is LLAction.FitBoundsStart -> {
                // The bounds coordinates are stored under the same wait-then-raise pattern.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (llState.value!!.isFitPOIBoundsInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.fitPOIBoundsInProgress += 1
                    llState.value!!.zoomBoundsLatLngs = llAction.latLngs
                    llState.value!!.doAnimateCamera = llAction.doAnimate
                    llState.value!!.isFitPOIBoundsInProgress.setValue(true)
                }
            }
            // The stored coordinates are cleared at Finish.
            LLAction.FitBoundsFinish -> {
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    while (!llState.value!!.isFitPOIBoundsInProgress.value!!) {
                        delay(50L)
                    }
                    llState.value!!.fitPOIBoundsInProgress -= 1
                    llState.value!!.zoomBoundsLatLngs = null
                    llState.value!!.doAnimateCamera = false
                    llState.value!!.isFitPOIBoundsInProgress.setValue(false)
                }
            }

            // changeLevelsSideEffect dispatches this Start when route guidance is not shown.
            LLAction.UpdateMainLevelStatusStart ->
                llState.value!!.isUpdateMainLevelStatusInProgress.setValue(true)
            LLAction.UpdateMainLevelStatusFinish ->
                llState.value!!.isUpdateMainLevelStatusInProgress.setValue(false)

            // changeLevelsSideEffect dispatches this Start during route guidance.
            LLAction.UpdateNavigationLevelStatusStart ->
                llState.value!!.isUpdateNavigationLevelStatusInProgress.setValue(true)
            LLAction.UpdateNavigationLevelStatusFinish ->
                llState.value!!.isUpdateNavigationLevelStatusInProgress.setValue(false)

            is LLAction.HighlightPOIsStart -> {
                // The POIs to highlight are stored before the flag is raised.
                llState.value!!.highlightedPOIs = llAction.pois
                llState.value!!.isHighlightPOIsInProgress.setValue(true)
            }
            LLAction.HighlightPOIsFinish ->
                llState.value!!.isHighlightPOIsInProgress.setValue(false)

            // Dehighlighting clears the list as soon as it starts.
            LLAction.DehighlightPOIsStart -> {
                llState.value!!.highlightedPOIs = null
                llState.value!!.isDehighlightPOIsInProgress.setValue(true)
            }
            LLAction.DehighlightPOIsFinish ->
                llState.value!!.isDehighlightPOIsInProgress.setValue(false)

            // The polygon highlight is cleared separately from the POI highlight.
            LLAction.DehighlightPOIPolygonsStart -> {
                llState.value!!.highlightedPOIPolygons = null
                llState.value!!.isDehighlightPOIPolygonsInProgress.setValue(true)
            }
            LLAction.DehighlightPOIPolygonsFinish ->
                llState.value!!.isDehighlightPOIPolygonsInProgress.setValue(false)

            is LLAction.HighlightPOIPolygonsStart -> {
                // These are the POIs whose polygons are to be highlighted.
                llState.value!!.highlightedPOIPolygons = llAction.pois
                llState.value!!.isHighlightPOIPolygonsInProgress.setValue(true)
            }
            LLAction.HighlightPOIPolygonsFinish ->
                llState.value!!.isHighlightPOIPolygonsInProgress.setValue(false)


            is LLAction.SetSearchResultPOIs -> {
                // The result list is replaced as a whole.
                llState.value!!.searchResultPOIs = llAction.searchResultPOIs
            }

            // Clearing the input drops both the proximity query and the plain query.
            LLAction.ClearSearchInputFieldStart -> {
                llState.value!!.proximitySearchQuery = null
                llState.value!!.query = null
                llState.value!!.isClearSearchInputFieldInProgress.setValue( true)
            }
            LLAction.ClearSearchInputFieldFinish ->
                llState.value!!.isClearSearchInputFieldInProgress.setValue( false)

            // The more-results indicator and tooltip each have their own show and hide flags.
            LLAction.ShowMoreResultsIndicatorStart ->
                llState.value!!.isShowMoreResultsIndicatorInProgress.setValue( true)
            LLAction.ShowMoreResultsIndicatorFinish ->
                llState.value!!.isShowMoreResultsIndicatorInProgress.setValue( false)

            LLAction.HideMoreResultsIndicatorStart ->
                llState.value!!.isHideMoreResultsIndicatorInProgress.setValue( true)
            LLAction.HideMoreResultsIndicatorFinish ->
                llState.value!!.isHideMoreResultsIndicatorInProgress.setValue( false)

            LLAction.ShowMoreResultsTooltipStart ->
                llState.value!!.isShowMoreResultsTooltipInProgress.setValue( true)
            LLAction.ShowMoreResultsTooltipFinish ->
                llState.value!!.isShowMoreResultsTooltipInProgress.setValue( false)

            LLAction.HideMoreResultsTooltipStart ->
                llState.value!!.isHideMoreResultsTooltipInProgress.setValue( true)
            LLAction.HideMoreResultsTooltipFinish ->
                llState.value!!.isHideMoreResultsTooltipInProgress.setValue( false)

            is LLAction.AddSearchSuggestionsToRecentSearches -> {
                // The suggestions are prepended and the list is saved at once, in the same
                // dispatch.
                llState.value!!.recentSearches = maybePrependToRecentSearches(llAction.searchSuggestions, llState.value!!.recentSearches)
                saveRecentSearchesSideEffect()
            }

            // Opening from the directions button gets directions automatically and records
            // "directionsButton" as the referrer.
            LLAction.ShowNavigationInputStart -> {
                recordShowNavigationInput(true, false)
                llState.value!!.referrerDirections = "directionsButton"
                llState.value!!.isShowNavigationInputInProgress.setValue( true)
            }
            is LLAction.ShowNavigationInputFromPOIViewStart -> {
                // Opening from the POI view keeps that POI so it can be shown again on return, and
                // records "entityView" as the referrer.
                recordShowNavigationInput(true, false)
                llState.value!!.poiToShowUponReturnToPOIView = llAction.poiToShowUponReturnToPOIView
                llState.value!!.referrerDirections = "entityView"
                llState.value!!.isShowNavigationInputFromPOIViewInProgress.setValue( true)
            }
            // A back tap does not fetch directions automatically and leaves the referrer
            // unchanged.
            LLAction.ShowNavigationInputFromBackTapStart -> {
                recordShowNavigationInput(false, false)
                llState.value!!.isShowNavigationInputFromBackTapInProgress.setValue( true)
            }
            // The show-directions API path clears the referrer and raises no in-progress flag.
            LLAction.ShowNavigationInputForShowDirectionsAPI -> {
                recordShowNavigationInput(true, true)
                llState.value!!.referrerDirections = null
            }
            LLAction.ShowNavigationInputFinish ->
                llState.value!!.isShowNavigationInputInProgress.setValue( false)
            LLAction.ShowNavigationInputFromPOIViewFinish ->
                llState.value!!.isShowNavigationInputFromPOIViewInProgress.setValue( false)
            LLAction.ShowNavigationInputFromBackTapFinish ->
                llState.value!!.isShowNavigationInputFromBackTapInProgress.setValue( false)

            // Navigation input counts as hidden as soon as hiding starts.
            LLAction.HideNavigationInputStart -> {
                llState.value!!.isNavigationInputDisplayed = false
                llState.value!!.isHideNavigationInputInProgress.setValue( true)
            }
            LLAction.HideNavigationInputFinish ->
                llState.value!!.isHideNavigationInputInProgress.setValue( false)

            is LLAction.SetPOIViewDisplayed ->
                llState.value!!.isPOIViewDisplayed = llAction.isDisplayed

            LLAction.ShowPOIViewStart ->
                llState.value!!.isShowPOIViewInProgress.setValue( true)
            LLAction.ShowPOIViewFinish ->
                llState.value!!.isShowPOIViewInProgress.setValue( false)
            LLAction.HidePOIViewStart ->
                llState.value!!.isHidePOIViewInProgress.setValue( true)
            LLAction.HidePOIViewFinish ->
                llState.value!!.isHidePOIViewInProgress.setValue( false)

            is LLAction.PopulatePOIViewStart -> {
                // The POI becomes the selected POI before the flag is raised and before the
                // analytics coroutine reads it.
                llState.value!!.selectedPOI = llAction.poi
                llState.value!!.isPopulatePOIViewInProgress.setValue( true)
                // A POI kept for the return from navigation input is not added to recent searches again
                if (llState.value!!.poiToShowUponReturnToPOIView == null) {
                    // Only a POI opened outside the return path is added to recent searches.
                    llState.value!!.recentSearches =
                        maybePrependToRecentSearches(SearchResultPOI(llAction.poi), llState.value!!.recentSearches)
                } else {
                    // The kept POI is used once and then cleared.
                    llState.value!!.poiToShowUponReturnToPOIView = null
                }
                // The list is saved on both paths, even when it did not change.
                saveRecentSearchesSideEffect()
                // The referrer and initiator flag come from the action itself.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsEntityViewSideEffect(llAction.referrer, llAction.isUserInitiated)
                }
            }
            LLAction.PopulatePOIViewFinish -> {
                llState.value!!.isPopulatePOIViewInProgress.setValue( false)
            }
            LLAction.HalfExpandPOIViewStart ->
                llState.value!!.isHalfExpandPOIViewInProgress.setValue( true)
            LLAction.HalfExpandPOIViewFinish ->
                llState.value!!.isHalfExpandPOIViewInProgress.setValue( false)

            is LLAction.SetOriginStart ->
            {
                // The origin is written before the flag is raised, so its readers see the new
                // value.
                llState.value!!.origin = llAction.origin
                llState.value!!.isSetOriginInProgress.setValue( true)
            }
            LLAction.SetOriginFinish ->
                llState.value!!.isSetOriginInProgress.setValue( false)

            is LLAction.SetDestinationStart ->
            {
                // The destination is written in the same way.
                llState.value!!.destination = llAction.destination
                llState.value!!.isSetDestinationInProgress.setValue( true)
            }
            LLAction.SetDestinationFinish ->
                llState.value!!.isSetDestinationInProgress.setValue( false)
            LLAction.SwapOriginAndDestinationStart ->
            {
                // Swapping through a temporary local exchanges the two ends, including when one of
                // them is null.
                val tempOrigin = llState.value!!.origin
                llState.value!!.origin = llState.value!!.destination
                llState.value!!.destination = tempOrigin
                llState.value!!.isSwapOriginAndDestinationInProgress.setValue( true)
            }
            LLAction.SwapOriginAndDestinationFinish -> {
                llState.value!!.isSwapOriginAndDestinationInProgress.setValue( false)
            }

            is LLAction.SetCurrentLocationStart -> {
                // The old location is captured before it is overwritten, so it can be stored as
                // the previous location and passed to the analytics check.
                val previousCurrentLocation = llState.value!!.currentLocation
                val newCurrentLocation = llAction.location
                llState.value!!.previousLocation = previousCurrentLocation
                llState.value!!.currentLocation = newCurrentLocation
                llState.value!!.isSetCurrentLocationInProgress.setValue(true)
                // Both locations are passed as values, so the analytics check compares this exact
                // update.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsUserPositionSideEffect(llAction.userPositionSource, previousCurrentLocation, newCurrentLocation)
                }
            }
            LLAction.SetCurrentLocationFinish -> {
                llState.value!!.isSetCurrentLocationInProgress.setValue( false)
            }

            is LLAction.CalculateWalkTimesStart -> {
                // The walk-time side effect runs in a coroutine.
                llState.value!!.isCalculateWalkTimesInProgress.setValue( true)
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    calculateWalkTimesSideEffect(llAction)
                }
            }
            is LLAction.CalculateWalkTimesFinish -> {
                // The times are stored before the Finish side effect refreshes the views that show
                // them.
                llState.value!!.currentWalkTimes = llAction.currentWalkTimes

                // The Finish half of the side effect builds the POI view and search result refresh
                // actions.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    calculateWalkTimesSideEffect(llAction)
                }

                llState.value!!.isCalculateWalkTimesInProgress.setValue( false)
            }

            // The relevant-to-me and Follow Me button flags change no other state.
            LLAction.ShowRelevantToMeStart -> {
                llState.value!!.isShowRelevantToMeInProgress.setValue( true)
            }
            LLAction.ShowRelevantToMeFinish -> {
                llState.value!!.isShowRelevantToMeInProgress.setValue( false)
            }
            LLAction.HideRelevantToMeStart -> {
                llState.value!!.isHideRelevantToMeInProgress.setValue( true)
            }
            LLAction.HideRelevantToMeFinish -> {
                llState.value!!.isHideRelevantToMeInProgress.setValue( false)
            }

            LLAction.ShowFollowMeModeButtonStart -> {
                llState.value!!.isShowFollowMeModeButtonInProgress.setValue( true)
            }
            LLAction.ShowFollowMeModeButtonFinish -> {
                llState.value!!.isShowFollowMeModeButtonInProgress.setValue( false)
            }
            LLAction.HideFollowMeModeButtonStart -> {
                llState.value!!.isHideFollowMeModeButtonInProgress.setValue( true)
            }
            LLAction.HideFollowMeModeButtonFinish -> {
                llState.value!!.isHideFollowMeModeButtonInProgress.setValue( false)
            }

            is LLAction.SetFollowMeModeStart -> {
                // Follow Me mode is set at Start, before the flag is raised.
                llState.value!!.followMeMode = llAction.active
                llState.value!!.isSetFollowMeModeInProgress.setValue( true)
            }
            LLAction.SetFollowMeModeFinish -> {
                llState.value!!.isSetFollowMeModeInProgress.setValue( false)
            }

            is LLAction.SetMarkers -> {
                // The markers are only stored here, and showing them is a separate Start.
                llState.value!!.markers = llAction.markers
            }
            LLAction.ShowMarkersStart -> {
                llState.value!!.isShowMarkersInProgress.setValue( true)
            }
            LLAction.ShowMarkersFinish -> {
                llState.value!!.isShowMarkersInProgress.setValue( false)
            }
            LLAction.HideMarkersStart -> {
                llState.value!!.isHideMarkerInProgress.setValue( true)
            }
            LLAction.HideMarkersFinish -> {
                llState.value!!.isHideMarkerInProgress.setValue( false)
            }

            is LLAction.SetCustomBadges -> {
                llState.value!!.customBadges = llAction.customBadges
            }
            // The flag is set before the cached levels are cleared, so the reload injects the
            // badges.
            LLAction.ShowCustomBadgesStart -> {
                llState.value!!.areCustomBadgesShown = true

                // Clearing forces loadAllLevelsForOrdinal to rebuild the ordinal's levels.
                removeMapboxFeatureCollectionForCurrentOrdinal()

                // The rendered ordinal is re-rendered, and ShowCustomBadgesFinish is dispatched
                // once the render has been started.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    val ordinal = getRenderedOrdinal()
                    renderOrdinal(ordinal)

                    dispatchAction(LLAction.ShowCustomBadgesFinish)
                }
            }
            LLAction.ShowCustomBadgesFinish -> {

            }

            // Mirrors ShowCustomBadgesStart with badges off, so the rebuilt levels have no badges.
            LLAction.HideCustomBadgesStart -> {
                llState.value!!.areCustomBadgesShown = false

                removeMapboxFeatureCollectionForCurrentOrdinal()

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    val ordinal = getRenderedOrdinal()
                    renderOrdinal(ordinal)

                    dispatchAction(LLAction.HideCustomBadgesFinish)
                }
            }
            LLAction.HideCustomBadgesFinish -> {

            }

            // The navigation lines flag changes no other state.
            LLAction.RemoveNavigationLinesStart -> {
                llState.value!!.isRemoveNavigationLinesInProgress.setValue( true)
            }
            LLAction.RemoveNavigationLinesFinish -> {
                llState.value!!.isRemoveNavigationLinesInProgress.setValue( false)
            }


            is LLAction.CalculateNavPathStart -> {

                // The shared calculation flag is raised in addition to the flag for the specific
                // request.
                llState.value!!.isCalculateNavPathInProgress.setValue( true)

                when (llAction) {

                    // Lane selection computes routes over every queue subtype.
                    LLAction.CalculateNavPathForNavigationSecurityLaneSelectionStart -> {

                        llState.value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.setValue( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }
                    
                    LLAction.CalculateNavPathForDirectionsSummaryStart -> {
                        llState.value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.setValue( true)
    
                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
    
                        // The current selection is saved when the summary calculation starts, and
                        // initSelectedQueueSubtypes restores it on the next initialization.
                        saveSelectedQueueSubtypesSideEffect()
                    }
                    // Recalculation for the summary runs the recalculation side effect.
                    LLAction.RecalculateNavPathForDirectionsSummaryStart -> {
                        llState.value!!.isRecalculateNavPathForDirectionsSummaryInProgress.setValue( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }
                    // Recalculation for route guidance uses its own flag.
                    LLAction.RecalculateNavPathForRouteGuidanceStart -> {
                        llState.value!!.isRecalculateNavPathForRouteGuidanceInProgress.setValue( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }

                    // The show-directions-summary API path uses its own flag.
                    LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart -> {
                        llState.value!!.isCalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIInProgress.setValue( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }
                    // The show-directions API path uses its own flag.
                    LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart -> {
                        llState.value!!.isCalculateNavPathForRouteGuidanceForShowDirectionsAPIInProgress.setValue( true)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }
                    }

                    else -> {
                        // Any other CalculateNavPathStart subtype throws.
                        throw IllegalArgumentException("Unhandled action |$llAction| in handling of CalculateNavPathStart")
                    }
                }
            }
            is LLAction.CalculateNavPathFinish -> {
                // The shared flag is lowered before the specific Finish is handled.
                llState.value!!.isCalculateNavPathInProgress.setValue( false)

                when (llAction) {
                    is LLAction.CalculateNavPathForNavigationSecurityLaneSelectionFinish -> {
                        // The paths are stored before the side effect is launched, because the
                        // side effect reads them to choose the next screen.
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        // For a Finish, the side effect dispatches the follow-up actions and does
                        // not recalculate.
                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        llState.value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.setValue( false)
                    }
                    is LLAction.CalculateNavPathForDirectionsSummaryFinish,
                    is LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish -> {
                        // Both summary Finishes store their paths the same way.
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        when (llAction) {
                            is LLAction.CalculateNavPathForDirectionsSummaryFinish -> {
                                llState.value!!.isCalculateNavPathForNavigationSecurityLaneSelectionInProgress.setValue( false)
                            }
                            is LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIFinish -> {
                                llState.value!!.isCalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIInProgress.setValue( false)
                            }
                            else -> {
                                throw IllegalArgumentException("Unhandled action |$llAction| in code for setting MutableLiveData InProgress to false")
                            }
                        }
                    }
                    
                    is LLAction.RecalculateNavPathForDirectionsSummaryFinish -> {
                        // The recalculated paths are stored first, and then the view refresh is
                        // launched.
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        llState.value!!.isRecalculateNavPathForDirectionsSummaryInProgress.setValue( false)
                    }
                    is LLAction.RecalculateNavPathForRouteGuidanceFinish -> {
                        // This is the route guidance counterpart of the branch above.
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            recalculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        llState.value!!.isRecalculateNavPathForRouteGuidanceInProgress.setValue( false)
                    }

                    is LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIFinish -> {
                        // Only this Finish logs the directions event itself. The other directions
                        // events are logged by RenderNavigationDirectionsSummaryMapStart.
                        setNavPathAndMaybeToggleNavAccessibilityType(llAction)

                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            logAnalyticsDirectionsEventSideEffect()
                        }
                        // The next screen is chosen in a separate coroutine from the analytics.
                        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                            calculateNavPathAndNavSegmentsSideEffect(llAction)
                        }

                        llState.value!!.isCalculateNavPathForRouteGuidanceForShowDirectionsAPIInProgress.setValue( false)
                    }

                    else -> {
                        // Any other CalculateNavPathFinish subtype throws.
                        throw IllegalArgumentException("Unhandled action |$llAction| in handling of CalculateNavPathFinish")
                    }
                }
            }

            LLAction.ShowNavigationSecurityLaneSelectionStart -> {
                // Lane selection counts as displayed as soon as it starts showing.
                llState.value!!.isSecurityLaneSelectionDisplayed = true
                llState.value!!.isShowNavigationSecurityLaneSelectionInProgress.setValue( true)
            }
            LLAction.ShowNavigationSecurityLaneSelectionFinish -> {
                llState.value!!.isShowNavigationSecurityLaneSelectionInProgress.setValue( false)
            }
            LLAction.HideNavigationSecurityLaneSelectionStart -> {
                llState.value!!.isSecurityLaneSelectionDisplayed = false
                llState.value!!.isHideNavigationSecurityLaneSelectionInProgress.setValue( true)
            }
            LLAction.HideNavigationSecurityLaneSelectionFinish -> {
                llState.value!!.isHideNavigationSecurityLaneSelectionInProgress.setValue( false)
            }

            // The no-route dialog flags change no other state.
            LLAction.ShowNavigationNoRouteFoundDialogStart -> {
                llState.value!!.isShowNavigationNoRouteFoundDialogInProgress.setValue( true)
            }
            LLAction.ShowNavigationNoRouteFoundDialogFinish -> {
                llState.value!!.isShowNavigationNoRouteFoundDialogInProgress.setValue( false)
            }
            LLAction.HideNavigationNoRouteFoundDialogStart -> {
                llState.value!!.isHideNavigationNoRouteFoundDialogInProgress.setValue( true)
            }
            LLAction.HideNavigationNoRouteFoundDialogFinish -> {
                llState.value!!.isHideNavigationNoRouteFoundDialogInProgress.setValue( false)
            }

            is LLAction.ShowNavigationDirectionsSummaryStart -> {
                // Each summary starts at segment 0.
                llState.value!!.isDirectionsSummaryDisplayed = true
                llState.value!!.navSegmentIndex = 0

                // Add the destination into the recent searches
                var updatedSearchResults: List<SearchResult> = llState.value!!.recentSearches
                // The !! reads require both ends to be set. Only ends that are POIs are added to
                // recent searches.
                if (llState.value!!.destination!! is POI) {
                    updatedSearchResults = maybePrependToRecentSearches(
                            SearchResultPOI(llState.value!!.destination as POI),
                            updatedSearchResults
                    )
                }

                // Add the origin into the recent searches
                if (llState.value!!.origin!! is POI) {
                    // The origin is passed in second, after the destination.
                    updatedSearchResults = maybePrependToRecentSearches(
                            SearchResultPOI(llState.value!!.origin as POI),
                            updatedSearchResults
                    )
                }

                // The updated list is stored once, after both ends have been considered.
                llState.value!!.recentSearches = updatedSearchResults

                llState.value!!.isShowNavigationDirectionsSummaryInProgress.setValue( true)
                // The list is saved right after it is stored.
                saveRecentSearchesSideEffect()
            }
            LLAction.ShowNavigationDirectionsSummaryFinish -> {
                llState.value!!.isShowNavigationDirectionsSummaryInProgress.setValue( false)
            }
            LLAction.HideNavigationDirectionsSummaryStart -> {
                // The summary counts as hidden as soon as hiding starts.
                llState.value!!.isDirectionsSummaryDisplayed = false
                llState.value!!.isHideNavigationDirectionsSummaryInProgress.setValue( true)
            }
            LLAction.HideNavigationDirectionsSummaryFinish -> {
                llState.value!!.isHideNavigationDirectionsSummaryInProgress.setValue( false)
            }

            // The recalculation side effect dispatches this Start to refresh the summary.
            LLAction.PopulateNavigationDirectionsSummaryStart -> {
                llState.value!!.isPopulateNavigationDirectionsSummaryInProgress.setValue( true)
            }
            LLAction.PopulateNavigationDirectionsSummaryFinish -> {
                llState.value!!.isPopulateNavigationDirectionsSummaryInProgress.setValue( false)
            }

            // A directions analytics event is logged each time the summary map renders.
            LLAction.RenderNavigationDirectionsSummaryMapStart -> {
                llState.value!!.isRenderNavigationDirectionsSummaryMapInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsDirectionsEventSideEffect()
                }
            }
            LLAction.RenderNavigationDirectionsSummaryMapFinish -> {
                llState.value!!.isRenderNavigationDirectionsSummaryMapInProgress.setValue( false)
            }

            LLAction.ToggleNavAccessibilityStart -> {
                // The type flips between Accessible and Direct, and the new value is saved as the
                // preference straight away.
                llState.value!!.navAccessibilityType = NavAccessibilityType.getOppositeNavAccessibilityType(llState.value!!.navAccessibilityType)
                llState.value!!.isToggleNavAccessibilityInProgress.setValue( true)
                saveNavAccessibilityTypeSideEffect()
            }
            LLAction.ToggleNavAccessibilityFinish -> {
                llState.value!!.isToggleNavAccessibilityInProgress.setValue( false)
            }

            LLAction.ShowNavigationRouteGuidanceStart -> {
                // Route guidance starts at segment 0.
                llState.value!!.isRouteGuidanceDisplayed = true
                llState.value!!.navSegmentIndex = 0
                llState.value!!.isShowNavigationRouteGuidanceInProgress.setValue( true)
            }
            LLAction.ShowNavigationRouteGuidanceFinish -> {
                llState.value!!.isShowNavigationRouteGuidanceInProgress.setValue( false)
            }
            LLAction.HideNavigationRouteGuidanceStart -> {
                // Route guidance counts as hidden as soon as hiding starts.
                llState.value!!.isRouteGuidanceDisplayed = false
                llState.value!!.isHideNavigationRouteGuidanceInProgress.setValue( true)
            }
            LLAction.HideNavigationRouteGuidanceFinish -> {
                llState.value!!.isHideNavigationRouteGuidanceInProgress.setValue( false)
            }

            // The recalculation side effect dispatches this Start to refresh route guidance.
            LLAction.PopulateNavigationRouteGuidanceStart -> {
                llState.value!!.isPopulateNavigationRouteGuidanceInProgress.setValue( true)
            }
            LLAction.PopulateNavigationRouteGuidanceFinish -> {
                llState.value!!.isPopulateNavigationRouteGuidanceInProgress.setValue( false)
            }

            is LLAction.RenderNavigationRouteGuidanceMapStart -> {
                // Rendering of the route guidance map has its own flag.
                llState.value!!.isRenderNavigationRouteGuidanceMapInProgress.setValue( true)
            }
            LLAction.RenderNavigationRouteGuidanceMapFinish -> {
                llState.value!!.isRenderNavigationRouteGuidanceMapInProgress.setValue( false)
            }

            is LLAction.ShowNavigationStepXStart -> {

                // The index comes from the action, and the recalculation Finishes reuse the
                // current one.
                llState.value!!.navSegmentIndex = llAction.navSegmentIndex

                llState.value!!.isShowNavigationStepXInProgress.setValue(true)
            }
            LLAction.ShowNavigationStepXFinish -> {
                llState.value!!.isShowNavigationStepXInProgress.setValue(false)
            }


            // The grab ordering setup flags change no other state.
            LLAction.InitGrabFoodOrderingStart -> {
                llState.value!!.isInitGrabFoodOrderingInProgress.setValue( true)

            }
            LLAction.InitGrabFoodOrderingFinish -> {
                llState.value!!.isInitGrabFoodOrderingInProgress.setValue( false)
            }

            // The grab action for the venue is logged with "customActions" as the referrer.
            LLAction.ShowGrabForVenueStart -> {
                llState.value!!.isShowGrabForVenueInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionGrabEventSideEffect("customActions")
                }
            }
            LLAction.ShowGrabForVenueFinish -> {
                llState.value!!.isShowGrabForVenueInProgress.setValue( false)
            }
            // The grab action for the selected POI is logged with "entityView" as the referrer.
            LLAction.ShowGrabForSelectedPOIStart -> {
                llState.value!!.isShowGrabForSelectedPOIInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionGrabEventSideEffect("entityView")
                }
            }
            LLAction.ShowGrabForSelectedPOIFinish -> {
                llState.value!!.isShowGrabForSelectedPOIInProgress.setValue( false)
            }


            is LLAction.TapExternalActionWebSiteStart -> {
                // The URL is stored for the view to open and is also logged.
                llState.value!!.externalActionWebSiteURL = llAction.url
                llState.value!!.isTapExternalActionWebSiteInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionWebSiteEventSideEffect(llAction.url)
                }
            }
            LLAction.TapExternalActionWebSiteFinish -> {
                // The stored URL is cleared once the tap is handled.
                llState.value!!.externalActionWebSiteURL = null
                llState.value!!.isTapExternalActionWebSiteInProgress.setValue( false)
            }

            is LLAction.TapExternalActionPhoneStart -> {
                // The phone number is stored and logged.
                llState.value!!.externalActionPhoneNumber = llAction.phoneNumber
                llState.value!!.isTapExternalActionPhoneInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionPhoneEventSideEffect(llAction.phoneNumber)
                }
            }
            LLAction.TapExternalActionPhoneFinish -> {
                // The stored phone number is cleared.
                llState.value!!.externalActionPhoneNumber = null
                llState.value!!.isTapExternalActionPhoneInProgress.setValue( false)
            }

            is LLAction.TapExternalActionShopStart -> {
                // The shop URL is stored and logged.
                llState.value!!.externalActionShopURL = llAction.url
                llState.value!!.isTapExternalActionShopInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionShopEventSideEffect(llAction.url)
                }
            }
            LLAction.TapExternalActionShopFinish -> {
                // The stored shop URL is cleared.
                llState.value!!.externalActionShopURL = null
                llState.value!!.isTapExternalActionShopInProgress.setValue( false)
            }

            is LLAction.TapExternalActionMenuStart -> {
                // The menu URL is stored and logged.
                llState.value!!.externalActionMenuURL = llAction.url
                llState.value!!.isTapExternalActionMenuInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionMenuEventSideEffect(llAction.url)
                }
            }
            LLAction.TapExternalActionMenuFinish -> {
                // The stored menu URL is cleared.
                llState.value!!.externalActionMenuURL = null
                llState.value!!.isTapExternalActionMenuInProgress.setValue( false)
            }

            is LLAction.TapExternalActionExtraButtonStart -> {
                // Only the label is logged, and nothing else is stored.
                llState.value!!.isTapExternalActionExtraButtonInProgress.setValue( true)

                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsExternalActionExtraButtonEventSideEffect(llAction.label)
                }
            }
            LLAction.TapExternalActionExtraButtonFinish -> {
                llState.value!!.isTapExternalActionExtraButtonInProgress.setValue( false)
            }

            is LLAction.ChangePositioningEnabledStart -> {
                // The positioning setting is stored at Start.
                llState.value!!.isPositioningEnabled = llAction.isEnabled
                llState.value!!.isChangePositioningEnabledInProgress.setValue( true)
            }
            LLAction.ChangePositioningEnabledFinish -> {
                llState.value!!.isChangePositioningEnabledInProgress.setValue( false)
            }
            
            is LLAction.LogSearchAnalyticsEvent -> {
                // Reached directly, or after the debounce interval. The event's own timestamp is
                // logged.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    logAnalyticsSearchSideEffect(llAction.searchQuery, llAction.searchResultPOIs, llAction.searchMethod, llAction.isUserInitiated, llAction.timestamp)
                }
            }

            // The new version prompt flags change no other state.
            LLAction.ShowNewVenueVersionAvailableStart -> {
                llState.value!!.isShowNewVenueVersionAvailableInProgress.setValue( true)
            }
            LLAction.ShowNewVenueVersionAvailableFinish -> {
                llState.value!!.isShowNewVenueVersionAvailableInProgress.setValue(false)
            }
            LLAction.HideNewVenueVersionAvailableStart -> {
                llState.value!!.isHideNewVenueVersionAvailableInProgress.setValue(true)
            }
            LLAction.HideNewVenueVersionAvailableFinish -> {
                llState.value!!.isHideNewVenueVersionAvailableInProgress.setValue(false)
            }

            else -> {
                // Any other Start or Finish action has no handling here
                if (llAction is LLActionStart || llAction is LLActionFinish) {
                    // Start and Finish actions without a branch throw, while other actions without
                    // a branch are ignored.
                    throw IllegalArgumentException("dispatchAction called on unhandled LLAction |$llAction|")
                }
            }
        }

        // Runs only when the reducer did not throw.
        if (llAction is LLActionFinish) {
            llPrivateDI().onAsyncEventListener?.onFinish(llAction)
        }
    }

    /**
     * Starts a single polling loop that runs for the life of viewModelScope. Later calls return at
     * once.
     */
    fun maybeBeginPollingForDynamicPOIs() {
        // The guard makes repeated calls harmless.
        if (isPollingForDynamicPOIsInProgress) {
            return
        }
        isPollingForDynamicPOIsInProgress = true
        // The loop never ends on its own.
        viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
            while (true) {
                // Polls only while the state exists and the activity is visible. Otherwise the
                // pass only waits.
                if (!llStateIsNotInitialized() && activityIsVisible) {
                    // Without a value, venue or poisByID, the pass does nothing.
                    llState.value?.let { llState ->
                        llState.venue?.let { venue ->
                            llState.poisByID?.let { poisByID ->
                                if (venue.hasDynamicPOIs) {
                                    // Updates arrive as actions and are reduced through
                                    // dispatchAction.
                                    updateDynamicPOIs(llConfig().requireAccountID(), venue.id, poisByID, this@LLViewModel.llState.value!!.pois!!) { llAction ->
                                        dispatchAction(llAction)
                                    }
                                }
                            }
                        }
                    }
                }

                // The first poll is followed by a shorter delay than the later ones
                if (initialDynamicPOIPollComplete == false) {
                    // With these delays, polls run at about 0 s, 1 s, 16 s, 31 s and so on,
                    // ignoring the time each poll takes.
                    initialDynamicPOIPollComplete = true
                    delay(1000)
                } else {
                    // This is the steady interval after the first pass.
                    delay(15000)
                }
            }
        }
    }

    /**
     * Logs a search event for a proximity search, but only when the query text is non-null.
     */
    fun maybeLogSearchAnalyticsEvent(proximitySearchQuery: ProximitySearchQuery, searchResultPOIs: List<SearchResultPOI>) {
        proximitySearchQuery.query?.let {
            // The timestamp is taken when the search happens, not when the possibly debounced
            // event is logged.
            val event = LLAction.LogSearchAnalyticsEvent(proximitySearchQuery.requireQuery(), searchResultPOIs, proximitySearchQuery.searchMethod, proximitySearchQuery.isUserInitiated, generateAnalyticsEventsTimestamp())
            // With debouncing disabled in the config, every search is logged through
            // dispatchAction.
            if (llConfig().doPreventDebouncingAnalyticsEvents) {
                dispatchAction(event)
            } else {
                // Each call launches its own coroutine and passes it to the debounce function as
                // the scope.
                viewModelScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                    debounceLogSearchAnalyticsEventFunction(event, this)
                }
            }
        }
    }

    /**
     * The camera target is copied into a new LatLng. The !! throws if the camera has no target.
     */
    val mapboxCenter: LatLng
        get() {
            val target = mapboxMap.cameraPosition.target!!
            return LatLng(target.latitude, target.longitude)
        }

    /**
     * Reads the state with !!, so it requires initLLViewModelState to have run.
     */
    val renderedOrdinal: Int
        get() = llState.value!!.renderedOrdinal

    /**
     * This must be called before anything reads llState. Every branch of dispatchAction does.
     */
    fun initLLViewModelState() {
        // The initial state comes from the creator registered in the private DI.
        llState = MutableLiveData(llPrivateDI().initialLLStateCreator.createInitialState())
    }

    fun llStateIsNotInitialized(): Boolean {
        // Reports whether the lateinit llState has been assigned, without reading it.
        return !::llState.isInitialized
    }

    /**
     * The polling loop reads this on every pass.
     */
    fun setActivityIsVisible(isVisible: Boolean) {
        activityIsVisible = isVisible
    }

    /**
     * Takes effect on the next lane selection Finish.
     */
    fun setAllowSecurityLaneSelection(allow: Boolean) {
        allowSecurityLaneSelection = allow
    }

    /**
     * This is a direct entry point for showing custom badges.
     */
    fun dispatchActionShowCustomBadgesStart() {
        dispatchAction(LLAction.ShowCustomBadgesStart)
    }
    /**
     * Dispatches the grab ordering Finish, which lowers its in-progress flag.
     */
    fun dispatchActionInitGrabFoodOrderingFinish() {
        dispatchAction(LLAction.InitGrabFoodOrderingFinish)
    }
}
