package com.dorvomex.sdk.llprivate

import java.io.File
import okhttp3.ResponseBody

/** The base name of a venue's sprite sheet files (the map's POI icons). */
internal fun spriteSheetFileNameWithoutExtension(): String = "spritesheet"

/** The files of a sprite sheet: the image and its metadata. */
internal fun spriteSheetFileExtensions(): List<String> = listOf(".png", ".json")

/** Where a venue version's asset is kept on the device: <files>/dorvomex/<account>/<venue>/<version>/<key><ext>. */
internal fun fileForAssetKey(venueID: String, assetVersion: String, assetKey: String, assetKeyExt: String): File =
    File(venueVersionDirectory(venueID, assetVersion), assetKey + assetKeyExt)

internal fun venueDirectory(venueID: String): File =
    File(llConfig().requireApplicationContext().filesDir, "dorvomex/${llConfig().requireAccountID()}/$venueID")

internal fun venueVersionDirectory(venueID: String, assetVersion: String): File = File(venueDirectory(venueID), assetVersion)

internal fun checkSpriteSheetOnDisk(venueID: String, assetVersion: String): Boolean =
    spriteSheetFileExtensions().all { fileForAssetKey(venueID, assetVersion, spriteSheetFileNameWithoutExtension(), it).exists() }

/** Writes a download to its file through a temporary file, so a file that exists is complete. */
internal fun writeResponseBodyToDisk(file: File, body: ResponseBody) {
    file.parentFile!!.mkdirs()
    val partial = File.createTempFile(file.name, ".part", file.parentFile)
    body.use { partial.outputStream().use { out -> it.byteStream().copyTo(out) } }
    partial.renameTo(file)
}
