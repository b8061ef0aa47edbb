package com.dorvomex.sdk.llprivate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.RectF
import android.location.Location
import android.view.View
import android.widget.TextView
import com.dorvomex.sdk.llpublic.LLLatLng
import com.dorvomex.sdk.llpublic.LLLevel
import com.dorvomex.sdk.llpublic.LLLocusMapsFragment
import com.dorvomex.sdk.llpublic.LLNavAccessibilityType
import com.dorvomex.sdk.llpublic.LLNavigationPoint
import com.dorvomex.sdk.llpublic.LLNavigationPointForPOI
import com.dorvomex.sdk.llpublic.LLOnMarkerClickListener
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.style.expressions.Expression
import com.mapbox.mapboxsdk.style.layers.Layer
import kotlinx.coroutines.delay
import java.util.Locale
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.min

/*
 * What the map fragment (LLLocusMapsFragment) computes from the state: the camera, the features
 * it hands the map, and the actions its taps and public calls dispatch.
 */

internal fun venueIDToLowerCase(venueID: String): String = venueID.lowercase(Locale.ROOT)

internal fun isSearchFieldPopulated(llState: LLState): Boolean = !llState.query.isNullOrEmpty()

internal fun actionsForClearingSearchInputField(): List<LLAction> = listOf(LLAction.ClearSearchInputFieldStart)

internal fun findLevelById(buildings: List<Building>, levelID: String): Level =
    buildings.flatMap { it.levels }.first { it.id == levelID }

internal fun lookupBuildingById(buildings: List<Building>, buildingID: String): Building? =
    buildings.firstOrNull { it.id == buildingID }

internal fun lookupPOIById(poisByID: Map<String, POI>, poiID: String): POI? = poisByID[poiID]

internal fun findPOIByPOIID(pois: List<POI>, poiID: String): POI = pois.first { it.id == poiID }

internal fun lookupLevelInBuildingForOrdinalOrBuildingDefault(building: Building, ordinal: Int): Level =
    building.levels.firstOrNull { it.ordinal == ordinal } ?: building.defaultLevel

internal fun levelToLLLevel(level: Level?): LLLevel? = level?.let { LLLevel(it.id, it.name, it.ordinal, it.building.id, it.building.name) }

internal fun makeLocationFromLatLng(latLng: LatLng): Location = Location("dorvomex").apply {
    latitude = latLng.latitude
    longitude = latLng.longitude
}

/** The centre of the venue's POIs (the venue data name no other centre). */
internal fun getDefaultLatLng(llState: LLState): LLLatLng {
    val latLngs = llState.pois.orEmpty().map { it.latLng }
    if (latLngs.isEmpty()) return LLLatLng(0.0, 0.0)
    return LLLatLng(latLngs.map { it.latitude }.average(), latLngs.map { it.longitude }.average())
}

/** The radius (metres) around the default centre that holds the venue's POIs. */
internal fun getDefaultZoomRadius(llState: LLState): Double {
    val center = getDefaultLatLng(llState).unbox()
    return llState.pois.orEmpty().maxOfOrNull { center.distanceTo(it.latLng) }?.coerceAtLeast(MIN_ZOOM_RADIUS) ?: MIN_ZOOM_RADIUS
}

// A guess: the smallest radius the camera is zoomed to.
private const val MIN_ZOOM_RADIUS = 100.0

/** The zoom at which a circle of the radius (metres) fills the smaller side of the map. */
internal fun convertRadiusToZoom(context: Context, radius: Double, width: Float, height: Float, latLng: LatLng): Double {
    val density = context.resources.displayMetrics.density
    val sideDp = min(width, height) / density
    val metresPerDp = 2 * radius / sideDp
    return ln(EARTH_METRES_PER_DP_AT_ZOOM_0 * cos(Math.toRadians(latLng.latitude)) / metresPerDp) / ln(2.0)
}

private const val EARTH_METRES_PER_DP_AT_ZOOM_0 = 78271.51696

/** The camera that holds all the positions: their centre, zoomed to the farthest of them. */
internal fun createCameraUpdateFromLatLngs(latLngs: List<LatLng>): CameraUpdate {
    val center = LatLng(latLngs.map { it.latitude }.average(), latLngs.map { it.longitude }.average())
    val radius = latLngs.maxOf { center.distanceTo(it) }.coerceAtLeast(MIN_ZOOM_RADIUS)
    return CameraUpdate { mapboxMap ->
        val zoom = convertRadiusToZoom(llConfig().requireApplicationContext(), radius, mapboxMap.width, mapboxMap.height, center)
        CameraPosition.Builder(mapboxMap.cameraPosition).target(center).zoom(zoom).build()
    }
}

