package com.dorvomex.sdk.llpublic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.dorvomex.sdk.R
import com.dorvomex.sdk.llprivate.*
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.Mapbox
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.Layer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.android.gestures.MoveGestureDetector
import java.util.ArrayDeque
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.MapboxLogger
import kotlin.math.sqrt

/**
 * This class owns UI logic for the LocusMaps view
 * that fills the whole screen area with the map.
 *
 * Contains functions for interacting with
 * various parts of LocusMaps,
 * such as show on the view contents for a Venue,
 * and showing results from a search.
 */
class LLLocusMapsFragment : Fragment(), LLUIObserver {

    /**
     * The view model is scoped to this fragment.
     */
    val llViewModel: LLViewModel by viewModels()

    /**
     * Security lane selection is allowed unless showQueueSelectionUI is set to false.
     */
    internal var allowSecurityLaneSelection: Boolean = true

    // variables for sensor accelerometer
    private var sensorAcceleration = 0f
    private var sensorAccelerationCurrent = 0f
    private var sensorAccelerationLast = 0f
    private lateinit var sensorManager: SensorManager
    private var shakeSensorEventListener: SensorEventListener? = null

    private lateinit var llLevelStatus: View
    private lateinit var llLevelStatusTextView: TextView
    private lateinit var llMapViewContainer: ViewGroup

    var mapView: MapView? = null
    private lateinit var structureLabelsSource: GeoJsonSource
    private lateinit var levelSource: GeoJsonSource
    private lateinit var navigationSource: GeoJsonSource

    private lateinit var debounceReportMapImpressionAnalyticsEventFunction: (LLAction.LogMapImpressionAnalyticsEvent, CoroutineScope) -> Unit
    private lateinit var llUIObservers: List<LLUIObserver>

    private val myLocationButtonViewController = MyLocationButtonViewController(this)

    private val newMapAvailablePopUpViewController = NewMapAvailablePopUpViewController(this)

    private val newMapLoadedPopUpViewController = NewMapLoadedPopUpViewController(this)

    sealed class CameraChanges {
        abstract val doAnimate: Boolean
        data class CameraPositionChanges(
            val target: LatLng?, val zoom: Double?,
            val heading: Double?, override val doAnimate: Boolean
        ) : CameraChanges()

        data class CameraBoundsChanges(
            val latLngs: List<LatLng>,
            override val doAnimate: Boolean
        ) : CameraChanges()

        data class CameraHeadingChanges(
            val heading: Double,
            override val doAnimate: Boolean
        ) : CameraChanges()
    }

    /**
     * Queue of pending camera changes, in FIFO order. Observers add to it and the timer task polls
     * it.
     */
    private val cameraChangesBuffer = ArrayDeque<CameraChanges>()

    /**
     * This timer runs and polls for camera changes that were enqueued
     * and sets camera to the new parameters.
     */
    private var cameraPositionBufferTimerTask: TimerTask? = null
    private var cameraPositionBufferTimer: Timer? = null
    private var setCurrentLocationWhenIdle: Job? = null

    /**
     *
     * Gets a reference to LLViewModel.llState, the LLState data model
     * that keeps track of the overall state of LocusMaps.
     *
     * @return llState is an instance of LLState.
     */
    fun llState(): LLState {
        // Throws if the view model has no state yet.
        return llViewModel.llState.value!!
    }

    /**
     * Loads the given venue.
     *
     * @param venueIDToLoad specifies a venue identifier to load
     * @param assetVersionToDownload specifies a venue file version to load
     * @param venueFilesToDownload parameter specifies the files to download
     */
    fun loadVenue(venueIDToLoad: String, assetVersionToDownload: String, venueFilesToDownload: LLVenueFiles) {
        showVenue(venueIDToLoad, assetVersionToDownload, venueFilesToDownload)
    }

    /**
     * Sets the current location of the user on the currently loaded venue.
     *
     * @param latLng is the current position of the device when Positioning is enabled.
     * @param levelID is id to indicate which level of given `latLng` is.
     *
     * @see setPositioningEnabled
     */
    fun setCurrentLocation(latLng: LLLatLng?, levelID: String?) {
        publicAPIWrapper(false) {
            // A newer location replaces any pending one, so only the latest latLng and levelID are
            // applied once the nav path calculation is done. Cancelling a job that has already
            // completed has no effect.
            if (setCurrentLocationWhenIdle != null) {
                val job = setCurrentLocationWhenIdle!!
                if ((job.isActive || !job.isCancelled || !job.isCompleted)) {
                    Log.d("dorvomex", "setCurrentLocation setCurrentLocationAfterDoneCalculatingNavPath cancelling intermediate request")
                    job.cancel()
                }
            }
            // The job is tied to the view lifecycle, so it is cancelled when the view is
            // destroyed.
            setCurrentLocationWhenIdle = viewLifecycleOwner.lifecycleScope.launch(llFaultTolerantCoroutineExceptionHandler) {
                setCurrentLocationAfterDoneCalculatingNavPath(latLng, levelID, this@LLLocusMapsFragment)
            }
        }
    }

    /**
     * Sets whether positioning is enabled or not.
     *
     * @param isEnabled if true will enable location tracking puck; otherwise false.
     *
     */
    fun setPositioningEnabled(isEnabled: Boolean) {
        publicAPIWrapper(false, setPositioningEnabledAction(isEnabled, this))
    }

    /**
     * Overrides or resets the current badge for a poi
     * with the given badge, which should be a bitmap image.
     *
     * @param poiID is the identifier to use for determining which POI for the badge override.
     * @param bitmap specifies the new image badge to use to override one that has specified with the poi
     */
    fun overrideMapBadge(poiID: String, bitmap: Bitmap) {
        publicAPIWrapper(false, overrideMapBadgeAction(poiID, this, bitmap))
    }

    /**
     *  Pops the back stack on the map based upon a higher level understanding of the backstack
     *  by the SDK rather than the client apps, and dispatches the corresponding llActions to be executed.
     *
     *  For example, pops back from Directions Summary back to Navigation Input,
     *  or from Navigation Input back to Main Search screen.
     */
    fun popBackStack() {
        // Only the first matching branch runs, so each call closes exactly one layer, starting
        // with the topmost. The order of these checks defines the back-stack order.
        when {
            llState().isMaximizedSearchScreenDisplayed -> {
                // minimize search screen before doing anything else
                llViewModel.dispatchAction(LLAction.MinimizeSearchViewStart)
            }
            llState().isLevelsSelectorDisplayed -> {
                closeLevelsSelector()
            }
            llState().isPOIViewDisplayed -> {
                closePOIFragment()
            }
            llState().isSecurityLaneSelectionDisplayed -> {
                llViewModel.dispatchAction(LLAction.HideNavigationSecurityLaneSelectionStart)
            }
            llState().isNavigationInputDisplayed -> {
                llViewModel.dispatchMultipleActions(
                    actionsForHidingNavigationInputToReturnToMainScreen(llState(), llViewModel.mapboxMap.cameraPosition)
                )
            }
            // Directions Summary and Route Guidance both return to Navigation Input.
            llState().isDirectionsSummaryDisplayed or llState().isRouteGuidanceDisplayed -> {
                llViewModel.dispatchMultipleActions(
                    actionsPoppingNavigationBackstackToReturnToNavigationInput(llState())
                )
            }
            isSearchFieldPopulated(llState()) -> {
                llViewModel.dispatchMultipleActions(actionsForClearingSearchInputField())
            }
        }
    }

    /**
     * Shows directions to user between two POIs with POI ids in given context parameters.
     *
     * @param originPOIID Identifier of POI to use as the origin for the directions.
     * @param destinationPOIID Identifier of POI to use as the destination for the directions.
     * @param accessibilityType Specifies whether to include stairs or not and plan the path lines accordingly.
     * @param selectedQueueSubtypes if a security lane is already chosen, set it here to avoid repeating the popup.
     */
    fun showDirections(
        originPOIID: String, destinationPOIID: String,
        accessibilityType: LLNavAccessibilityType, selectedQueueSubtypes: Map<String, List<String>>
    ) {
        publicAPIWrapper(true) {
            showDirections(
                LLNavigationPointForPOI(originPOIID), LLNavigationPointForPOI(destinationPOIID),
                accessibilityType, selectedQueueSubtypes
            )
        }
    }

    /**
     * Shows a marker to current venue.
     *
     * @param markerID to identify bitmap image.
     * @param levelID specifies level to place marker on.
     * @param topLeft specifies top left coordinate of the image.
     * @param topRight specifies top right coordinate of the image.
     * @param bottomRight specifies bottom right coordinate of the image.
     * @param bottomLeft specifies bottom left coordinate of the image.
     * @param bitmap the image to add to the venue.
     *
     */
    fun showMarker(markerID: String, levelID: String, topLeft:LLLatLng, topRight: LLLatLng, bottomRight: LLLatLng, bottomLeft:LLLatLng, bitmap: Bitmap) {
        publicAPIWrapper(false, showMarkerAction(topLeft, bottomRight, this, levelID, markerID, bitmap))
    }

