package com.dorvomex.sdk.llprivate

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.geometry.LatLng
import java.io.File
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

/*
 * A venue version's assets are JSON files named by key in its venue files (LLVenueFiles): "venueData"
 * (buildings, levels, queue types), "pois", "nav" (the walking graph), "style" and "theme" (the map's
 * Mapbox style and its theme rules), the background (keyed by the venue id), one feature collection
 * per level (keyed by the level id) and the sprite sheet. Each is read from the device, or downloaded
 * from the indoor-maps server and kept on the device.
 */

/** JSON assets already read, by file path. */
private val assetMemoryCache = ConcurrentHashMap<String, String>()

internal suspend fun loadJSONAssetKeyAndMaybeCacheToDisk(venueID: String, assetVersion: String, key: String, venueFiles: LLVenueFiles): String =
    withContext(Dispatchers.IO) {
        val file = fileForAssetKey(venueID, assetVersion, key, ".json")
        assetMemoryCache[file.path] ?: run {
            if (!file.exists()) {
                writeResponseBodyToDisk(file, llDownload(llVenueFileURL(venueFiles, key)))
            }
            file.readText().also { assetMemoryCache[file.path] = it }
        }
    }

internal suspend fun loadJSONAssetKeyAndMaybeCacheToDisk(accountID: String, venueID: String, assetVersion: String, key: String, venueFiles: LLVenueFiles): String =
    loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, key, venueFiles)

private fun venueFilesFile(venueID: String, assetVersion: String) = File(venueVersionDirectory(venueID, assetVersion), "venueFiles.json")

/** Keeps a version's file list on the device, so the version can be loaded again without the server. */
internal fun cacheLLVenueFiles(venueID: String, assetVersion: String, venueFiles: LLVenueFiles) {
    val file = venueFilesFile(venueID, assetVersion)
    file.parentFile!!.mkdirs()
    file.writeText(JsonObject().apply { venueFiles.files.forEach { (key, path) -> addProperty(key, path) } }.toString())
}

internal fun loadCachedLLVenueFiles(venueID: String, assetVersion: String): LLVenueFiles =
    LLVenueFiles(JsonParser.parseString(venueFilesFile(venueID, assetVersion).readText()).asJsonObject.entrySet().associate { it.key to it.value.asString })

/** Whether every file of the version is on the device. */
internal fun isVersionOfVenueOnDisk(venueID: String, assetVersion: String): Boolean {
    if (!venueFilesFile(venueID, assetVersion).exists()) return false
    val venueFiles = loadCachedLLVenueFiles(venueID, assetVersion)
    val spriteSheetKeys = spriteSheetFileExtensions().map { spriteSheetFileNameWithoutExtension() + it }
    return venueFiles.files.keys.filter { it !in spriteSheetKeys }.all { fileForAssetKey(venueID, assetVersion, it, ".json").exists() } &&
        checkSpriteSheetOnDisk(venueID, assetVersion)
}

/** The newest version of the venue that is complete on the device, or null. */
internal fun loadNewestAssetVersionOnDisk(accountID: String, venueID: String): String? =
    venueDirectory(venueID).listFiles()?.map { it.name }?.filter { isVersionOfVenueOnDisk(venueID, it) }
        ?.sortedWith { x, y -> compareAssetVersions(x, y) }?.lastOrNull()

/** Asset versions compare by their dot-separated numbers ("1.10" is newer than "1.9"). */
private fun compareAssetVersions(x: String, y: String): Int {
    val xs = x.split('.').map { it.toIntOrNull() ?: 0 }
    val ys = y.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(xs.size, ys.size)) {
        val c = xs.getOrElse(i) { 0 }.compareTo(ys.getOrElse(i) { 0 })
        if (c != 0) return c
    }
    return 0
}

internal fun assetVersionXIsNewerThanOrEqualToY(assetVersionX: String, assetVersionY: String): Boolean = compareAssetVersions(assetVersionX, assetVersionY) >= 0

internal fun assetVersionXIsNewerThanY(assetVersionX: String, assetVersionY: String): Boolean = compareAssetVersions(assetVersionX, assetVersionY) > 0