/** The building whose POIs lie nearest the position. */
internal fun findClosestBuilding(buildings: List<Building>, latLng: LatLng, pois: List<POI>): Building? =
    pois.filter { it.level.building in buildings }.minByOrNull { it.latLng.distanceTo(latLng) }?.level?.building

/** The level the map shows, and its building, above the map; nothing while no level is selected. */
internal fun updateLevelStatusMaybe(llViewModel: LLViewModel, llLevelStatus: View, llLevelStatusTextView: TextView) {
    val selectedLevel = llViewModel.llState.value!!.selectedLevel
    if (selectedLevel == null) {
        llLevelStatus.visibility = View.GONE
    } else {
        llLevelStatusTextView.text = "${selectedLevel.building.name} | ${selectedLevel.name}"
        llLevelStatus.visibility = View.VISIBLE
    }
}

internal fun getVisibleEntityIDs(mapboxMap: MapboxMap, rectF: RectF): List<String> =
    mapboxMap.queryRenderedFeatures(rectF).mapNotNull { it.getStringProperty("id") }.distinct()

internal fun createFeatureCollectionForBackground(llState: LLState): FeatureCollection =
    FeatureCollection.fromJson(llState.mapboxFeatureCollectionForBackground ?: EMPTY_FEATURE_COLLECTION)

private const val EMPTY_FEATURE_COLLECTION = "{\"type\":\"FeatureCollection\",\"features\":[]}"

/** A label per visible building, at the centre of its POIs, that a tap opens the building by. */
internal fun createFeatureCollectionForStructureLabels(llState: LLState): FeatureCollection {
    val pois = llState.pois.orEmpty()
    val features = llState.venue?.visibleBuildings().orEmpty().mapNotNull { building ->
        val buildingPOIs = pois.filter { it.level.building == building }
        if (buildingPOIs.isEmpty()) return@mapNotNull null
        val properties = JsonObject()
        properties.addProperty("buildingIdToShow", building.id)
        properties.addProperty("name", building.name)
        Feature.fromGeometry(
            Point.fromLngLat(buildingPOIs.map { it.latLng.longitude }.average(), buildingPOIs.map { it.latLng.latitude }.average()),
            properties
        )
    }
    return FeatureCollection.fromFeatures(features)
}

/** The features of every level at the ordinal, one collection. */
internal fun mergeFeatureCollectionsForOrdinal(llState: LLState, ordinal: Int): FeatureCollection =
    FeatureCollection.fromFeatures(
        llState.mapboxFeatureCollectionForLevel.filterKeys { it.ordinal == ordinal }.values.flatMap { it.features() }
    )

/** Without the section outlines (features of aiLayer "section"), which the map does not show. */
internal fun filterOutSectionFeatures(featureCollection: FeatureCollection): FeatureCollection =
    FeatureCollection.fromFeatures(featureCollection.features().filter { it.getStringProperty("aiLayer") != "section" })

/** The route's start: the nav node nearest the origin, or the path's first node. */
internal fun getOriginNavNodeForNavPathOrIfNoneDefaultToOrigin(llState: LLState, navPath: NavPath?): NavNode? =
    navPath?.navEdges?.firstOrNull()?.originNavNode
        ?: llState.origin?.let { origin -> llState.navNodes?.let { determineOriginNavNode(it, origin) } }

/** A line feature per step of the path, on its level's ordinal; stairs and escalators marked when asked. */
internal fun convertEdgesToFeatureCollection(originNavNode: NavNode?, navPath: NavPath?, doAddPhysicalChallengesIcons: Boolean): List<Feature> =
    navPath?.navEdges.orEmpty().map { navEdge ->
        val properties = JsonObject()
        properties.addProperty("ordinal", navEdge.originNavNode.level.ordinal)
        properties.addProperty("type", navEdge.type)
        properties.addProperty("isStart", navEdge.originNavNode == originNavNode)
        if (doAddPhysicalChallengesIcons && !navEdge.isAccessible) {
            properties.addProperty("physicalChallenge", navEdge.type)
        }
        Feature.fromGeometry(
            LineString.fromLngLats(
                listOf(
                    Point.fromLngLat(navEdge.originNavNode.latLng.longitude, navEdge.originNavNode.latLng.latitude),
                    Point.fromLngLat(navEdge.destinationNavNode.latLng.longitude, navEdge.destinationNavNode.latLng.latitude)
                )
            ),
            properties
        )
    }