    /**
     * Show directions between two points with the specified accessibility type and routing parameters.
     *
     * @param originNavigationPoint specifies starting point for the directions
     * @param destinationNavigationPoint specifies ending point for the directions
     * @param accessibilityType which types of paths to include for the directions
     * @param selectedQueueSubtypes relevant if there is a queueType among the edge costs of the paths
     */
    fun showDirections(
        originNavigationPoint: LLNavigationPoint?, destinationNavigationPoint: LLNavigationPoint?,
        accessibilityType: LLNavAccessibilityType, selectedQueueSubtypes: Map<String, List<String>>
    ) {
        showDirectionsSummaryOrDirections(
            originNavigationPoint, destinationNavigationPoint, accessibilityType, selectedQueueSubtypes,
            LLAction.CalculateNavPathForRouteGuidanceForShowDirectionsAPIStart
        )
    }

    /**
     * Shows a marker to current venue.
     *
     * @param markerID to identify bitmap image.
     * @param levelID specifies level to place marker on.
     * @param position specifies latlng of the bitmap.
     * @param bitmap the image to add to the venue.
     *
     */
    fun showMarker(markerID: String, levelID: String, position: LLLatLng, bitmap: Bitmap) {
        publicAPIWrapper(false) {
            // A venue must be loaded, or this throws.
            val venue = llState().venue!!
            val level = findLevelById(venue.buildings, levelID)
            showMarker(markerID, level.ordinal, position, bitmap)
        }
    }

    /**
     * Shows a marker to current venue.
     *
     * @param markerID to identify bitmap image.
     * @param ordinal specifies ordinal/level to place marker on.
     * @param position specifies latlng of the bitmap.
     * @param bitmap the image to add to the venue.
     * @param onMarkerClickCallback the callback that will be called when marker is clicked
     *
     */
    fun showMarker(
        markerID: String,
        ordinal: Int,
        position: LLLatLng,
        bitmap: Bitmap,
        onMarkerClickCallback: LLOnMarkerClickListener?=null
    ) {
        publicAPIWrapper(
            false,
            showMarkerWithClickAction(markerID, position, ordinal, bitmap, onMarkerClickCallback,this)
        )
    }

    /**
     * Adds a Mapbox source for the background
     */
    private fun addMapboxSourceForBackground() {
        val fc = createFeatureCollectionForBackground(llState())
        val geoJsonSource = GeoJsonSource("llBackgroundSource", fc)
        llViewModel.mapboxMap.style!!.addSource(geoJsonSource)
    }

    /**
     * Adds Mapbox source specifically for levels
     */
    private fun addMapboxSourceForLevels() {
        levelSource = GeoJsonSource("llOrdinalSource")
        llViewModel.mapboxMap.style!!.addSource(levelSource)
    }

    private fun addMapboxSourceForNavigation() {
        navigationSource = GeoJsonSource("llNavSource")
        llViewModel.mapboxMap.style!!.addSource(navigationSource)
    }

    /**
     * Adds a Mapbox source specifically for structure labels
     */
    private fun addMapboxSourceForStructureLabels() {
        val fc = createFeatureCollectionForStructureLabels(llState())
        structureLabelsSource = GeoJsonSource("llBuildingLabelsSource")
        llViewModel.mapboxMap.style!!.addSource(structureLabelsSource)
        structureLabelsSource.setGeoJson(fc)
    }

    /**
     * Apply all llUITheme params to fragment
     */
    private fun applyLLUITheme() {
        val llUITheme = llState().llUITheme!!
        applyLLUIThemeToLevelStatus(llUITheme, llLevelStatus, llLevelStatusTextView)

        myLocationButtonViewController.applyLLUITheme(llUITheme)

        newMapAvailablePopUpViewController.applyLLUITheme(llUITheme)

        newMapLoadedPopUpViewController.applyLLUITheme(llUITheme)
    }

    /**
     * Change the ordinal on the Mapbox Map live, without visibly reinitializing the map
     * by swapping the data of the level source.
     */
    private fun changeMapboxSourceForOrdinal(ordinal: Int) {
        val fc = mergeFeatureCollectionsForOrdinal(llState(), ordinal)
        val fcWithHiddenSections = filterOutSectionFeatures(fc)
        levelSource.setGeoJson(fcWithHiddenSections)
    }

    private fun clearMarkersFromMap() {
        llViewModel.mapboxMap.style!!.layers.forEach {
            // Removal uses prefix matches on the IDs used in showMarkersOnMap. Layers are removed
            // before sources because a source still used by a layer cannot be removed.
            if (it.id.startsWith("llCustomMarkersLayer")) {
                llViewModel.mapboxMap.style!!.removeLayer(it)
            }
        }

        llViewModel.mapboxMap.style!!.sources.forEach {
            if (it.id.startsWith("llCustomMarkersSource")) {
                llViewModel.mapboxMap.style!!.removeSource(it)
            }
        }
    }

    private fun closeLevelsSelector() {
        llViewModel.dispatchMultipleActions(actionsForHideLevelSelector())
    }
    private fun closePOIFragment() {
        llViewModel.dispatchMultipleActions(
            actionsForPOIViewFragmentClose(llState(), emptyList(), true)
        )
    }

    /**
     * Returns the pixel coordinate of the bottom of the map which excludes UI elements layered on top of it like Search,
     * e.g. return screenBottom if no sheets (Search, LevelsSelector,...) are being displayed which overlap the MapView
     * and return the top of a sheet that would occlude the MapView if it is currently visible.
     */
    private fun computeEffectiveBottomOfMap(): Float {
        // These child fragments must already exist with ViewGroup roots, or the `!!` and casts
        // throw.
        val llSearchFragmentContainer = childFragmentManager.findFragmentById(
            R.id.llSearchFragmentContainer
        )!!.view as ViewGroup

        val llLevelsSelectorFragmentContainer = childFragmentManager.findFragmentById(
            R.id.llLevelsSelectorFragmentContainer
        )!!.view as ViewGroup

        val llPOIFragmentContainer = childFragmentManager.findFragmentById(
            R.id.llPOIFragmentContainer
        )!!.view as ViewGroup

        val llSearchBottomSheetLayout: View = llSearchFragmentContainer.findViewById<View?>(R.id.llSearchBottomSheetLayout)
        val llLevelSheetLayout: View = llLevelsSelectorFragmentContainer.findViewById<View?>(R.id.llLevelSheetLayout)
        val llPOIViewBottomSheetLayout: View = llPOIFragmentContainer.findViewById<View?>(R.id.llPOIViewBottomSheetLayout)

        // Top of the search sheet if it is visible
        val isSearchDisplayed =
            llSearchFragmentContainer.visibility == View.VISIBLE
        // A hidden sheet counts as infinitely low so that it never wins the minimum below.
        val searchTop = if (isSearchDisplayed) { llSearchBottomSheetLayout.top.toFloat() } else { Float.POSITIVE_INFINITY}

        // Top of the levels sheet if it is visible
        val isLevelsSelectorDisplayed = llLevelsSelectorFragmentContainer.visibility == View.VISIBLE
        val levelsLLLevelSheetViewTop = if (isLevelsSelectorDisplayed) { llLevelSheetLayout.top.toFloat() } else { Float.POSITIVE_INFINITY}

        // Top of the POI view sheet if it is visible
        val isPOIViewDisplayed = llPOIFragmentContainer.visibility == View.VISIBLE
        val llPOIViewBottomSheetLayoutTop = if (isPOIViewDisplayed) { llPOIViewBottomSheetLayout.top.toFloat() } else { Float.POSITIVE_INFINITY}


        // The effective bottom is the highest visible sheet top, capped at the map's own bottom.
        // Example: search top 1200, other sheets hidden, map bottom 1800 gives 1200.
        val effectiveBottomOfMap = minOf(
            searchTop,
            levelsLLLevelSheetViewTop,
            llPOIViewBottomSheetLayoutTop,
            mapView!!.bottom.toFloat()
        )
        return effectiveBottomOfMap
    }

    /**
     * Computes the Mapbox zoom level based on the currently configured zoomRadius.
     */
    private fun convertRadiusToZoomBasedOnState(): Double {
        return convertRadiusToZoom(
            requireContext(), llState().zoomRadius!!, llViewModel.mapboxMap.width,
            llViewModel.mapboxMap.height, getDefaultLatLng(llState()).unbox()
        )
    }

    private fun createCameraBoundsUpdate(cameraChanges: CameraChanges.CameraBoundsChanges): CameraUpdate {
        return createCameraUpdateFromLatLngs(cameraChanges.latLngs)
    }

    private fun createCameraHeadingUpdate(cameraPositionChanges: CameraChanges.CameraHeadingChanges): CameraUpdate {
        // The builder starts from the current camera, so only the bearing changes. Target, zoom
        // and tilt are kept.
        val mapboxCameraPositionBuilder = CameraPosition.Builder(llViewModel.mapboxMap.cameraPosition)
        mapboxCameraPositionBuilder.bearing(cameraPositionChanges.heading) // Sets the heading
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(mapboxCameraPositionBuilder.build())
        return cameraUpdate
    }