internal suspend fun loadRawKeyList(venueIDToLoad: String, assetVersionToDownload: String): List<String> =
    downloadRawKeyList(venueIDToLoad, assetVersionToDownload)

/** The JSON assets to fetch; the sprite sheet is fetched on its own. */
internal fun filterKeyListForDesiredKeys(venueID: String, rawKeyList: List<String>): List<String> =
    rawKeyList.filter { it.isNotBlank() && !it.startsWith(spriteSheetFileNameWithoutExtension()) }

internal fun downloadSpriteSheetAndCacheToDiskBlock(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): suspend CoroutineScope.() -> Unit =
    { cacheSpriteSheetFilesToDisk(venueID, assetVersion, venueFiles) }

internal fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return connectivityManager.activeNetworkInfo?.isConnected == true
}

internal fun locale(context: Context): Locale = context.resources.configuration.locales[0]

@JvmName("contextLocale")
internal fun Context.locale(): Locale = locale(this)

private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

private fun JsonObject.strings(name: String): List<String> = getAsJsonArray(name)?.map { it.asString }.orEmpty()

internal suspend fun loadVenue(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): Venue {
    val json = JsonParser.parseString(loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "venueData", venueFiles)).asJsonObject
    val buildings = json.getAsJsonArray("buildings").map { element ->
        val building = element.asJsonObject
        val levels = building.getAsJsonArray("levels").map {
            val level = it.asJsonObject
            Level(level.string("id")!!, level.string("name")!!, level.get("ordinal").asInt)
        }
        Building(
            building.string("id")!!, building.string("name")!!, levels,
            levels.first { it.id == building.string("defaultLevelID") },
            building.get("visible")?.asBoolean ?: true
        )
    }
    val queueTypes = json.getAsJsonArray("queueTypes")?.map { element ->
        val queueType = element.asJsonObject
        QueueType(queueType.string("id")!!, queueType.string("displayText")!!, queueType.getAsJsonArray("subtypes").map {
            val subtype = it.asJsonObject
            QueueSubtype(subtype.string("id")!!, subtype.string("displayText")!!, subtype.get("default")?.asBoolean ?: false)
        })
    }.orEmpty()
    return Venue(
        venueID, json.string("name")!!, assetVersion, venueFiles, buildings, queueTypes,
        json.get("defaultOrdinal").asInt, json.get("hasDynamicPOIs")?.asBoolean ?: false
    )
}

private fun levelsByID(buildings: List<Building>): Map<String, Level> = buildings.flatMap { it.levels }.associateBy { it.id }

private fun JsonObject.latLng() = LatLng(get("lat").asDouble, get("lng").asDouble)

internal suspend fun loadPOIs(
    venueID: String, assetVersion: String, buildings: List<Building>, queueTypes: List<QueueType>,
    venueFiles: LLVenueFiles, locale: Locale
): List<POI> {
    val levels = levelsByID(buildings)
    val json = JsonParser.parseString(loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "pois", venueFiles)).asJsonArray
    return json.map { element ->
        val poi = element.asJsonObject
        // A name in the POI's names by language wins over its plain name.
        val name = poi.getAsJsonObject("names")?.string(locale.language) ?: poi.string("name")!!
        POI(
            poi.string("id")!!, name, poi.string("category")!!, poi.latLng(), levels.getValue(poi.string("levelID")!!),
            poi.strings("keywords"), poi.strings("programmaticSearchKeywords"), poi.string("phone"),
            poi.getAsJsonArray("links")?.map {
                val link = it.asJsonObject
                Link(runCatching { LinkType.valueOf(link.string("type")!!.uppercase(Locale.ROOT)) }.getOrDefault(LinkType.OTHER), link.string("url")!!)
            },
            poi.string("queueTypeID"), poi.get("hidden")?.asBoolean ?: false
        )
    }
}

