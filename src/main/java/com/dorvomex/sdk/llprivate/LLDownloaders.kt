package com.dorvomex.sdk.llprivate

import com.dorvomex.sdk.llpublic.LLVenueFiles
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

/** The system property that names the indoor-maps server (scheme, host and port, no trailing slash). */
const val LL_BASE_URL_SETTING = "dorvomex.baseUrl"

// Guess: the vendor's server is named by a setting, as the app's own backend is.
internal fun llBaseURL(): String =
    System.getProperty(LL_BASE_URL_SETTING)?.trimEnd('/') ?: throw IllegalStateException("$LL_BASE_URL_SETTING is not set")

internal val llHttpClient: OkHttpClient by lazy { OkHttpClient() }

/** GETs a path of the indoor-maps server; a status other than 2xx throws. */
internal fun llDownload(url: String): ResponseBody {
    val response = llHttpClient.newCall(Request.Builder().url(url).build()).execute()
    if (!response.isSuccessful) {
        response.close()
        throw IllegalStateException("Download of $url failed with HTTP ${response.code}")
    }
    return response.body!!
}

/** The URL of a venue file: the server path the venue list gives for its key. */
internal fun llVenueFileURL(venueFiles: LLVenueFiles, key: String): String {
    val path = venueFiles.files[key] ?: throw IllegalArgumentException("The venue has no file |$key|")
    return llBaseURL() + "/" + path.trimStart('/')
}

/** Downloads the list of a venue version's asset keys (its levels and other JSON assets). */
class KeyListDownloader {
    fun downloadKeyList(baseURL: String, accountID: String, venueID: String, assetVersion: String, apiVersion: String): List<String> =
        llDownload("$baseURL/$apiVersion/$accountID/$venueID/$assetVersion/keyList").use { body ->
            JsonParser.parseString(body.string()).asJsonArray.map { it.asString }
        }
}

/** Downloads one file of a venue's sprite sheet (the .png or the .json). */
class SpriteSheetFileDownloader {
    fun downloadSpriteSheetFile(venueFiles: LLVenueFiles, assetKeyExt: String): ResponseBody =
        llDownload(llVenueFileURL(venueFiles, spriteSheetFileNameWithoutExtension() + assetKeyExt))
}