internal fun navigationFeaturesForOrdinal(featureCollection: FeatureCollection, ordinal: Int): FeatureCollection =
    FeatureCollection.fromFeatures(featureCollection.features().filter { it.getNumberProperty("ordinal")?.toInt() == ordinal })

/** The features with the map theme's properties for the current mode (dark or light) for their type. */
internal fun applyMapTheme(llState: LLState, featureCollection: FeatureCollection): FeatureCollection {
    val themeRules = llState.mapBoxThemeRules?.get(llConfig().darkMode).orEmpty()
    featureCollection.features().forEach { feature ->
        themeRules[feature.getStringProperty("type")]?.forEach { (name, value) -> feature.addProperty(name, if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString())) }
    }
    return featureCollection
}

/** The venue's style with the theme's paint properties of the mode (dark or light) on its layers. */
internal fun transformStyleJSON(
    accountID: String, venueID: String, assetVersion: String, rawStyleJSON: String, darkMode: Boolean,
    mapBoxThemeRules: Map<Boolean, Map<String, Map<String, Any>>>
): String {
    val style = JsonParser.parseString(rawStyleJSON).asJsonObject
    val themeRules = mapBoxThemeRules[darkMode].orEmpty()
    style.getAsJsonArray("layers")?.forEach { layerElement ->
        val layer = layerElement.asJsonObject
        themeRules[layer.get("id")?.asString]?.let { properties ->
            val paint = layer.getAsJsonObject("paint") ?: JsonObject().also { layer.add("paint", it) }
            properties.forEach { (name, value) -> paint.add(name, if (value is Number) JsonPrimitive(value) else JsonPrimitive(value.toString())) }
        }
    }
    return style.toString()
}

/** The rule's unselected value for every feature. */
internal fun dedesaturateExpression(mapboxLayer: Layer, mapboxLayerPropertySelectionRule: MapboxLayerPropertySelectionRule): Expression =
    Expression.literal(mapboxLayerPropertySelectionRule.unselectedValue!!)

// A guess: the caller passes no selection rule, so the expression only tells the POIs' features (by id) from the rest.
/** True for the features of the POIs (by id), false for the rest. */
internal fun highlightPOIsExpression(pois: List<POI>): Expression =
    Expression("in", Expression.get("id"), Expression.literal(pois.map { it.id }.toTypedArray()))

internal fun highlightPOIPolygonsExpression(pois: List<POI>): Expression = highlightPOIsExpression(pois)

/** Mapbox rejects a blank string literal: it goes as a blank of one space. */
internal fun workAroundMapboxErrorForBlankLiteralExpressions(expression: Expression): Expression =
    if (expression is Expression.ExpressionLiteral && expression.toValue() == "") Expression.literal(" ") else expression

internal fun createFeatureForCustomMarker(marker: Marker, markerImageID: String): Feature {
    val properties = JsonObject()
    properties.addProperty("custom-marker-id", marker.id)
    properties.addProperty("custom-marker-image", markerImageID)
    return Feature.fromGeometry(Point.fromLngLat(marker.position.longitude, marker.position.latitude), properties)
}

internal fun markerTapAction(marker: Marker): () -> Unit = {
    marker.onMarkerClickCallback?.onMarkerClick(marker.id)
}

internal fun actionsForHidingNavigationInputToReturnToMainScreen(llState: LLState, cameraPosition: CameraPosition): List<LLAction> =
    listOf(
        LLAction.HideNavigationInputStart,
        LLAction.SetOriginStart(null),
        LLAction.SetDestinationStart(null),
        LLAction.RemoveNavigationLinesStart,
        LLAction.DehighlightPOIsStart,
        LLAction.ShowSearchViewStart
    )

/** Closes the POI's view; the extra actions follow. With doShowSearch the search view comes back. */
internal fun actionsForPOIViewFragmentClose(llState: LLState, extraActions: List<LLAction>, doShowSearch: Boolean): List<LLAction> =
    listOf<LLAction>(LLAction.HidePOIViewStart, LLAction.DehighlightPOIsStart) +
        extraActions +
        (if (doShowSearch && !llState.isNavigationInputDisplayed) listOf(LLAction.ShowSearchViewStart) else emptyList())

internal fun actionsForPanAndZoomToDefault(llState: LLState, doAnimate: Boolean): List<LLAction> =
    listOf(LLAction.PanAndZoomStart(getDefaultLatLng(llState).unbox(), getDefaultZoomRadius(llState), doAnimate))