    private fun createCameraPositionUpdate(cameraPositionChanges: CameraChanges.CameraPositionChanges): CameraUpdate {
        // Null fields keep their current camera values. Example: a zoom-only change keeps the
        // current target and bearing.
        val mapboxCameraPositionBuilder = CameraPosition.Builder(llViewModel.mapboxMap.cameraPosition)
        cameraPositionChanges.target?.let { mapboxCameraPositionBuilder.target(it) }
        cameraPositionChanges.zoom?.let { mapboxCameraPositionBuilder.zoom(it) }
        cameraPositionChanges.heading?.let { mapboxCameraPositionBuilder.bearing(it) }
        val cameraUpdate = CameraUpdateFactory.newCameraPosition(mapboxCameraPositionBuilder.build())
        return cameraUpdate
    }

    private fun createCameraUpdate(cameraChanges: CameraChanges): CameraUpdate {
        val cameraUpdate = when (cameraChanges) {
            is CameraChanges.CameraPositionChanges -> {
                createCameraPositionUpdate(cameraChanges)
            }
            is CameraChanges.CameraHeadingChanges -> createCameraHeadingUpdate(cameraChanges)
            is CameraChanges.CameraBoundsChanges -> createCameraBoundsUpdate(cameraChanges)
        }
        return cameraUpdate
    }

    private fun dedesaturateMapAndDehighlightPOIs() {
        updateLayersSelectionFilter(::dedesaturateExpression)
    }

    private fun desaturateMapAndHighlightPOIs(pois: List<POI>) {
        updateLayersSelectionFilter { _, _ -> highlightPOIsExpression(pois)}
    }

    private fun enableLocationComponent(style: Style) {
        val customLocationComponentOptions = LocationComponentOptions
            .builder(llConfig().requireApplicationContext())
            .build()

        val locationComponentActivationOptions =
            LocationComponentActivationOptions.builder(
                llConfig().requireApplicationContext(),
                style
            )
                .useDefaultLocationEngine(false)
                .locationComponentOptions(customLocationComponentOptions)
                .build()

        // Get an instance of the LocationComponent.
        val locationComponent = llViewModel.mapboxMap.locationComponent

        // Activate with a built LocationComponentActivationOptions object
        locationComponent.activateLocationComponent(locationComponentActivationOptions)

        setMapboxLocationComponentIsLocationComponentEnabled(true)

        // Display modes of the location puck
        locationComponent.setCameraMode(8)

        locationComponent.setRenderMode(4)
    }

    private fun finishInitialization() {
        // Don't auto-pan & zoom if preventInitialPanAndZoom is set to true
        if (!llConfig().preventInitialPanAndZoom) {
            // Setting preventInitialPanAndZoom leaves the camera wherever the map opened.
            llViewModel.dispatchMultipleActions(
                actionsForPanAndZoomToDefault(
                    llState(),
                    false
                )
            )
        }

        llViewModel.dispatchAction(LLAction.RenderBaseMapFinish)
        llViewModel.dispatchMultipleActions(
            actionsForSettingCurrentLocation(null, llState(), llViewModel.mapboxMap.cameraPosition, "Unknown")
        )
        llViewModel.dispatchAction(LLAction.RenderCurrentOrdinalStart)

        /**
         * Waits until LLState is initialized before reporting the map as rendered.
         */
        viewLifecycleOwner.lifecycleScope.launch (llFaultTolerantCoroutineExceptionHandler) {
            // Polls every 50 ms until InitializeFinish has marked the state initialized. Only then
            // is full progress reported.
            while (!llState().isInitialized) {
                delay(50)
            }
            llViewModel.dispatchAction(
                // Report initialization of LLLocusMapsFragment as complete
                LLAction.UpdateInitializationProgress(1.0, "Map rendered")
            )
        }

        llViewModel.dispatchAction(
            LLAction.PrepareInBackground
        )
    }

    private fun handleBuildingTap(building: Building) {
        // The building's level on the rendered ordinal is used when it has one, otherwise the
        // building's default.
        val level = lookupLevelInBuildingForOrdinalOrBuildingDefault(building, llViewModel.renderedOrdinal)
        llViewModel.dispatchMultipleActions(
            actionsForTappingBuildingLabel(
                llState(), level, llViewModel.mapboxMap.cameraPosition.target!!, llViewModel.mapboxMap.cameraPosition
            )
        )
    }

    private fun handleMarkerTap(marker: Marker) {
        LLFaultTolerantLambda (markerTapAction(marker))
    }

    private fun handlePOITap(poi: POI) {
        // POI taps are ignored while Directions Summary is displayed
        if (!llState().isDirectionsSummaryDisplayed) {
            val actions = mutableListOf<LLAction>()
            actions.addAll(actionsForPOITapped(poi, llViewModel.mapboxMap.cameraPosition, llState().currentLocation))
            llViewModel.dispatchMultipleActions(actions)
        }
    }

    private fun highlightPOIPolygons(pois: List<POI>) {
        updateLayersSelectionFilter { mapboxLayer, mapboxLayerPropertySelectionRule ->
            highlightPOIPolygonsExpression(pois)
        }
    }

    private fun initAllUIObservers() {
        for (observer in llUIObservers) {
            observer.initUIObservers()
        }
    }

    private fun initCameraPositionBuffer() {
        val self = this
        cameraPositionBufferTimerTask = LLFaultTolerantTimerTask {
            // Each timer tick takes at most one queued change. The period equals the animation
            // duration, so one animated move roughly completes before the next one starts.
            val cameraChanges = synchronized(self.cameraChangesBuffer) { self.cameraChangesBuffer.poll() }
            if (cameraChanges != null) {
                val cameraUpdate = createCameraUpdate(cameraChanges)
                // may be possible that this context is not available, so need to check
                val activity = activity
                if (activity != null) {
                    activity.runOnUiThread {
                        // When the update would land exactly on the current position, the camera
                        // does not move. The in-progress finish actions are dispatched here
                        // directly instead of waiting for a camera-idle event.
                        if (llViewModel.mapboxMap.cameraPosition != cameraUpdate.getCameraPosition(llViewModel.mapboxMap)) {
                            // This camera update differs from the current camera position,
                            // so perform the new camera update.
                            setCameraPosition(cameraUpdate, cameraChanges.doAnimate)
                        } else {
                            // trigger ZoomFinish here and PanFinish as well
                            maybeDispatchActionsForCameraIdle()
                        }
                    }
                } else {
                    // With no activity the update is dropped, but the finish actions still go out
                    // so the in-progress flags and counters do not stay set.
                    Log.d("dorvomex", "Skipped setting map camera position because activity null")
                    // trigger ZoomFinish here and PanFinish as well
                    maybeDispatchActionsForCameraIdle()
                }
            }
        }
        // runs with no delay for initialDelay.
        cameraPositionBufferTimer?.cancel()
        cameraPositionBufferTimer = Timer()
        cameraPositionBufferTimer!!.schedule(cameraPositionBufferTimerTask, 0,
            llConfig().cameraAnimationDurationMilliseconds
        )
    }

    private fun initMapView() {
        mapView?.onStop()
        mapView?.onDestroy()
        llMapViewContainer.removeAllViews()
        // A new MapView is built for each showVenue call. It receives onCreate and onStart by hand
        // because it is added after the fragment's own lifecycle callbacks have already run.
        mapView = MapView(requireContext())
        // Configure map UI settings once the map is ready
        mapView!!.getMapAsync { mapboxMap ->
            mapboxMap.uiSettings.setAttributionEnabled(false)
            mapboxMap.uiSettings.setLogoEnabled(false)
        }

        mapView!!.contentDescription = "llMapView"
        llMapViewContainer.addView(mapView)

        // Passing null means no saved map state is restored into the new view.
        mapView!!.onCreate(null)
        mapView!!.onStart()
        initMapViewListeners()
    }

    private fun initMapViewListeners() {
        initMapViewOnDidFailLoadingMapListener()
        initMapViewOnDidFinishLoadingMapListener()
    }

    private fun initMapViewOnDidFailLoadingMapListener() {
        mapView!!.addOnDidFailLoadingMapListener { errorMessage ->
            llLogFailure(IllegalStateException(errorMessage))
        }
    }

    private fun initMapViewOnDidFinishLoadingMapListener() {
        // Initialization is finished only once the map has rendered, not just when the style has
        // loaded.
        mapView!!.addOnDidFinishRenderingMapListener (
            LLFaultTolerantOnDidFinishRenderingMapListener() {
                    finishInitialization()
            }
        )
    }

    private fun initMapboxMap(mapboxMap: MapboxMap) {
        llViewModel.mapboxMap = mapboxMap
        // The style is requested before the listeners are attached. Both must run after mapboxMap
        // is stored, since they read it from the view model.
        initMapboxMapStyle()

        initMapboxMapListeners()
        llViewModel.mapboxMap.uiSettings.setCompassGravity(Gravity.CENTER_VERTICAL or Gravity.START)
    }

