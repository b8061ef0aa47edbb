/*
 * Downloads every sprite sheet file variant concurrently, one child coroutine per extension, and
 * writes each response body to a file keyed by venue ID, asset version and extension. After
 * launching the downloads, the function polls the disk until checkSpriteSheetOnDisk reports the
 * set complete.
 */
package com.dorvomex.sdk.llprivate

import android.util.Log
import com.dorvomex.sdk.llpublic.LLVenueFiles
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.cacheSpriteSheetFilesToDisk(
	venueID: String,
	assetVersion: String,
	venueFiles: LLVenueFiles
) {
	val files = mutableListOf<File>()
	// Remembers the failure of any download so it can be rethrown after all downloads are started
	var exceptionEncountered: Throwable? = null
	val handler = CoroutineExceptionHandler { _, exception ->
		exceptionEncountered = exception
	}
	for (assetKeyExt in spriteSheetFileExtensions()) {
		// Every extension shares the same base name, so each variant lands in its own file under
		// the same venue and version.
		val spriteSheetPath = fileForAssetKey(venueID, assetVersion, spriteSheetFileNameWithoutExtension(), assetKeyExt)
		files.add(spriteSheetPath)
		launch(handler) {
			// Network and file writes run on the IO dispatcher so the caller's dispatcher is not
			// blocked.
			withContext(Dispatchers.IO) {
				val body = llPrivateDI().spriteSheetFileDownloader.downloadSpriteSheetFile(venueFiles, assetKeyExt)
				writeResponseBodyToDisk(spriteSheetPath, body)
			}
		}
	}
	exceptionEncountered?.let { throw it }
	// Rechecks every 50 ms until the files exist, with no limit on retries.
	while (!checkSpriteSheetOnDisk(venueID, assetVersion)) {
		Log.d("dorvomex", "downloadSpriteSheetAndCacheToDisk waiting for all files to exist")
		delay(50)
	}
}