/** The walking graph of the venue; an edge at a security checkpoint names its POI. */
internal suspend fun loadNavGraphAndMaybeCacheToDisk(
    venueID: String, assetVersion: String, venueFiles: LLVenueFiles, pois: List<POI>, buildings: List<Building>
): Pair<List<NavNode>, List<NavEdge>> {
    val levels = levelsByID(buildings)
    val poisByID = indexPOIsByID(pois)
    val json = JsonParser.parseString(loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "nav", venueFiles)).asJsonObject
    val navNodes = json.getAsJsonArray("nodes").map {
        val node = it.asJsonObject
        NavNode(node.string("id")!!, node.latLng(), levels.getValue(node.string("levelID")!!))
    }
    val navNodesByID = navNodes.associateBy { it.id }
    val navEdges = json.getAsJsonArray("edges").map {
        val edge = it.asJsonObject
        val poi = edge.string("poiID")?.let { id -> poisByID[id] }
        NavEdge(
            navNodesByID.getValue(edge.string("from")!!), navNodesByID.getValue(edge.string("to")!!),
            edge.string("type") ?: "Ground", edge.get("transitTime").asDouble,
            edge.get("isSecurityCheckpoint")?.asBoolean ?: false, poi, edge.string("queueSubtypeID")
        )
    }
    return Pair(navNodes, navEdges)
}

/** A security checkpoint offers the lanes (subtypes) of its queue type. */
internal fun deriveSecurityLanesForSecurityPOIs(pois: MutableList<POI>, poisByID: Map<String, POI>, queueTypes: List<QueueType>) {
    for (poi in pois) {
        val queueType = queueTypes.firstOrNull { it.id == poi.queueTypeID } ?: continue
        poi.securityLanes = queueType.queueSubtypes
    }
}

/** The levels of all buildings at an ordinal. */
internal fun getAllLevelsForOrdinal(llState: LLState, ordinal: Int): List<Level> =
    llState.venue!!.buildings.flatMap { it.levels }.filter { it.ordinal == ordinal }

internal suspend fun loadFeatureCollection(venue: Venue, level: Level): FeatureCollection {
    val json = JsonParser.parseString(loadLevelFeatureCollection(venue, level)).asJsonObject
    return FeatureCollection.fromFeatures(json.getAsJsonArray("features").map { element ->
        val feature = element.asJsonObject
        val geometry = feature.getAsJsonObject("geometry")
        Feature.fromGeometry(
            if (geometry.string("type") == "Point") {
                geometry.getAsJsonArray("coordinates").let { Point.fromLngLat(it[0].asDouble, it[1].asDouble) }
            } else {
                GeoJSONGeometry(geometry)
            },
            feature.getAsJsonObject("properties") ?: JsonObject()
        )
    })
}

/** A geometry other than a point, kept as its GeoJSON. */
private class GeoJSONGeometry(private val json: JsonObject) : Geometry {
    override fun type(): String = json.get("type").asString
    override fun toJson(): String = json.toString()
}

private suspend fun loadLevelFeatureCollection(venue: Venue, level: Level): String =
    loadJSONAssetKeyAndMaybeCacheToDisk(venue.id, venue.assetVersion, level.id, venue.venueFiles)

/** Adds a label point for each POI of the collection's level (the level of its first feature's "levelID"). */
internal fun injectPOILabels(featureCollection: FeatureCollection, pois: List<POI>): FeatureCollection {
    val levelID = featureCollection.features()?.firstOrNull()?.getStringProperty("levelID") ?: return featureCollection
    val labels = pois.filter { it.level.id == levelID && !it.isHidden }.map { poi ->
        Feature.fromGeometry(Point.fromLngLat(poi.latLng.longitude, poi.latLng.latitude)).apply {
            addStringProperty("aiLayer", "poi")
            addStringProperty("id", poi.id)
            addStringProperty("name", poi.name)
            addStringProperty("category", poi.category)
        }
    }
    return FeatureCollection.fromFeatures(featureCollection.features().orEmpty() + labels)
}

internal fun injectCustomBadges(featureCollection: FeatureCollection, customBadges: List<CustomBadge>): FeatureCollection {
    val poiFeatures = featureCollection.features().orEmpty().filter { it.hasProperty("aiLayer") && it.getStringProperty("aiLayer") == "poi" }
    val badges = customBadges.mapNotNull { badge ->
        poiFeatures.firstOrNull { it.getStringProperty("id") == badge.poiID }?.let { poiFeature ->
            Feature.fromGeometry(poiFeature.geometry()).apply {
                addStringProperty("aiLayer", "customBadge")
                addStringProperty("id", badge.poiID)
                addStringProperty("text", badge.text)
            }
        }
    }
    return FeatureCollection.fromFeatures(featureCollection.features().orEmpty() + badges)
}