    private fun initMapboxMapListeners() {
        initMapboxOnMapClickListener()
        initMapboxOnCameraIdleListener()
        initMapboxOnMoveListener()
    }

    /**
     * Create source to be used for all rendering from Locus Labs
     */
    private fun initMapboxMapSources() {
        // Each of these adds a source with a fixed ID. Calling them twice on the same style would
        // add duplicate IDs.
        addMapboxSourceForBackground()
        addMapboxSourceForLevels()
        addMapboxSourceForStructureLabels()
        addMapboxSourceForNavigation()
    }

    private fun initMapboxMapStyle() {
        val mapboxStyleJSON = transformMapboxStyle(
            llState().mapboxStyleJSON!!,
            llConfig().darkMode,
            llState().mapBoxThemeRules!!
        )
        llViewModel.mapboxMap.setStyle(
            Style.Builder().fromJson(mapboxStyleJSON),

        LLFaultTolerantOnStyleLoaded {style ->
                enableLocationComponent(style)
                // Sources need the loaded style, so they are added in the style callback and never
                // before it.
                initMapboxMapSources()
            }
        )
    }

    private fun initMapboxOnCameraIdleListener() {
        llViewModel.mapboxMap.addOnCameraIdleListener(LLFaultTolerantOnCameraIdleListener {
            // Level and zoom corrections run only when no queued camera change is waiting.
            // Otherwise an idle gap between two buffered updates would start a competing zoom or
            // level change.
            if (synchronized(cameraChangesBuffer) { cameraChangesBuffer.isEmpty() }) {
                maybeZoomInToDefaultOrChangeLevel()
            }
            // This runs on every idle, even with changes still queued, so pans and zooms that have
            // already landed get their finish actions.
            maybeDispatchActionsForCameraIdle()
        })
    }

    private fun initMapboxOnMapClickListener() {
        llViewModel.mapboxMap.addOnMapClickListener(LLFaultTolerantOnMapClickListener { point ->
            val pixel = llViewModel.mapboxMap.projection.toScreenLocation(point)

            val renderedFeatures = llViewModel.mapboxMap.queryRenderedFeatures(pixel)
            val poi = maybeGetTappedPOI(renderedFeatures)
            val building = maybeGetTappedBuilding(renderedFeatures)
            val marker = maybeGetTappedMarker(renderedFeatures)
            // An open level selector takes the whole tap, and nothing underneath is handled. A
            // marker wins over a POI. A tap on empty map only closes an open POI view, and a
            // building is handled only when no POI view is open.
            when {
                llState().isLevelsSelectorDisplayed -> {
                    closeLevelsSelector()
                }
                marker != null -> {
                    if (llState().isPOIViewDisplayed) {
                        closePOIFragment()
                    }
                    handleMarkerTap(marker)
                }
                poi != null -> {
                    handlePOITap(poi)
                }
                llState().isPOIViewDisplayed -> {
                    closePOIFragment()
                }
                building != null -> {
                    handleBuildingTap(building)
                }
            }

            // The client listener gets every tap, whatever the branch above did.
            val onClickAtLatLngListener = llPublicDI().onClickAtLatLngListener
            if (onClickAtLatLngListener != null) {
                onClickAtLatLngListener.onClickAtLatLng(LLLatLng(point))
            }
            // Returning true marks the click as consumed.
            true
        })
    }

    private fun initMapboxOnMoveListener() {
        llViewModel.mapboxMap.addOnMoveListener(object : MapboxMap.OnMoveListener {
            override fun onMove(detector: MoveGestureDetector) {
            }

            override fun onMoveBegin(detector: MoveGestureDetector) {
            }

            // Only the end of a user drag can turn follow-me mode off. Camera moves started by
            // code do not call this listener.
            override fun onMoveEnd(detector: MoveGestureDetector) {
                Log.d("dorvomex", "MapboxOnMoveListener onMoveEnd detected, will call actionsForMaybeTurningOffFollowMeMode")
                llViewModel.dispatchMultipleActions(llViewModel.actionsForMaybeTurningOffFollowMeMode())
            }
        })
    }

    private fun initMyLocationButton() {
        myLocationButtonViewController.setMyLocationClickListener(LLFaultTolerantClickListener {
            Log.d("dorvomex", "Will dispatch SetFollowMeModeStart(true) from setMyLocationClickListener")
            val llActions = mutableListOf<LLAction>()
            // The follow-me start goes ahead of the actions that depend on follow-me mode being
            // on.
            llActions.add(LLAction.SetFollowMeModeStart(true))
            llActions.addAll(
                actionsForMaybeFollowMeMode(
                    llState(),
                    true,
                    llState().currentLocation,
                    llViewModel.mapboxMap.cameraPosition,
                    true
                )
            )
            llViewModel.dispatchMultipleActions(
                llActions
            )
        })
    }

    private fun initNewMapAvailablePopUp() {
        newMapAvailablePopUpViewController.init()

        newMapAvailablePopUpViewController.setNewMapAvailablePopUpClickListener(LLFaultTolerantClickListener {
            val venue = llState().venue!!
            // This assumes a newer asset version is already on disk for this venue; a null value
            // throws here.
            val newestAssetVersion = loadNewestAssetVersionOnDisk(llConfig().requireAccountID(), venue.id)!!
            showVenue(venue.id, newestAssetVersion, venue.venueFiles)
            newMapLoadedPopUpViewController.showNewMapLoadedPopUp()
        })
    }

    private fun initNewMapLoadedPopUp() {
        newMapLoadedPopUpViewController.init()

        newMapLoadedPopUpViewController.setNewMapLoadedPopUpClickListener(LLFaultTolerantClickListener {
            newMapLoadedPopUpViewController.hideNewMapLoadedPopUp()
        })
    }

    private fun initReportMapImpressionDebounceFunction() {
        // Map impression events are debounced over a 2000 ms window.
        debounceReportMapImpressionAnalyticsEventFunction = debounceFunctionFactory(
            2000L,
            reportMapImpressionDebounceAction(llViewModel)
        )
    }

    private fun initSensorManager() {
        if (llConfig().doShowAboutOnShake) {
            sensorManager = llConfig().requireApplicationContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            // Dispatches ShowAboutDialogStart when a shake is detected
            val sensorEventListener = LLFaultTolerantSensorEventListener(
                { _, _ -> }, {
                    val (x, y, z) = it!!.values
                    sensorAccelerationLast = sensorAccelerationCurrent
                    // The magnitude includes gravity, so a device lying still reads about 9.8 m/s²
                    // rather than 0. Only the difference from the previous reading is used below.
                    sensorAccelerationCurrent = sqrt((x * x + y * y + z * z).toDouble()).toFloat()
                    val delta: Float = sensorAccelerationCurrent - sensorAccelerationLast
                    // Shake filter: gravity cancels out because only the change in magnitude
                    // between readings is added, and the 0.9 factor makes old changes fade.
                    // Example: the value is 0 and a reading jumps from 9.8 to 25, so delta is 15.2
                    // and the value becomes 15.2, above 12. At rest the delta is 0 and the value
                    // shrinks by 10% per event, so 15.2 falls to 13.7 and then 12.3.
                    sensorAcceleration = sensorAcceleration * 0.9f + delta

                    // Every reading above 12 dispatches, so one shake can dispatch
                    // ShowAboutDialogStart several times while the filtered value decays back
                    // under the threshold.
                    if (sensorAcceleration > 12) {
                        llViewModel.dispatchAction(LLAction.ShowAboutDialogStart)
                    }
                })
            sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(
                Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL)
            shakeSensorEventListener = sensorEventListener
        }
    }

    private fun initViewIDs() {
        llMapViewContainer = requireView().findViewById(R.id.llMapViewContainer)

        llLevelStatus = requireView().findViewById(R.id.llLevelStatus)
        llLevelStatusTextView = requireView().findViewById(R.id.llLevelStatusTextView)
        myLocationButtonViewController.initViewIDs()

        // The child fragments below are only available once the fragment is added, so the check
        // comes before the lookups.
        if (!isAdded) {
            val errorMessage = "LLLocusMapsFragment must be attached to a FragmentManager"
            throw IllegalStateException(errorMessage)
        }
        // Each container must hold a fragment implementing LLUIObserver, or the cast throws.
        // initAllUIObservers calls them in this order, starting with this fragment.
        llUIObservers = listOf(
            this,
            (childFragmentManager.findFragmentById(R.id.llSearchFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llNavigationInputFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llNavigationSecurityLaneSelectionFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llNavigationNoRouteFoundDialogFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llNavigationDirectionsSummaryFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llNavigationRouteGuidanceFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llLevelsSelectorFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llPOIFragmentContainer) as LLUIObserver),
            (childFragmentManager.findFragmentById(R.id.llAboutDialogFragmentContainer) as LLUIObserver)
        )

        newMapAvailablePopUpViewController.initViewIDs()

        newMapLoadedPopUpViewController.initViewIDs()
    }

