/*
 * Loads the Mapbox background for the venue ID held in llState; throws if either is null.
 */
package com.dorvomex.sdk.llprivate

internal suspend fun LLViewModel.loadMapboxBackgroundSideEffect(assetVersion: String) {
	val venueIDToLoad = llState.value!!.venueIDToLoad!!
	loadMapboxBackground(venueIDToLoad, assetVersion)
}
