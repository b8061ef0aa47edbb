package com.dorvomex.sdk.llprivate

import android.util.Log
import androidx.lifecycle.ViewModel
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import com.dorvomex.sdk.llpublic.LLVenueFiles
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LLViewModel : ViewModel() {

    private val llSharedPreferences = LLSharedPreferences()

    private suspend fun findKeyList(venueIDToLoad: String, assetVersionToDownload: String): List<String> {
        Log.d("dorvomex", "Downloading keyList |$venueIDToLoad| |$assetVersionToDownload|")
        val rawKeyList = withContext(Dispatchers.IO) {
            loadRawKeyList(venueIDToLoad, assetVersionToDownload)
        }
        val keyList = filterKeyListForDesiredKeys(venueIDToLoad, rawKeyList)
        return keyList
    }

    private suspend fun initializeSideEffect() {
        dispatchAction(LLAction.UpdateInitializationProgress(progress = 0.000, progressMessage = "Started initialization"))

        // Precondition: venueIDToLoad and assetVersionToDownload must be set in state, or these
        // non-null assertions throw.
        val venueIDToLoad = llState.value!!.venueIDToLoad!!
        val assetVersionToDownload = llState.value!!.assetVersionToDownload!!

        // If the asset version to load differs from the one to download, use the cached venue files of that version.
        val assetVersionToLoad = determineAssetVersionToLoad(venueIDToLoad, assetVersionToDownload)
        // When the versions match, the files named in state are used; otherwise the cached files
        // of the older version are used, so the venue files always match assetVersionToLoad.
        val venueFilesToDownload =
            if (assetVersionToLoad == llState.value!!.assetVersionToDownload!!) {
                llState.value!!.venueFilesToDownload!!
            } else {
                val venueIDToLoad1 = llState.value!!.venueIDToLoad!!
                loadCachedLLVenueFiles(venueIDToLoad1, assetVersionToLoad)
            }
        loadVenueDataIntoLLState(venueID = llState.value!!.venueIDToLoad!!, assetVersion = assetVersionToLoad, venueFiles = venueFilesToDownload)

        // Start the loading jobs and wait for all of them to finish
        val deferredJobs = mutableListOf<Deferred<Any>>()
        // The jobs started here add their Deferreds to deferredJobs; awaitAll below rethrows the
        // first job failure, so initialization stops before any progress past this point is
        // reported.
        coroutineScope {
            initializeSideEffectJobs(deferredJobs, this@LLViewModel, assetVersionToLoad)
        }
        deferredJobs.awaitAll()

        dispatchAction(LLAction.UpdateInitializationProgress(progress = 0.5798, progressMessage = "Loaded map background, styling and theming"))

        // Section: Wait for ability to renderBaseMap
        while (!llState.value!!.mapboxSpriteSheetIsAvailableOnDisk) {    // Wait for mapboxSpriteSheetIsAvailableOnDisk to become true
            delay(50)
        }
        dispatchAction(LLAction.RenderBaseMapStart)

        // Section: Initialize LevelsSelector
        dispatchAction(LLAction.LevelsSelectorInitializeStart)

        // Section: Load query parameters
        dispatchAction(LLAction.SetQueryStart(query = "", addToSearchHistory = true))

        // Section: Initialize the search view
        dispatchAction(LLAction.InitSearchViewStart)

        loadCustomActions()

        maybeReInitNavAccessibilityType()

        // Select QueueSubtypes
        val venue = llState.value!!.venue!!
        val selectedQueueSubtypes = initSelectedQueueSubtypes(venue.queueTypes)
        dispatchAction(LLAction.SetSelectedQueueSubtypes(selectedQueueSubtypes))

        maybeHideMainLayouts()
    }

    private fun initSelectedQueueSubtypes(queueTypes: List<QueueType>): Map<QueueType, List<QueueSubtype>> {
        // Only the security-lane queue type is handled
        val queueTypeSecurityLane = queueTypeTypeSecurityLane(queueTypes)
        if (queueTypeSecurityLane == null) {
            // With no security-lane queue type, the selection is an empty map.
            return mapOf()
        } else {

            val queueTypeID =  queueTypeSecurityLane.id
            val queueSubtypesSelected_json = llSharedPreferences.loadQueueSubtypesSelected_json(queueTypeID)
            val selectedQueueSubtypes =
                if (queueSubtypesSelected_json != null && queueSubtypesSelected_json.isNotBlank()) {
                    val queueSubtypesSaved = queueSubtypesJSONToObj(queueSubtypesSelected_json, queueTypeSecurityLane.queueSubtypes)
                    mapOf(queueTypeSecurityLane to queueSubtypesSaved)
                } else {
                    // No saved selection: use the default queue subtype
                    val queueSubtype = queueTypeSecurityLane.queueSubtypes.first { queueSubtype -> queueSubtype.default }
                    mapOf(queueTypeSecurityLane to listOf(queueSubtype))
                }
            return selectedQueueSubtypes
        }
    }

    // Lazy load (cache in LLState) of NavNodes and NavEdges in to llState.
    private suspend fun lazyLoadNavGraphIntoLLState(pois: List<POI>): Pair<List<NavNode>, List<NavEdge>> {
        // Both lists must be cached to skip loading; if either is null, both are loaded again.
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
        val activity = llConfig().requireApplicationContext()
        val networkAvailable = isNetworkAvailable(activity)
        // These reads are outside the try, so a missing value here throws to the caller instead of
        // being logged.
        val assetVersionToDownload = llState.value!!.assetVersionToDownload!!
        val venueIDToLoad = llState.value!!.venueIDToLoad!!
        val venueDatabase = LLVenueDatabase()
        val isVersionOfVenueAvailableOnDevice = venueDatabase.isVersionOfVenueAvailableOnDevice(venueIDToLoad, assetVersionToDownload)
        // Downloads only when online and this version is not already on the device; otherwise this
        // does nothing.
        if (networkAvailable && !isVersionOfVenueAvailableOnDevice) {
            try {
                val venueFilesToDownload = llState.value!!.venueFilesToDownload!!
                val keyList = findKeyList(venueIDToLoad, assetVersionToDownload)
                // A missing accountID throws inside the try, so it is logged as a warning rather
                // than crashing.
                val accountID = llConfig().accountID!!
                downloadAssets(accountID, venueIDToLoad, assetVersionToDownload, keyList, venueFilesToDownload)
            } catch(throwable: Throwable) {
                // Failures are logged and not rethrown, so the caller carries on with what is
                // already on disk.
                llLogWarning(throwable)
            }
        }
    }

    internal suspend fun loadAllLevelsForOrdinal(venue: Venue, ordinal: Int, pois: List<POI>, customBadges: List<CustomBadge>) {
        val levelsToLoad = getAllLevelsForOrdinal(llState.value!!, ordinal)
        for (level in levelsToLoad) {
            // Levels already in the map are skipped, so repeated calls load only missing levels.
            if (!llState.value!!.mapboxFeatureCollectionForLevel.containsKey(level)) {
                val featureCollectionForLevel = withContext(Dispatchers.IO) {
                    loadFeatureCollection(venue, level)
                }
                // Inject POI labels
                val featureCollectionForLevelWithTerminatorsAndPOILabels = injectPOILabels(featureCollectionForLevel, pois)

                // Inject CustomBadges
                val featureCollectionForLevelWithTerminatorsAndPOILabelsAndCustomerBadged = injectCustomBadges(featureCollectionForLevelWithTerminatorsAndPOILabels, customBadges)

                dispatchAction(LLAction.SetMapboxFeatureCollectionForLevel(level, featureCollectionForLevelWithTerminatorsAndPOILabelsAndCustomerBadged))
            }
        }
    }

    internal fun loadCategoryToBitmap(venue: Venue) {
        val venueIDToLoad = venue.id
        val venueAssetVersion = venue.assetVersion
        // The PNG and its JSON metadata share one base name and differ only by extension.
        val spriteSheetBitmapFilePNG = fileForAssetKey(venueIDToLoad, venueAssetVersion, spriteSheetFileNameWithoutExtension(), ".png")
        val spriteSheetMetadataFileJSON = fileForAssetKey(venueIDToLoad, venueAssetVersion, spriteSheetFileNameWithoutExtension(), ".json")
        val categoryToBitmap  = extractCategoryBitmapsFromSpriteSheet(spriteSheetBitmapFilePNG, spriteSheetMetadataFileJSON)

        dispatchAction(LLAction.SetCategoryToBitmap(categoryToBitmap))
    }

}