    private fun initVisibleForTestingWidgets() {
        requireView().findViewById<Button?>(R.id.llVisibleForTestingValidateLLState)?.setOnClickListener(LLFaultTolerantClickListener {

            val llVisibleForTestingLLStateValidatedSwitch = requireView().findViewById<Switch?>(R.id.llVisibleForTestingLLStateValidated)
            // The switch is hidden before validation and shown afterwards, so a test can wait for
            // it to reappear before reading the result.
            llVisibleForTestingLLStateValidatedSwitch?.visibility = View.GONE

            // With no validator configured, the state counts as valid.
            val isValid = llPrivateDI().llStateValidator?.validateLLState(llState()) ?: true

            val llVisibleForTestingLLStateValidatedSwitchAfter = requireView().findViewById<Switch?>(R.id.llVisibleForTestingLLStateValidated)
            llVisibleForTestingLLStateValidatedSwitchAfter?.visibility = View.VISIBLE
            llVisibleForTestingLLStateValidatedSwitchAfter?.isChecked = isValid
        })

        requireView().findViewById<Button?>(R.id.llVisibleForTestingValidateMapboxState)?.setOnClickListener(LLFaultTolerantClickListener {

            val llVisibleForTestingMapboxStateValidatedSwitch = requireView().findViewById<Switch?>(R.id.llVisibleForTestingMapboxStateValidated)
            llVisibleForTestingMapboxStateValidatedSwitch?.visibility = View.GONE

            // With no validator configured, the map state counts as valid.
            val isValid = llPrivateDI().mapboxStateValidator?.validateMapboxState(llViewModel.mapboxMap, mapView, llState(), llViewModel) ?: true

            val llVisibleForTestingMapboxStateValidatedSwitchAfter = requireView().findViewById<Switch?>(R.id.llVisibleForTestingMapboxStateValidated)
            llVisibleForTestingMapboxStateValidatedSwitchAfter?.visibility = View.VISIBLE
            llVisibleForTestingMapboxStateValidatedSwitchAfter?.isChecked = isValid
        })

    }

    private fun mapboxLogging(enabled: Boolean) {
        com.mapbox.mapboxsdk.MapStrictMode.setStrictModeEnabled(enabled)
        MapboxLogger.enableLogging(enabled)
        MapboxLogger.enableVerboseLogging(enabled)
    }

    private fun maybeDispatchActionsForCameraIdle() {
        /**
         * Called when the camera is idle; dispatches the finish actions
         * for all camera movements that are still in progress.
         */
        val llActions = mutableListOf<LLAction>(
            LLAction.MaybeLogMapImpressionAnalyticsEventStart
        )

        if (llState().isPanInProgress.value == true) {
            // Each start action raised a counter, and one finish action is added per count to
            // bring it back to zero. Example: pansInProgress of 3 adds three PanFinish actions. A
            // count of 0 gives the empty range 1..0 and adds nothing.
            for (iteration in 1..llState().pansInProgress) {
                llActions.add(LLAction.PanFinish)
            }
        }
        if (llState().isZoomInProgress.value == true) {
            for (iteration in 1..llState().zoomsInProgress) {
                llActions.add(LLAction.ZoomFinish)
            }
        }
        if (llState().isPanAndZoomInProgress.value == true) {
            for (iteration in 1..llState().panAndZoomsInProgress) {
                llActions.add(LLAction.PanAndZoomFinish)
            }
        }
        if (llState().isPanAndZoomAndSetHeadingInProgress.value == true) {
            for (iteration in 1..llState().panAndZoomsAndSetHeadingsInProgress) {
                llActions.add(LLAction.PanAndZoomAndSetHeadingFinish)
            }
        }
        if (llState().isSetHeadingInProgress.value  == true) {
            for (iteration in 1..llState().setHeadingsInProgress) {
                llActions.add(LLAction.SetHeadingFinish)
            }
        }
        if (llState().isFitPOIBoundsInProgress.value == true) {
            for (iteration in 1..llState().fitPOIBoundsInProgress) {
                llActions.add(LLAction.FitBoundsFinish)
            }
        }
        llViewModel.dispatchMultipleActions(llActions)
    }

    private fun maybeGetTappedBuilding(renderedFeatures: List<Feature>): Building? {
        // Only the first rendered feature with a building ID is used. An unknown ID is passed on
        // to lookupBuildingById unchanged.
        return when (val renderedFeature = renderedFeatures.firstOrNull { it.hasProperty("buildingIdToShow") }) {
            null -> null
            else -> {
                when (val buildingID = renderedFeature.getProperty("buildingIdToShow")?.asString) {
                    null -> {
                        null
                    }
                    else -> {
                        val venue = llState().venue!!
                        lookupBuildingById(venue.buildings, buildingID)
                    }
                }
            }
        }
    }

    private fun maybeGetTappedMarker(renderedFeatures: List<Feature>): Marker? {
        // Only the first rendered feature with a marker ID is used. An ID not found in state gives
        // null.
        return when (val renderedFeature = renderedFeatures.firstOrNull { it.hasProperty("custom-marker-id") }) {
            null -> null
            else -> {
                when (val markerID = renderedFeature.getProperty("custom-marker-id")?.asString) {
                    null -> {
                        null
                    }
                    else -> {
                        llState().markers.firstOrNull { markerID == it.id }
                    }
                }
            }
        }
    }

    private fun maybeGetTappedPOI(renderedFeatures: List<Feature>): POI? {
        val poi = renderedFeatures
            .firstOrNull {
                // Only features whose aiLayer is "poi" count as POI taps, and the first such
                // feature wins.
                it.hasProperty("aiLayer") && it.getStringProperty(
                    "aiLayer"
                ) == "poi"
            }

        val tappedPOI = poi?.getProperty("id")?.asString?.let { poiID ->
            val poisByID = llState().poisByID!!
            lookupPOIById(poisByID, poiID)
        }
        return tappedPOI
    }

    private fun maybeLogAnalyticsMapImpressionEvent() {
        val poiSelected = llState().selectedPOI
        // A selected POI is reported as the only visible entity, instead of everything in the
        // unobscured part of the map.
        val visibleEntities = if (poiSelected != null) {
            listOf(poiSelected.id)
        } else {
            getVisibleEntityIDs(
                llViewModel.mapboxMap,
                RectF(
                    mapView!!.left.toFloat(),
                    mapView!!.top.toFloat(),
                    mapView!!.right.toFloat(),
                    computeEffectiveBottomOfMap()
                )
            )
        }

        val action = LLAction.LogMapImpressionAnalyticsEvent(visibleEntities)
        // By default impressions are debounced, and the debounce function runs inside a
        // view-lifecycle coroutine. With doPreventDebouncingAnalyticsEvents set, every impression
        // is dispatched immediately.
        if (!llConfig().doPreventDebouncingAnalyticsEvents) {
            val self = this

            viewLifecycleOwner.lifecycleScope.launch (llFaultTolerantCoroutineExceptionHandler) {
                self.debounceReportMapImpressionAnalyticsEventFunction.invoke(action, this)
            }
        } else {
            // Not using debounce
            llViewModel.dispatchAction(action)
        }
    }

    /**
     * Zooms back in to the default zoom radius when zoomed out too far,
     * clears the selected level when zoomed in past the default zoom,
     * and otherwise changes the level to the building closest to the camera target.
     */
    private fun maybeZoomInToDefaultOrChangeLevel() {
        val defaultZoomRadius = getDefaultZoomRadius(llState())
        val defaultZoom = convertRadiusToZoom(
            requireContext(), defaultZoomRadius, llViewModel.mapboxMap.width,
            llViewModel.mapboxMap.height, getDefaultLatLng(llState()).unbox()
        )
        when {
            // The 5% margin keeps the camera from bouncing at the default zoom. Example: with a
            // default zoom of 18, a camera below 17.1 is zoomed back in, 17.1 to 18 clears the
            // selected level, and above 18 the closest building's level is chosen.
            0.95 * defaultZoom >
                    llViewModel.mapboxMap.cameraPosition.zoom -> {
                // Zoom in to the given initial defaultZoomRadius.
                llViewModel.dispatchAction(LLAction.ZoomStart(defaultZoomRadius, true))
            }
            // This branch covers the band between 95% and 100% of the default zoom. A selected
            // level is cleared only if one is set, so a repeated idle event does not dispatch it
            // again.
            defaultZoom >= llViewModel.mapboxMap.cameraPosition.zoom -> {
                // Set selectedLevel to null so that can zoom out using level selector.
                if (llState().selectedLevel != null) {
                    llViewModel.dispatchAction(LLAction.ChangeLevelStart(null))
                }
            }
            else -> {
                val selectedBuilding =  llState().selectedLevel?.building
                // A null result means no building is close to the camera target. The selected
                // level is then cleared instead of kept.
                val building = findClosestBuilding(llState().venue!!.buildings, llViewModel.mapboxMap.cameraPosition.target!!, llState().pois.orEmpty())
                if (building == null) {
                    llViewModel.dispatchAction(LLAction.ChangeLevelStart(null))
                } else {
                    // The level is only changed when the building under the camera differs from
                    // the one already selected. Without this check, every idle event would re-zoom
                    // to the same building.
                    if (selectedBuilding != building) {
                        val level = lookupLevelInBuildingForOrdinalOrBuildingDefault(
                            building,
                            llState().renderedOrdinal
                        )
                        // User has scrolled to another Building,
                        // so show that Building now.
                        llViewModel.dispatchMultipleActions(
                            actionsForChangingLevelAndZoomingToSearchResultsOrBuildingCenter(
                                llState(),
                                level,
                                llViewModel.mapboxMap.cameraPosition.target!!,
                                llViewModel.mapboxMap.cameraPosition,
                                false,
                                true
                            )
                        )
                    }
                }
            }
        }
    }