internal fun provideCustomBadgesIfShouldBeShown(areCustomBadgesShown: Boolean, customBadges: List<CustomBadge>): List<CustomBadge> =
    if (areCustomBadgesShown) customBadges else emptyList()

/** "shop.food.cafe" falls back to "shop.food"; a top category has none. */
internal fun extractSuperCategoryFromCategory(category: String): String? =
    category.substringBeforeLast('.', "").takeIf { it.isNotEmpty() }

/** Cuts the sprite sheet into one bitmap per category, by the rectangles its metadata give. */
internal fun extractCategoryBitmapsFromSpriteSheet(spriteSheetPNG: File, spriteSheetJSON: File): Map<String, Bitmap> {
    val spriteSheet = BitmapFactory.decodeFile(spriteSheetPNG.path)
    return JsonParser.parseString(spriteSheetJSON.readText()).asJsonObject.entrySet().associate { (category, element) ->
        val rect = element.asJsonObject
        category to Bitmap.createBitmap(spriteSheet, rect.get("x").asInt, rect.get("y").asInt, rect.get("width").asInt, rect.get("height").asInt)
    }
}

/** The mapbox style's selection rules, by layer: each layer's "metadata" may list how a property changes with the selection. */
internal fun deriveMapBoxLayerPropertySelectionRules(style: JsonObject): Map<String, List<MapboxLayerPropertySelectionRule>> =
    style.getAsJsonArray("layers")?.mapNotNull { element ->
        val layer = element.asJsonObject
        val layerID = layer.string("id") ?: return@mapNotNull null
        val rules = layer.getAsJsonObject("metadata")?.getAsJsonArray("selection")?.map {
            val rule = it.asJsonObject
            MapboxLayerPropertySelectionRule(layerID, rule.string("property").orEmpty(), rule.get("selected")?.toPlain(), rule.get("unselected")?.toPlain())
        }.orEmpty()
        if (rules.isEmpty()) null else layerID to rules
    }?.toMap().orEmpty()

private fun JsonElement.toPlain(): Any? = when {
    isJsonNull -> null
    isJsonPrimitive && asJsonPrimitive.isNumber -> asDouble
    isJsonPrimitive && asJsonPrimitive.isBoolean -> asBoolean
    isJsonPrimitive -> asString
    else -> toString()
}

/** The theme's property overrides, by dark mode (true/false), then layer id, then property. */
internal fun deriveMapBoxThemeRules(theme: JsonObject): Map<Boolean, Map<String, Map<String, Any>>> =
    mapOf(false to "light", true to "dark").mapValues { (_, name) ->
        theme.getAsJsonObject(name)?.entrySet()?.associate { (layerID, properties) ->
            layerID to properties.asJsonObject.entrySet().associate { (property, value) -> property to value.toPlain()!! }
        }.orEmpty()
    }

// Guess: the served venues and the app's SDK settings name no custom actions.
internal fun customActions(): List<CustomAction> = emptyList()

/** Reads the UI theme the app names (a JSON file in its assets). */
internal fun llUITheme(): LLUITheme {
    val path = llConfig().llUIThemeDefaultFilePathRelativeToAssetsDir ?: throw IllegalStateException("No UI theme file is set")
    val json = llConfig().requireApplicationContext().assets.open(path).use { JsonParser.parseString(it.reader().readText()).asJsonObject }
    fun color(name: String) = android.graphics.Color.parseColor(json.string(name)!!)
    fun font(name: String) = json.getAsJsonObject(name).let { LLUIFont(it.string("family")!!, it.get("size").asFloat) }
    return LLUITheme(
        color("globalBackground"), color("globalPrimaryText"), color("globalPrimaryButton"), color("globalPrimaryButtonText"),
        color("widgetBackground"), color("widgetText"), color("widgetIcons"),
        font("h1Medium"), font("h2Medium"), font("h2Regular"), font("h3Regular")
    )
}

