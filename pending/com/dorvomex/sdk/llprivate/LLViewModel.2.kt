package com.dorvomex.sdk.llprivate

import android.util.Log
import androidx.lifecycle.b_2
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import com.dorvomex.sdk.llpublic.LLVenueFiles
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

class LLViewModel : b_2 () {

    private suspend fun calculateWalkTimesSideEffect(llAction: LLAction) {

        when (llAction) {
            is LLAction.CalculateWalkTimesStart -> {
                // walk times come from transit times
                val currentLocation = llState.value!!.currentLocation
                // With no current location the map is empty, but Finish is still dispatched so the
                // POI sheet and search results refresh.
                val poiIdToWalkTimeMap: Map<LLLocation, Double> = if (currentLocation == null) {
                    emptyMap()
                } else {
                    // A null result from transit-time calculation is treated the same as no walk
                    // times.
                    addTransitTimeToLLLocations(currentLocation, llAction.llLocations) ?: emptyMap()
                }
                dispatchAction(LLAction.CalculateWalkTimesFinish(poiIdToWalkTimeMap))
            }
            is LLAction.CalculateWalkTimesFinish -> {

                val multipleActions = mutableListOf<LLAction>()

                // refresh POI sheet (walk times)
                if (llState.value!!.selectedPOI != null) {
                    multipleActions.add(LLAction.PopulatePOIViewStart(llState.value!!.selectedPOI!!, null, false))
                }

                // must calculate walk times in search results
                multipleActions.addAll(actionsForUpdateSearchViewResults(llState.value!!.isNavigationInputDisplayed))

                dispatchMultipleActions(multipleActions)

            }
            else -> {
                // Only the Start and Finish walk-time actions may be routed here.
                throw IllegalArgumentException("Unhandled action |${llAction}| in handling of calculateWalkTimesSideEffect")
            }
        }
    }

    private suspend fun changeLevelsSideEffect() {

        // With no selected level there is nothing to render and no level status to update.
        if (llState.value!!.selectedLevel == null) {
            return
        }

        // render requested ordinal (whereas Level Changer can be about what level to show next not what is already on the map)
        renderOrdinal(llState.value!!.renderedOrdinal)

        // have to reset the Level Changer status and possibly turn off Follow Me mode
        val multipleActions = mutableListOf<LLAction>()

        // when switching away from the current location's level we turn off Follow Me mode

        val currentLocation = llState.value!!.currentLocation
        if (currentLocation != null) {

            // Follow Me is turned off only when the selected level differs from the user's level
            // and route guidance is not shown.
            if ((currentLocation.level != llState.value!!.selectedLevel) && !llState.value!!.isRouteGuidanceDisplayed) {

                Log.d("dorvomex", "changeLevelsSideEffect, will call actionsForMaybeTurningOffFollowMeMode currentLocation.level=|${currentLocation.level}| llState.value!!.selectedLevel=|${llState.value!!.selectedLevel}|")
                multipleActions.addAll(this.actionsForMaybeTurningOffFollowMeMode())
            }
        }
        // The level status is updated for whichever view is active, navigation or main.
        if (llState.value!!.isRouteGuidanceDisplayed) {
            multipleActions.add(LLAction.UpdateNavigationLevelStatusStart)
        } else {
            multipleActions.add(LLAction.UpdateMainLevelStatusStart)
        }

        dispatchMultipleActions(multipleActions)

    }

    private suspend fun checkFilesListedInKeyListOnDiskOrDownloadAndCacheToDisk(accountId: String, venueId: String, assetVersion: String, keyList: List<String>, venueFiles: LLVenueFiles) {
        Log.d("dorvomex", "Downloading files listed in keyList |${venueId}|")
        for (key in keyList) {
            loadJSONAssetKeyAndMaybeCacheToDisk(accountId, venueId, assetVersion, key, venueFiles)
        }
    }

