package com.dorvomex.sdk.llpublic

import com.dorvomex.sdk.llprivate.isVersionOfVenueOnDisk
import com.dorvomex.sdk.llprivate.llBaseURL
import com.dorvomex.sdk.llprivate.llConfig
import com.dorvomex.sdk.llprivate.llDownload
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The venues of the account set on LLConfiguration, as the indoor-maps server lists them (by
 * lower-case venue id, each with its newest asset version and the server paths of its files), and
 * which versions are complete on the device.
 */
class LLVenueDatabase {
    suspend fun getVenueList(): Map<String, LLVenueListEntry> = withContext(Dispatchers.IO) {
        val json = llDownload("${llBaseURL()}/v5/${llConfig().requireAccountID()}/venueList").use { JsonParser.parseString(it.string()).asJsonObject }
        json.getAsJsonArray("venues").associate { element ->
            val venue = element.asJsonObject
            val id = venue.get("id").asString
            id to LLVenueListEntry(
                id, venue.get("assetVersion").asString,
                LLVenueFiles(venue.getAsJsonObject("files").entrySet().associate { it.key to it.value.asString })
            )
        }
    }

    fun isVersionOfVenueAvailableOnDevice(venueID: String, assetVersion: String): Boolean = isVersionOfVenueOnDisk(venueID, assetVersion)
}

/** A venue of the list: its id, asset version and files. */
class LLVenueListEntry(val id: String, val assetVersion: String, val files: LLVenueFiles)

/** The server paths of a venue version's files, by asset key. */
class LLVenueFiles(val files: Map<String, String>)