internal fun actionsForSettingCurrentLocation(
    location: LLLocation?, llState: LLState, cameraPosition: CameraPosition, userPositionSource: String
): List<LLAction> =
    listOf<LLAction>(LLAction.SetCurrentLocationStart(location, userPositionSource)) +
        actionsForMaybeFollowMeMode(llState, llState.followMeMode, location, cameraPosition, true)

/** In follow-me mode the map goes to the user's level and position. */
internal fun actionsForMaybeFollowMeMode(
    llState: LLState, followMeMode: Boolean, currentLocation: LLLocation?, cameraPosition: CameraPosition, doAnimate: Boolean
): List<LLAction> =
    if (followMeMode && currentLocation != null) {
        listOf(LLAction.ChangeLevelStart(currentLocation.level), LLAction.PanStart(currentLocation.latLng, doAnimate))
    } else {
        emptyList()
    }

internal fun actionsForMaybeShowFollowMeModeButton(llState: LLState): List<LLAction> =
    if (llState.isPositioningEnabled && llState.currentLocation != null) listOf(LLAction.ShowFollowMeModeButtonStart)
    else listOf(LLAction.HideFollowMeModeButtonStart)

/** A tap on a building's label shows its level at the rendered ordinal and opens the levels selector. */
internal fun actionsForTappingBuildingLabel(llState: LLState, level: Level, cameraTarget: LatLng, cameraPosition: CameraPosition): List<LLAction> =
    actionsForChangingLevelAndZoomingToSearchResultsOrBuildingCenter(llState, level, cameraTarget, cameraPosition, true, false) +
        listOf(LLAction.LevelsSelectorInitializeStart, LLAction.ShowLevelsSelectorStart)

internal fun actionsForPOITapped(poi: POI, cameraPosition: CameraPosition, currentLocation: LLLocation?): List<LLAction> =
    listOf(
        LLAction.HighlightPOIsStart(listOf(poi)),
        LLAction.PopulatePOIViewStart(poi, "map", true),
        LLAction.ShowPOIViewStart
    )

internal fun actionsForPOISelected(
    poi: POI, llViewModel: LLViewModel, cameraPosition: CameraPosition, referrer: String?, isUserInitiated: Boolean
): List<LLAction> =
    listOf(
        LLAction.ChangeLevelStart(poi.level),
        LLAction.HighlightPOIsStart(listOf(poi)),
        LLAction.PanStart(poi.latLng, true),
        LLAction.PopulatePOIViewStart(poi, referrer, isUserInitiated),
        LLAction.ShowPOIViewStart
    )

internal fun actionsForProximitySearchForSuggestedLocationsThatWillBeHighlightedOnMap(
    llViewModel: LLViewModel, llState: LLState, query: String, searchSuggestions: List<String>, locale: Locale,
    searchMethod: String?, isUserInitiated: Boolean
): List<LLAction> =
    listOf(
        LLAction.SetQueryStart(query, true, true),
        LLAction.ProximitySearchStart(
            ProximitySearchQuery(
                query, searchSuggestions.map { SearchSuggestion(it) }, llViewModel.mapboxCenter, llViewModel.renderedOrdinal,
                llState.currentLocation, true, locale, searchMethod, isUserInitiated, false
            )
        )
    )

internal fun reportMapImpressionDebounceAction(llViewModel: LLViewModel): (LLAction.LogMapImpressionAnalyticsEvent) -> Unit = {
    llViewModel.dispatchAction(it)
}

internal fun setPositioningEnabledAction(isEnabled: Boolean, fragment: LLLocusMapsFragment): () -> Unit = {
    fragment.llViewModel.dispatchAction(LLAction.ChangePositioningEnabledStart(isEnabled))
}

/** The POI's badge on the map: a marker of the bitmap at the POI. */
internal fun overrideMapBadgeAction(poiID: String, fragment: LLLocusMapsFragment, bitmap: Bitmap): () -> Unit = {
    val poi = findPOIByPOIID(fragment.llState().pois!!, poiID)
    addMarker(fragment, Marker("badge-$poiID", poi.latLng, poi.level.ordinal, bitmap, null))
}