    suspend fun checkSpriteSheetOnDiskOrCacheToDiskAndDispatchSetMapboxSpriteSheetIsAvailableOnDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles) {
        //todo verify sprite sheet on disk using hash of all sprite sheet files
        checkSpriteSheetOnDiskOrDownloadAndCacheToDisk(venueID, assetVersion, venueFiles)
        // Dispatched only after the sprite sheet check or download has completed.
        dispatchAction(LLAction.SetMapboxSpriteSheetIsAvailableOnDisk(true))
    }

    private suspend fun checkSpriteSheetOnDiskOrDownloadAndCacheToDisk(venueId: String, assetVersion: String, venueFiles: LLVenueFiles) {
        if (!checkSpriteSheetOnDisk(venueId, assetVersion)) {
            downloadSpriteSheetAndCacheToDisk(venueId, assetVersion, venueFiles)
        }
    }

    /**
     * Output follows link order, with "phone" last. Unmapped link types are skipped, and repeated
     * link types give repeated entries.
     */
    private fun collectActionTypes(llibPoi: POI): List<String> {
        val actionTypes = mutableListOf<String>()

        val mapOfLinkStringToLinkTypeString = mapOf(
            LinkType.GRAB to "grab",
            LinkType.PRIMARY to "website",
            LinkType.MENU to "menu",
            LinkType.SHOP to "shop"
        )
        val links = llibPoi.links
        if (links != null) {
            for (link in links) {
                if (mapOfLinkStringToLinkTypeString.containsKey(link.type)) {
                    val linkType = mapOfLinkStringToLinkTypeString[link.type]
                    actionTypes.add(linkType!!)
                }
            }
        }

        val phone = llibPoi.phone // if phone then make CALL be available
        if (phone != null) {
            actionTypes.add("phone")
        }

        return actionTypes
    }

    // assetVersionToDownload is the latest Venue asset version to download.
    private fun determineAssetVersionToLoad(venueId: String, assetVersionToDownload: String): String {

        val accountId = llConfig().requireAccountID()

        // Get newest on disk asset version
        val newestAssetVersionOnDisk = loadNewestAssetVersionOnDisk(accountId, venueId)

        // Availability here means any version of the venue is on disk; the next check compares
        // that version against the one to download.
        val isVenueAvailableOnDevice = newestAssetVersionOnDisk != null

        Log.d("dorvomex","isVenueAvailableOnDevice |${isVenueAvailableOnDevice}| VenueId |${venueId}| assetVersion |${newestAssetVersionOnDisk}|")

        // Check if the newest on disk asset version is newer than or equal to the asset version to download.
        val isVersionOfVenueAvailableOnDevice = isVenueAvailableOnDevice && assetVersionXIsNewerThanOrEqualToY(assetVersionX = newestAssetVersionOnDisk!!, assetVersionY = assetVersionToDownload)

        Log.d("dorvomex","isVersionOfVenueAvailableOnDevice |${isVersionOfVenueAvailableOnDevice}| VenueId |${venueId}| Version |${newestAssetVersionOnDisk}| vs. network Version |${llState.value!!.assetVersionToDownload}|")

        dispatchAction(
            LLAction.SetVenueAvailabilityOnDevice(
                isVenueAvailableOnDevice,
                isVersionOfVenueAvailableOnDevice
            )
        )

        // Prefers any version already on disk, even an older one, and uses the network version
        // only when nothing is on disk. With disk "A" older than network "B", this returns "A" and
        // reports isVersionOfVenueAvailableOnDevice as false.
        return  newestAssetVersionOnDisk ?: assetVersionToDownload
    }

    // Note: It is important to download all the assets of the venue first.
    // After download completion only we can declare that venue is available on disk.
    private suspend fun downloadAssets(accountId: String, venueId: String, assetVersion: String, keyList: List<String>, venueFiles: LLVenueFiles) {

        Log.d("dorvomex", "Downloading venueID |${venueId}| |${assetVersion}|")

        // The venue files, the key-list files and the sprite sheet are all requested before the
        // wait below, which checks that the whole set exists.
        cacheLLVenueFiles(venueId, assetVersion, venueFiles)
        checkFilesListedInKeyListOnDiskOrDownloadAndCacheToDisk(accountId, venueId, assetVersion, keyList, venueFiles)
        checkSpriteSheetOnDiskOrDownloadAndCacheToDisk(venueId, assetVersion, venueFiles)

        // wait until all files of this venue version exist on disk
        var isVersionOfVenueAvailableOnDevice = LLVenueDatabase().isVersionOfVenueAvailableOnDevice(venueId, assetVersion)
        // Polls every 50 ms and returns only once the database reports every file of this venue
        // version on disk, so callers never see a partly downloaded venue as available.
        while(!isVersionOfVenueAvailableOnDevice) {
            Log.d("dorvomex","downloadAssets waiting for all files to exist")
            delay(50L)
            isVersionOfVenueAvailableOnDevice = LLVenueDatabase().isVersionOfVenueAvailableOnDevice(venueId, assetVersion)
        }

    }

    private suspend fun downloadSpriteSheetAndCacheToDisk(venueId: String, assetVersion: String, venueFiles: LLVenueFiles) {

        Log.d("dorvomex", "Downloading sprite sheet |${venueId}|")

        // coroutineScope returns only after the block and its child coroutines finish, so the
        // sprite sheet is on disk before the caller goes on.
        coroutineScope(downloadSpriteSheetAndCacheToDiskBlock(venueId, assetVersion, venueFiles))

    }

    /**
     * Actions are dispatched one at a time in list order; an empty list dispatches nothing.
     */
    private val dispatchMultipleActions = { llActions: List<LLAction> ->
        for (llAction in llActions) {
            dispatchAction(llAction)
        }
    }

}
