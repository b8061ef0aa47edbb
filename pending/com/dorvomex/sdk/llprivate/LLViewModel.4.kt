package com.dorvomex.sdk.llprivate

import androidx.lifecycle.b_2
import com.google.gson.JsonParser
import com.dorvomex.sdk.llpublic.LLVenueFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LLViewModel : b_2() {

    private suspend fun loadCustomActions() {
        val actions = withContext(Dispatchers.IO) {
            customActions()
        }
        // The action is dispatched only after the IO work returns, back on the caller's context.
        dispatchAction(LLAction.SetCustomActionsStart(actions))
    }

    suspend fun loadLLUITheme() {
        val llUITheme = withContext(Dispatchers.IO) {
            llUITheme()
        }
        dispatchMultipleActions(actionsForSettingLLUITheme(llUITheme))
    }

    suspend fun loadLevelFeatureCollectionAndMaybeCacheToDisk(venueID: String, assetVersion: String, levelID: String, venueFiles: LLVenueFiles): String {
        // The level ID serves directly as the asset key, as "style" and "theme" do below.
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, levelID, venueFiles)
    }

    suspend fun loadMapBoxStylingAndThemeRules(venueID: String, assetVersion: String, venueFiles: LLVenueFiles) {
        val style = withContext(Dispatchers.IO) {
            loadMapboxStyleAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
        }
        // The style must parse to a JSON object; a JSON array or primitive makes asJsonObject
        // throw before anything is dispatched.
        val styleAsJSONObject = JsonParser.parseString(style).asJsonObject


        val theme = loadMapboxThemeAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
        val themeAsJSONObject = JsonParser.parseString(theme).asJsonObject

        val layerPropertySelectionRulesFromStyle = deriveMapBoxLayerPropertySelectionRules(styleAsJSONObject)
        val mapboxThemeRuleSet = deriveMapBoxThemeRules(themeAsJSONObject)

        dispatchAction(LLAction.SetMapboxStylingAndThemeRules(
                style,
                layerPropertySelectionRulesFromStyle,
                mapboxThemeRuleSet
        ))
    }

    private suspend fun loadMapboxStyleAndMaybeCacheToDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): String {
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "style", venueFiles)
    }

    private suspend fun loadMapboxThemeAndMaybeCacheToDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): String {
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, "theme", venueFiles)
    }

    // venue files are read from the current state
    suspend fun loadMapboxBackground(venueID: String, assetVersion: String) {
        val featureCollection = withContext(Dispatchers.IO) {
            // Both the state and its venue files must be set before this runs, or the double-bang
            // assertions throw a NullPointerException inside the IO block.
            val venueFiles = llState.value!!.venueFiles!!
            loadMapboxBackgroundAndMaybeCacheToDisk(venueID, assetVersion, venueFiles)
        }
        dispatchAction(LLAction.SetMapboxFeatureCollectionForBackground(featureCollection))
    }

    // the background asset is keyed by the venue ID
    private suspend fun loadMapboxBackgroundAndMaybeCacheToDisk(venueID: String, assetVersion: String, venueFiles: LLVenueFiles): String {
        return loadJSONAssetKeyAndMaybeCacheToDisk(venueID, assetVersion, venueID, venueFiles)
    }

    private suspend fun loadNavGraphIntoLLState(pois: List<POI>): Pair<List<NavNode>, List<NavEdge>> {

        // Requires a venue in the current state; venue ID, asset version and buildings are all
        // read from that one venue.
        val venueID = llState.value!!.venue!!.id
        val assetVersion = llState.value!!.venue!!.assetVersion
        val venueFiles = llState.value!!.venueFiles!!
        val buildings = llState.value!!.venue!!.buildings

        val (navNodes, navEdges) = loadNavGraphAndMaybeCacheToDisk(venueID, assetVersion, venueFiles, pois, buildings)

        dispatchAction(LLAction.SetNavGraph(navNodes, navEdges))

        // Returns the same lists just dispatched, so callers need not read them back from state.
        return Pair(navNodes, navEdges)
    }

    private val dispatchMultipleActions: (List<LLAction>) -> Unit

}
