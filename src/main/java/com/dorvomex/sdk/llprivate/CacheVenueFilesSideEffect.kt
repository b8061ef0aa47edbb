/*
 * Caches the state's venue files on the IO dispatcher; throws if the state, venue ID or venue
 * files are null.
 */
package com.dorvomex.sdk.llprivate

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LLViewModel.cacheVenueFilesSideEffect(assetVersion: String) {
	withContext(Dispatchers.IO) {
		cacheLLVenueFiles(llState.value!!.venueIDToLoad!!, assetVersion, llState.value!!.venueFiles!!)
	}
}
