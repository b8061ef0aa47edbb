package com.dorvomex.sdk.llprivate

import android.graphics.Bitmap
import androidx.lifecycle.b_2
import com.dorvomex.sdk.R

internal class LLViewModel: b_2() {

    private val llSharedPreferences = LLSharedPreferences()

    private fun removeMapboxFeatureCollectionForCurrentOrdinal() {
        val ordinal = renderedOrdinal
        val levelToMapboxFeatureCollection =
            llState.e()!!.mapboxFeatureCollectionForLevel.toMutableMap()
        // Iterating the original map while removing from the copy avoids modifying the map being
        // iterated, and every level sharing the rendered ordinal is dropped, not only the first
        // match.
        llState.e()!!.mapboxFeatureCollectionForLevel.forEach { (level, _) ->
            if (ordinal == level.ordinal) {
                levelToMapboxFeatureCollection.remove(level)
            }
        }
        llState.e()!!.mapboxFeatureCollectionForLevel = levelToMapboxFeatureCollection
    }

    private suspend fun renderOrdinal(ordinal: Int) {
        // tell loading bar what is about to happen
        dispatchAction(LLAction.UpdateLevelLoadingProgressListener(0.0, "Started level change"))

        val customBadgesToBeShown = provideCustomBadgesIfShouldBeShown(llState.e()!!.areCustomBadgesShown, llState.e()!!.customBadges)
        val venue = llState.e()!!.venue!!
        val pois = llState.e()!!.pois!!

        loadAllLevelsForOrdinal(venue, ordinal, pois, customBadgesToBeShown)

        // Loading finishes before the render starts, so the bar reaches half only once level data
        // exists.
        dispatchAction(LLAction.UpdateLevelLoadingProgressListener(0.5, "Level FeatureCollection loaded"))

        dispatchAction(LLAction.RenderCurrentOrdinalStart)

        // tell loading bar that the level change is done
        dispatchAction(LLAction.UpdateLevelLoadingProgressListener(1.0, "Level changed"))
    }

    private fun saveNavAccessibilityTypeSideEffect() {
        LLSharedPreferences().saveBooleanSharedPreference(
            R.string.ll_shared_preferences_key_preferWheelchairAccessibleNavigation,
            NavAccessibilityType.Accessible == llState.e()!!.navAccessibilityType
        )
    }

    private fun saveRecentSearchesSideEffect() {
        val recentSearchResults = llState.e()!!.recentSearches
        val recentSearchResultsJSON = recentSearchesObjToJSON(recentSearchResults)
        llSharedPreferences.saveSearchResults_RecentSearchResults_Data_json(
            llState.e()!!.venue!!.id,
            recentSearchResultsJSON
        )
    }

    private fun saveSelectedQueueSubtypesSideEffect() {
        // Each queue type is stored under its own id, so types missing from the map keep whatever
        // was saved before.
        llState.e()!!.selectedQueueSubtypes.keys.forEach { queueSubtypeName ->
            val subtypeNames = llState.e()!!.selectedQueueSubtypes.getValue(queueSubtypeName)
            val subtypeNamesJSON = queueSubtypesObjToJSON(subtypeNames)
            llSharedPreferences.saveQueueSubtypesSelected_json(queueSubtypeName.id, subtypeNamesJSON)
        }
    }

    private fun setNavPathAndMaybeToggleNavAccessibilityType(llAction: LLAction.CalculateNavPathFinish) {
        llState.e()!!.navPathsByNavAccessibilityType = llAction.navPathsByNavAccessibilityType
        llState.e()!!.navSegmentsByNavAccessibilityType = llAction.navSegmentsByNavAccessibilityType

        // switch to the opposite type when only it has nav segments
        val currentNavAccessibilityType = llState.e()!!.navAccessibilityType
        val oppositeOfCurrentNavAccessibilityType =
            NavAccessibilityType.getOppositeNavAccessibilityType(currentNavAccessibilityType)
        // The type switches only when the current type has no segments and the opposite has some.
        // If both are empty, the current type is kept.
        if (!navSegmentsExist(llAction.navSegmentsByNavAccessibilityType[currentNavAccessibilityType]) &&
            navSegmentsExist(llAction.navSegmentsByNavAccessibilityType[oppositeOfCurrentNavAccessibilityType])
        ) {
            llState.e()!!.navAccessibilityType =
                oppositeOfCurrentNavAccessibilityType
        }
    }

    internal fun updatePOIsWithSecurityLanesForSecurityPOIs(
        pois: MutableList<POI>,
        poisByID: Map<String, POI>
    ) {
        // Without queue types the POIs are neither changed nor dispatched.
        if (llState.e()!!.venue!!.queueTypes.isNotEmpty()) {
            // if there is queue types, then get securityLanes
            deriveSecurityLanesForSecurityPOIs(
                pois,
                poisByID,
                llState.e()!!.venue!!.queueTypes
            )
            // go ahead and commit these POIs with mutated securityLanes
            // to the state now
            dispatchAction(LLAction.SetPOIs(pois))
        }
    }

    fun bitmapForPOICategory(category: String) : Bitmap? {
        // Returning early here means a blank category never needs categoryToBitmap to be loaded.
        if (category.isBlank()) {
            return null
        }
        val categoryToBitmap = llState.e()!!.categoryToBitmap!!
        val bitmap = categoryToBitmap.get(category)
        if (null != bitmap) {
            return bitmap
        }
        else {
            // fall back to the bitmap of the super category
            val superCategory = extractSuperCategoryFromCategory(category)
            if (null == superCategory || superCategory.isBlank()) {
                return null
            }
            else {
                // Recursion walks up one category level per call and stops when no non-blank super
                // category remains or a bitmap is found.
                return bitmapForPOICategory(superCategory)
            }
        }
    }
}