/** A marker of the bitmap at the centre of the corners given, on the level. */
internal fun showMarkerAction(
    topLeft: LLLatLng, bottomRight: LLLatLng, fragment: LLLocusMapsFragment, levelID: String, markerID: String, bitmap: Bitmap
): () -> Unit = {
    val level = findLevelById(fragment.llState().venue!!.buildings, levelID)
    val center = LatLng((topLeft.lat + bottomRight.lat) / 2, (topLeft.lng + bottomRight.lng) / 2)
    addMarker(fragment, Marker(markerID, center, level.ordinal, bitmap, null))
}

internal fun showMarkerWithClickAction(
    markerID: String, position: LLLatLng, ordinal: Int, bitmap: Bitmap, onMarkerClickCallback: LLOnMarkerClickListener?,
    fragment: LLLocusMapsFragment
): () -> Unit = {
    addMarker(fragment, Marker(markerID, position.unbox(), ordinal, bitmap, onMarkerClickCallback))
}

private fun addMarker(fragment: LLLocusMapsFragment, marker: Marker) {
    val markers = fragment.llState().markers.filter { it.id != marker.id } + marker
    fragment.llViewModel.dispatchMultipleActions(listOf(LLAction.SetMarkers(markers), LLAction.ShowMarkersStart))
}

/** Moves the map to the position, radius and level given (each where given). */
internal fun changeMapParamsAction(latLng: LLLatLng?, zoomRadius: Int?, levelID: String?, fragment: LLLocusMapsFragment): () -> Unit = {
    val actions = mutableListOf<LLAction>()
    if (levelID != null) {
        actions.add(LLAction.ChangeLevelStart(findLevelById(fragment.llState().venue!!.buildings, levelID)))
    }
    when {
        latLng != null && zoomRadius != null -> actions.add(LLAction.PanAndZoomStart(latLng.unbox(), zoomRadius.toDouble(), true))
        latLng != null -> actions.add(LLAction.PanStart(latLng.unbox(), true))
        zoomRadius != null -> actions.add(LLAction.ZoomStart(zoomRadius.toDouble(), true))
    }
    fragment.llViewModel.dispatchMultipleActions(actions)
}

/** The place of a route point: a POI's by its id. */
private fun locationOfNavigationPoint(llState: LLState, navigationPoint: LLNavigationPoint?): LLLocation? =
    (navigationPoint as? LLNavigationPointForPOI)?.let { lookupPOIById(llState.poisByID!!, it.poiID) }

/**
 * The route between the points: they become the navigation input's origin and destination and the
 * path calculation given starts (it goes on to the summary or the guidance).
 */
internal fun showDirectionsSummaryOrDirectionsAction(
    originNavigationPoint: LLNavigationPoint?, fragment: LLLocusMapsFragment, destinationNavigationPoint: LLNavigationPoint?,
    accessibilityType: LLNavAccessibilityType, selectedQueueSubtypes: Map<String, List<String>>?,
    calculateNavPathStart: LLAction.CalculateNavPathStart
): () -> Unit = {
    val llState = fragment.llState()
    val queueTypes = llState.venue!!.queueTypes
    val selected = selectedQueueSubtypes.orEmpty().mapNotNull { (queueTypeID, subtypeIDs) ->
        queueTypes.firstOrNull { it.id == queueTypeID }?.let { queueType -> queueType to queueType.queueSubtypes.filter { it.id in subtypeIDs } }
    }.toMap()
    fragment.llViewModel.dispatchMultipleActions(
        listOf(
            LLAction.SetNavAccessibilityType(NavAccessibilityType.valueOf(accessibilityType.name)),
            LLAction.SetSelectedQueueSubtypes(selected),
            LLAction.SetOriginStart(locationOfNavigationPoint(llState, originNavigationPoint)),
            LLAction.SetDestinationStart(locationOfNavigationPoint(llState, destinationNavigationPoint)),
            LLAction.ShowNavigationInputForShowDirectionsAPI,
            calculateNavPathStart
        )
    )
}

/** Sets the user's position once no path is being calculated (a path in the making would be cut short). */
internal suspend fun setCurrentLocationAfterDoneCalculatingNavPath(latLng: LLLatLng?, levelID: String?, fragment: LLLocusMapsFragment) {
    while (fragment.llState().isCalculateNavPathInProgress.value == true) {
        delay(50)
    }
    val llState = fragment.llState()
    val location = if (latLng != null && levelID != null) LatLngLevel(latLng.unbox(), findLevelById(llState.venue!!.buildings, levelID)) else null
    fragment.llViewModel.dispatchMultipleActions(
        actionsForSettingCurrentLocation(location, llState, fragment.llViewModel.mapboxMap.cameraPosition, "client")
    )
}