    private fun notifyPositionChanged() {
        llPublicDI().onPositionChangedListener?.let {
            it.onPositionChanged(
                llState().currentLocation?.latLng?.let { it1 -> LLLatLng(it1) },
                levelToLLLevel(
                    llState().selectedLevel
                )
            )
        }
    }

    /**
     * Pops the back stack repeatedly, waiting between pops,
     * until back at the main screen, then invokes the callback.
     *
     * @param callbackAfterPoppedBackStack callback that's invoked after popped back stack
     */
    private fun popBackStackBackToMainScreen(callbackAfterPoppedBackStack: () -> Unit) {
        val self = this
        viewLifecycleOwner.lifecycleScope.launch (llFaultTolerantCoroutineExceptionHandler) {

            val backStackIterationWaitInMillis = 50L
            // popBackStack removes one layer per call and its actions settle asynchronously, so
            // the loop waits 50 ms between pops. Example: a POI view over a maximized search
            // screen takes two pops, about 100 ms. With nothing open, the callback runs right
            // away.
            while (self.hasBackStackItems()) {
                self.popBackStack()

                /**
                 * Wait for the previous pop to complete before popping again.
                 */
                delay(backStackIterationWaitInMillis)
            }
            callbackAfterPoppedBackStack()
        }
    }

    private fun publicAPIWrapper(doPopBackStack: Boolean, publicAPIFunction: () -> Unit) {
        // Every public API goes through here and throws until initialization has completed. That
        // includes calls made from a client's own initialization code.
        if (!(llState().isInitialized)) {
            throw IllegalStateException(
                "LLLocusMapsFragment should not be called until LLDependencyInjector.onInitializationProgressListener" +
                        " receives fractionComplete equal to PROGRESS_BAR_FRACTION_FINISH"
            )
        }

        // With doPopBackStack set, the function runs later inside a coroutine, after the UI is
        // back on the main screen. It has not run yet when this call returns.
        if (doPopBackStack) {
            hideKeyboard(requireView())
            popBackStackBackToMainScreen(publicAPIFunction)
        } else {
            publicAPIFunction()
        }
    }

    private fun removeNavLinesForMainScreen() {
        // An empty feature list clears every navigation line.
        renderNavigationLinesForFeatures(emptyList())
    }

    private fun renderBaseMap() {
        mapView!!.getMapAsync(LLFaultTolerantOnMapReadyCallback { mapboxMap ->
            initMapboxMap(mapboxMap)
        })
    }

    private fun renderNavLinesForDirectionsSummary() {
        val originNavNodeForNavPath = getOriginNavNodeForNavPathOrIfNoneDefaultToOrigin(
            llState(), llState().navPathsByNavAccessibilityType.getValue(NavAccessibilityType.Direct)
        )
        val allRenderedFeatures = mutableListOf<Feature>()
        llState().navPathsByNavAccessibilityType.forEach { (accessibilityType, navPath) ->
            val doAddPhysicalChallengesIcons = llState().navAccessibilityType == accessibilityType
            val featureCollection = convertEdgesToFeatureCollection(
                originNavNodeForNavPath, navPath, doAddPhysicalChallengesIcons
            )
            allRenderedFeatures.addAll(featureCollection)
        }
        renderNavigationLinesForFeatures(allRenderedFeatures)
    }

    private fun renderNavLinesForRouteGuidance() {
        val navPath = llState().currentNavPath
        val originNavNodeForNavPath = getOriginNavNodeForNavPathOrIfNoneDefaultToOrigin(
            llState(), navPath
        )
        val addPhysicalChallengesIcons = true
        val renderedFeatures = convertEdgesToFeatureCollection(
            originNavNodeForNavPath, navPath, addPhysicalChallengesIcons
        )
        renderNavigationLinesForFeatures(renderedFeatures)
    }

    private fun renderNavigationLinesForFeatures(features: List<Feature>) {
        val featureCollection = FeatureCollection.fromFeatures(features)
        // Only the features for the rendered ordinal are kept, so a level change needs this
        // rendering to run again.
        val featuresFilteredForOrdinal = navigationFeaturesForOrdinal(
            featureCollection, llViewModel.renderedOrdinal
        )
        val featuresWithAppliedMapTheme = applyMapTheme(llState(), featuresFilteredForOrdinal)
        navigationSource.setGeoJson(featuresWithAppliedMapTheme)
    }

    private fun setCameraPosition(cameraUpdate: CameraUpdate, doAnimate: Boolean) {
        if (doAnimate) {
            // Animate the change in camera view over the configured camera animation duration
            llViewModel.mapboxMap.animateCamera(cameraUpdate, llConfig().cameraAnimationDurationMilliseconds.toInt())
        } else {
            // Without animation the position is set directly. If the update yields no position,
            // nothing happens.
            cameraUpdate.getCameraPosition(llViewModel.mapboxMap)?.let {
                llViewModel.mapboxMap.cameraPosition = it
            }
        }
    }

    private fun setCameraPositionWithBuffering(cameraChanges: CameraChanges) {
        // Camera changes are never applied directly. The timer thread from
        // initCameraPositionBuffer drains this queue one change per tick.
        synchronized(cameraChangesBuffer) { cameraChangesBuffer.add(cameraChanges) }
    }

    /**
     * Queues a camera change that centers the map on target.
     */
    private fun setMapboxCenter(target: LatLng, doAnimate: Boolean) {
        setCameraPositionWithBuffering(CameraChanges.CameraPositionChanges(target, null, null, doAnimate))
    }

    private fun setMapboxCenterAndZoom(target: LatLng, zoom: Double, doAnimate: Boolean) {
        setCameraPositionWithBuffering(CameraChanges.CameraPositionChanges(target, zoom, null, doAnimate))
    }

    private fun setMapboxCenterAndZoomAndHeading(target: LatLng, zoom: Double, heading: Double, doAnimate: Boolean) {
        setCameraPositionWithBuffering(CameraChanges.CameraPositionChanges(target, zoom, heading, doAnimate))
    }

    private fun setMapboxFitBounds(latLngs: List<LatLng>, doAnimate: Boolean) {
        setCameraPositionWithBuffering(CameraChanges.CameraBoundsChanges(latLngs, doAnimate))
    }

    private fun setMapboxHeading(heading: Double, doAnimate: Boolean) {
        setCameraPositionWithBuffering(CameraChanges.CameraHeadingChanges(heading, doAnimate))
    }

    private fun setMapboxLocationComponentIsLocationComponentEnabled(isLocationComponentEnabled: Boolean) {
        llViewModel.mapboxMap.locationComponent.setLocationComponentEnabled(isLocationComponentEnabled)
    }

    private fun setMapboxZoom(zoom: Double, doAnimate: Boolean) {
        // A null target means the zoom changes around the current camera target.
        setCameraPositionWithBuffering(CameraChanges.CameraPositionChanges(null, zoom, null, doAnimate))
    }

    private fun showDirectionsSummaryOrDirections(
        originNavigationPoint: LLNavigationPoint?, destinationNavigationPoint: LLNavigationPoint?,
        accessibilityType: LLNavAccessibilityType, selectedQueueSubtypes: Map<String, List<String>>?,
        calculateNavPathStart: LLAction.CalculateNavPathStart
    ) {
        publicAPIWrapper(true, showDirectionsSummaryOrDirectionsAction(originNavigationPoint, this, destinationNavigationPoint, accessibilityType, selectedQueueSubtypes, calculateNavPathStart))
    }

    private fun showMarkersOnMap() {
        // With no markers, nothing is added; a clear that ran just before leaves the map without a
        // marker source or layer.
        if (llState().markers.isNotEmpty()) {
            // Only markers on the currently rendered ordinal are drawn. Markers on other levels
            // stay in state until their ordinal is shown.
            val onMap = llState().markers.filter {
                llState().renderedOrdinal == it.ordinal
            }
            val features = arrayListOf<Feature>()
            onMap.forEach { marker ->
                val markerID = "llMapboxCustomMarkersImageID-" + marker.id
                llViewModel.mapboxMap.style!!.addImage(markerID, marker.bitmap)

                features.add(createFeatureForCustomMarker(marker,  markerID))
            }

            // Create Custom marker features
            val featureCollection = FeatureCollection.fromFeatures(features)
            // The source and layer IDs are fixed and match the prefixes cleared in
            // clearMarkersFromMap. That clear must run before this, because a second source with
            // the same ID cannot be added.
            val gjs = GeoJsonSource("llCustomMarkersSource", featureCollection)
            llViewModel.mapboxMap.style!!.addSource(gjs)

            // Create Custom Marker Layer
            llViewModel.mapboxMap.style!!.addLayer(SymbolLayer("llCustomMarkersLayer", "llCustomMarkersSource").withProperties(
                    PropertyFactory.iconImage(Expression.image(Expression.get("custom-marker-image"))),
                    PropertyFactory.iconAllowOverlap(true),
                    PropertyFactory.iconIgnorePlacement(true)
                )
            )
        }
    }