/** Each loading job of the initialization, started in this scope; the caller waits for all of them. */
internal fun CoroutineScope.initializeSideEffectJobs(deferredJobs: MutableList<Deferred<Any>>, llViewModel: LLViewModel, assetVersion: String) {
    val venue = llViewModel.llState.value!!.venue!!
    deferredJobs += async {
        val pois = llViewModel.loadPOIsIntoLLState(venue.id, assetVersion, venue.buildings, venue.queueTypes, venue.venueFiles)
        llViewModel.updatePOIsWithSecurityLanesForSecurityPOIs(pois.toMutableList(), indexPOIsByID(pois))
        llViewModel.buildIndicesAndSaveIntoLLState(llViewModel.llState.value!!.pois!!)
        llViewModel.loadRecentSearches(venue.id, llViewModel.llState.value!!.poisByID!!)
    }
    deferredJobs += async { llViewModel.loadMapBoxStylingAndThemeRules(venue.id, assetVersion, venue.venueFiles) }
    deferredJobs += async { llViewModel.loadMapboxBackgroundSideEffect(assetVersion) }
    deferredJobs += async { llViewModel.loadLLUIThemeSideEffect() }
    deferredJobs += async { llViewModel.cacheVenueFilesSideEffect(assetVersion) }
    deferredJobs += async { llViewModel.llFaultTolerantMaybeDownloadAssetsInBackground() }
    deferredJobs += async {
        llViewModel.checkSpriteSheetOnDiskOrCacheToDiskAndDispatchSetMapboxSpriteSheetIsAvailableOnDisk(venue.id, assetVersion, venue.venueFiles)
        llViewModel.loadCategoryToBitmap(venue)
    }
}

internal fun LLViewModel.getRenderedOrdinal(): Int = renderedOrdinal

/** The radius (metres) the map shows at a zoom, for a view of the given size in pixels. */
internal fun convertZoomToRadius(context: Context, zoom: Double, width: Float, height: Float, latitude: Double): Double {
    val metersPerPixel = 156543.03392 * Math.cos(Math.toRadians(latitude)) / Math.pow(2.0, zoom)
    return metersPerPixel * minOf(width, height) / 2 / context.resources.displayMetrics.density
}

/** Fetches the current attributes of the venue's dynamic POIs (e.g. queue times) and stores them with the POIs. */
internal suspend fun updateDynamicPOIs(accountID: String, venueID: String, poisByID: Map<String, POI>, pois: List<POI>, dispatch: (LLAction) -> Unit) {
    val json = withContext(Dispatchers.IO) {
        llDownload("${llBaseURL()}/v5/$accountID/$venueID/dynamicPOIs").use { JsonParser.parseString(it.string()).asJsonObject }
    }
    for ((poiID, attributes) in json.entrySet()) {
        poisByID[poiID]?.dynamicAttributes = attributes.asJsonObject.entrySet().associate { it.key to it.value.toPlain()!! }
    }
    dispatch(LLAction.SetPOIs(pois))
}

internal object Utils {
    /** Reads the newest complete version of each of the account's venues on the device into memory. */
    suspend fun preloadAssetsIntoMemoryCache(requireAccountID: String, cacheNavEdgesFilteredFunction: (Map<String, List<NavEdge>>) -> Unit) {
        withContext(Dispatchers.IO) {
            val venueDirectories = File(llConfig().requireApplicationContext().filesDir, "dorvomex/$requireAccountID").listFiles().orEmpty()
            for (venueDirectory in venueDirectories) {
                val assetVersion = loadNewestAssetVersionOnDisk(requireAccountID, venueDirectory.name) ?: continue
                venueVersionDirectory(venueDirectory.name, assetVersion).listFiles { file -> file.name.endsWith(".json") }.orEmpty()
                    .forEach { assetMemoryCache[it.path] = it.readText() }
            }
        }
    }

    /** Readies the POI icons for drawing. */
    suspend fun preloadPOIImagesIntoMemoryCache(allPOIMarkers: List<Marker>) {
        allPOIMarkers.forEach { it.bitmap.prepareToDraw() }
    }
}