    /**
     * Transforms the raw Mapbox style JSON for the current venue, including dark mode.
     */
    private fun transformMapboxStyle(rawStyleJSON: String, darkMode: Boolean, mapBoxThemeRules: Map<Boolean, Map<String, Map<String, Any>>>): String {
        val accountID = llConfig().requireAccountID()
        val venueID = llState().venue!!.id
        val assetVersion = llState().venue!!.assetVersion
        return transformStyleJSON(accountID, venueID, assetVersion, rawStyleJSON, darkMode, mapBoxThemeRules)
    }

    /**
     * Look up all the layers in the rendered style and apply the prepareSelectionExpression function to each
     * to transform their Mapbox property selection expressions in order to change how they are rendered.
     */
    private fun updateLayersSelectionFilter(prepareSelectionExpression: (
        mapboxLayer: Layer,
        mapboxLayerPropertySelectionRule: MapboxLayerPropertySelectionRule
    ) -> Expression) {
        val layers = llViewModel.mapboxMap.style!!.layers
        for (layer in layers) {
            val layerId = layer.id
            // Layers without selection rules are left untouched, and only rules that pass
            // isValid(true) are applied.
            llState().mapBoxLayerPropertySelectionRules?.get(layerId)?.let { propertySelectionExpressions ->
                val validRules = propertySelectionExpressions.filter { it.isValid(true) }
                for (mapboxLayerPropertySelectionRule in validRules) {
                    // getValue throws if a rule names a property that has no entry in
                    // propertyNamesToPropertyValues.
                    val setPropertyValue = PropertyNamesToPropertyValues.getValue(mapboxLayerPropertySelectionRule.property)

                    val selectionExpression = prepareSelectionExpression(layer, mapboxLayerPropertySelectionRule)

                    // Work around the Mapbox problem with a blank literal expression as the fallback
                    // to a conditional expression.
                    val fallbackWorkaroundExpression = workAroundMapboxErrorForBlankLiteralExpressions(selectionExpression)
                    layer.setProperties(setPropertyValue.invoke(fallbackWorkaroundExpression))
                }
            }
        }
    }

    /**
     * Change map parameters for a region.
     *
     * @param latLng is coordinate to change the map view port to.
     * @param levelID identifies level to change map level to.
     * @param zoomRadius specifies how much zoom to change the map.
     */
    fun changeMapParams(latLng: LLLatLng?, levelID: String?, zoomRadius: Int?) {
        publicAPIWrapper(false, changeMapParamsAction(latLng, zoomRadius, levelID, this))
    }

    /**
     * Set whether security lane (i.e. queue selection is enabled)
     */
    var showQueueSelectionUI : Boolean
        get() = allowSecurityLaneSelection
        set(value) {
            allowSecurityLaneSelection = value
            // The setter keeps the local flag and the view model value in sync.
            llViewModel.setAllowSecurityLaneSelection(value)
        }

    /**
     * Shows directions summary between two points with the specified accessibility type and routing parameters.
     *
     * @param originNavigationPoint specifies starting point for the directions
     * @param destinationNavigationPoint specifies ending point for the directions
     * @param accessibilityType which types of paths to include for the directions
     * @param selectedQueueSubtypes the selected queue per queue type,
     *   relevant if there is a queueType among the edge costs of the paths
     */
    fun showDirectionsSummary(originNavigationPoint: LLNavigationPoint?, destinationNavigationPoint: LLNavigationPoint?, accessibilityType: LLNavAccessibilityType, selectedQueueSubtypes: Map<String, List<String>>) {
        showDirectionsSummaryOrDirections(originNavigationPoint, destinationNavigationPoint, accessibilityType, selectedQueueSubtypes, LLAction.CalculateNavPathForDirectionsSummaryForShowDirectionsSummaryAPIStart)
    }

    /**
     * Shows the detail view for the given POI.
     *
     * @param poiID is the POIID of the selected POI.
     */
    fun showPOI(poiID: String) {
        publicAPIWrapper(true) {
            val poi = findPOIByPOIID(llState().pois!!, poiID)
            llViewModel.dispatchMultipleActions(actionsForPOISelected(poi, llViewModel, llViewModel.mapboxMap.cameraPosition, null, false))
        }
    }

    /**
     * Shows search results for the given query.
     *
     * @param query is the searchQuery.
     */
    fun showSearchResults(query: String) {
        publicAPIWrapper(true) {
            llViewModel.dispatchMultipleActions(
                actionsForProximitySearchForSuggestedLocationsThatWillBeHighlightedOnMap(
                    llViewModel,
                    llViewModel.llState.value!!,
                    query,
                    listOf(query),
                    locale(requireContext()),
                    null,
                    false
                )
            )
        }
    }

    /**
     * Show LLLocusMapsFragment with custom configuration applied
     *
     * @param venueID The venueID to load
     * @param assetVersionToDownload The venueFile version to load
     * @param venueFilesToDownload the venue files to download
     */
    fun showVenue(venueID: String, assetVersionToDownload: String, venueFilesToDownload: LLVenueFiles) {
        // Venue IDs are lower-cased before loading.
        val venueIDLowerCased = venueIDToLowerCase(venueID)
        // State is reset before the new map view and observers are created, so they start from
        // fresh state.
        llViewModel.initLLViewModelState()
        llViewModel.maybeBeginPollingForDynamicPOIs()

        initMapView()
        initAllUIObservers()

        // Reset the level status text before initialization has happened yet.
        llLevelStatusTextView.text = ""

        llViewModel.dispatchAction(LLAction.InitializeStart(venueIDLowerCased, assetVersionToDownload, venueFilesToDownload))
    }

    /**
     * For Fragment lifecycle API override of onCreateView.
     * Initializes Mapbox and inflates the view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Mapbox must be set up before any MapView is created, and initMapView runs later.
        LLFaultTolerantLambda {
            Mapbox.getInstance(requireContext(), null, com.mapbox.mapboxsdk.WellKnownTileServer.Mapbox)
            // Use Mapbox logging option to turn on or off logging
            mapboxLogging(llConfig().doLogMapbox)
        }

        return inflater.inflate(R.layout.ll_main_fragment, container, false)
    }

    /**
     * For Fragment lifecycle API override of onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the task stops further camera polling after the fragment is destroyed.
        cameraPositionBufferTimerTask?.cancel()
        cameraPositionBufferTimer?.cancel()
        mapView?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        shakeSensorEventListener?.let { sensorManager.unregisterListener(it) }
        shakeSensorEventListener = null
    }

    /**
     * For Fragment lifecycle API override of onLowMemory.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * For Fragment lifecycle API override of onPause.
     */
    override fun onPause() {
        super.onPause()
        llViewModel.setActivityIsVisible(false)
        mapView?.onPause()
    }

    fun hasBackStackItems(): Boolean {
        // if view model is not initialized, there won't be any backstack items anyway
        return !llViewModel.llStateIsNotInitialized() && (
                    llState().isMaximizedSearchScreenDisplayed ||
                    llState().isLevelsSelectorDisplayed ||
                    llState().isPOIViewDisplayed ||
                    llState().isNavigationInputDisplayed ||
                    llState().isSecurityLaneSelectionDisplayed ||
                    llState().isDirectionsSummaryDisplayed ||
                    llState().isRouteGuidanceDisplayed ||
                    isSearchFieldPopulated(llState()))
    }

    /**
     * For Fragment lifecycle API override of onResume.
     */
    override fun onResume() {
        super.onResume()
        llViewModel.setActivityIsVisible(true)
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * For Fragment lifecycle API override of onStart.
     */
    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    /**
     * For Fragment lifecycle API override of onStop.
     */
    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun initUIObservers() {
        llState().isApplyLLUIThemeToLLLocusMapsFragmentInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            // Each observer below follows one pattern: act only when the flag turns true, then
            // dispatch the matching Finish action so the flag clears.
            if (it) {
                applyLLUITheme()
                llViewModel.dispatchAction(LLAction.ApplyLLUIThemeToLLLocusMapsFragmentFinish)
            }
        })

        llState().isRenderBaseMapInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // The finish action for this step is dispatched from finishInitialization once the
                // map has rendered.
                renderBaseMap()
                // continues to finishInitialization function in callback
            }
        })

        llState().isMaybeLogMapImpressionAnalyticsEventInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                maybeLogAnalyticsMapImpressionEvent()
                llViewModel.dispatchAction(LLAction.MaybeLogMapImpressionAnalyticsEventFinish)
            }
        })

        llState().isRemoveNavigationLinesInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                removeNavLinesForMainScreen()
                llViewModel.dispatchAction(LLAction.RemoveNavigationLinesFinish)
            }
        })

        llState().isUpdateMainLevelStatusInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                updateLevelStatusMaybe(llViewModel, llLevelStatus, llLevelStatusTextView)
                llViewModel.dispatchAction(LLAction.UpdateMainLevelStatusFinish)
            }
        })

        llState().isRenderCurrentOrdinalInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                changeMapboxSourceForOrdinal(llViewModel.renderedOrdinal)
                llViewModel.dispatchAction(LLAction.RenderCurrentOrdinalFinish)
            }
        })

        llState().isHighlightPOIsInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                desaturateMapAndHighlightPOIs(llState().highlightedPOIs!!)
                llViewModel.dispatchAction(LLAction.HighlightPOIsFinish)
            }
        })

        llState().isDehighlightPOIsInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                dedesaturateMapAndDehighlightPOIs()
                llViewModel.dispatchAction(LLAction.DehighlightPOIsFinish)
            }
        })

        llState().isHighlightPOIPolygonsInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                highlightPOIPolygons(llState().highlightedPOIPolygons!!)
                llViewModel.dispatchAction(LLAction.HighlightPOIPolygonsFinish)
            }
        })

        llState().isDehighlightPOIPolygonsInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                dedesaturateMapAndDehighlightPOIs()
                llViewModel.dispatchAction(LLAction.DehighlightPOIPolygonsFinish)
            }
        })

        llState().isShowMarkersInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // Needs to have a clear because multiple markers could be added and removed
                clearMarkersFromMap()
                showMarkersOnMap()
                llViewModel.dispatchAction(LLAction.ShowMarkersFinish)
            }
        })

        llState().isHideMarkerInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // Needs to have a clear because multiple markers could be added and removed
                clearMarkersFromMap()
                llViewModel.dispatchAction(LLAction.HideMarkersFinish)
            }
        })

        llState().isRenderNavigationDirectionsSummaryMapInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                renderNavLinesForDirectionsSummary()
                llViewModel.dispatchAction(LLAction.RenderNavigationDirectionsSummaryMapFinish)
            }
        })

        llState().isRenderNavigationRouteGuidanceMapInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                renderNavLinesForRouteGuidance()
                llViewModel.dispatchAction(LLAction.RenderNavigationRouteGuidanceMapFinish)
            }
        })

        llState().isPanInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // The finish action for this and the other camera observers is dispatched in
                // maybeDispatchActionsForCameraIdle, not here.
                setMapboxCenter(
                    llState().panLatLng!!,
                    llState().doAnimateCamera
                )
            }
        })

        llState().isZoomInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                setMapboxZoom(
                    convertRadiusToZoomBasedOnState(),
                    llState().doAnimateCamera
                )
            }
        })

        llState().isPanAndZoomInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                setMapboxCenterAndZoom(
                    llState().panLatLng!!, convertRadiusToZoomBasedOnState(), llState().doAnimateCamera
                )
            }
        })

        llState().isPanAndZoomAndSetHeadingInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                setMapboxCenterAndZoomAndHeading(
                    llState().panLatLng!!, convertRadiusToZoomBasedOnState(),
                    llState().heading!!, llState().doAnimateCamera
                )
            }
        })

        llState().isSetHeadingInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                setMapboxHeading(
                    llState().heading!!,
                    llState().doAnimateCamera
                )
            }
        })

        llState().isFitPOIBoundsInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                setMapboxFitBounds(
                    llState().zoomBoundsLatLngs!!, llState().doAnimateCamera
                )
            }
        })

        llState().isSetCurrentLocationInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                val llActions = mutableListOf<LLAction>()

                if (llViewModel.mapboxMap.locationComponent.isLocationComponentEnabled) {
                    val currentLatLng = llState().currentLocation
                    // A null location hides the location puck and the follow-me button.
                    if (currentLatLng == null) {
                        setMapboxLocationComponentIsLocationComponentEnabled(false)
                        llActions.add(LLAction.HideFollowMeModeButtonStart)
                    } else {
                        setMapboxLocationComponentIsLocationComponentEnabled(true)

                        llViewModel.mapboxMap.locationComponent.forceLocationUpdate(
                            makeLocationFromLatLng(currentLatLng.latLng)
                        )

                        // Update the follow me mode button
                        // unless Directions Summary is displayed.
                        if (!llState().isDirectionsSummaryDisplayed) {
                            llActions.addAll(actionsForMaybeShowFollowMeModeButton(llState()))
                        }
                    }
                }

                // Notify clients that location has changed
                notifyPositionChanged()

                llActions.add(
                    LLAction.SetCurrentLocationFinish
                )
                llViewModel.dispatchMultipleActions(
                    llActions
                )
            }
        })

        llState().isShowFollowMeModeButtonInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                myLocationButtonViewController.showMyLocationButton()
                myLocationButtonViewController.setMyLocationStateBasedOnFollowMeMode(
                    llState().followMeMode
                )
                llViewModel.dispatchAction(LLAction.ShowFollowMeModeButtonFinish)
            }
        })

        llState().isHideFollowMeModeButtonInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                myLocationButtonViewController.hideMyLocationButton()
                llViewModel.dispatchAction(LLAction.HideFollowMeModeButtonFinish)
            }
        })

        llState().isSetFollowMeModeInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                myLocationButtonViewController.setMyLocationStateBasedOnFollowMeMode(
                    llState().followMeMode
                )
                llViewModel.dispatchAction(LLAction.SetFollowMeModeFinish)
            }
        })

        llState().isTapExternalActionWebSiteInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                val externalActionWebSiteURL = llState().externalActionWebSiteURL!!
                llPublicDI().onPOIURLClickedListener?.onPOIURLClicked(
                    externalActionWebSiteURL
                )
                llViewModel.dispatchAction(LLAction.TapExternalActionWebSiteFinish)
            }
        })

        llState().isTapExternalActionPhoneInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                val externalActionPhoneNumber = llState().externalActionPhoneNumber!!
                llPublicDI().onPOIPhoneClickedListener?.onPOIPhoneClicked(
                    externalActionPhoneNumber
                )
                llViewModel.dispatchAction(LLAction.TapExternalActionPhoneFinish)
            }
        })

        llState().isTapExternalActionMenuInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                val externalActionMenuURL = llState().externalActionMenuURL!!
                llPublicDI().onPOIURLClickedListener?.onPOIURLClicked(
                    externalActionMenuURL
                )
                llViewModel.dispatchAction(LLAction.TapExternalActionMenuFinish)
            }
        })

        llState().isTapExternalActionShopInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                val externalActionShopURL = llState().externalActionShopURL!!
                llPublicDI().onPOIURLClickedListener?.onPOIURLClicked(
                    externalActionShopURL
                )
                llViewModel.dispatchAction(LLAction.TapExternalActionShopFinish)
            }
        })

        llState().isTapExternalActionExtraButtonInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // A POI and a venue must be selected here, or the `!!` throws.
                val llPOI = LLPOI(llState().selectedPOI!!)
                val llVenue = LLVenue(llState().venue!!)
                llPublicDI().poiExtraButtonHandler?.onExtraButtonClickedListener(
                    llVenue,
                    llPOI
                )
                llViewModel.dispatchAction(LLAction.TapExternalActionExtraButtonFinish)
            }
        })

        llState().isChangePositioningEnabledInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                // Only disabling is handled here. The puck comes back when a location is next set
                // while positioning is enabled.
                if (!llState().isPositioningEnabled) {
                    setMapboxLocationComponentIsLocationComponentEnabled(false)
                }
                llViewModel.dispatchAction(LLAction.ChangePositioningEnabledFinish)
            }
        })

        llState().isShowNewVenueVersionAvailableInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                newMapAvailablePopUpViewController.showNewMapAvailablePopUp()
                llViewModel.dispatchAction(LLAction.ShowNewVenueVersionAvailableFinish)
            }
        })

        llState().isHideNewVenueVersionAvailableInProgress.observe(viewLifecycleOwner, LLFaultTolerantObserver {
            if (it) {
                newMapAvailablePopUpViewController.hideNewMapAvailablePopUp()
                llViewModel.dispatchAction(LLAction.HideNewVenueVersionAvailableFinish)
            }
        })
    }

    /**
     * For Fragment lifecycle API override of onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LLFaultTolerantLambda {
            super.onViewCreated(view, savedInstanceState)
            initViewIDs()
            // The view IDs must be found first, since the later steps use them.
            initCameraPositionBuffer()
            initVisibleForTestingWidgets()

            // initialize and register accelerometer sensor if it is configured
            initSensorManager()

            initMyLocationButton()
            initReportMapImpressionDebounceFunction()
            initNewMapAvailablePopUp()
            initNewMapLoadedPopUp()
        }
    }
}
