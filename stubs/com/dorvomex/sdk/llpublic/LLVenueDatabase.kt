package com.dorvomex.sdk.llpublic

/**
 * Stand-in for the indoor-maps SDK's venue list (the SDK downloads it for the account set on
 * LLConfiguration): a small list of its own, the venues by lower-case IATA code, each with the asset
 * version and the files the map would download.
 */
class LLVenueDatabase {
    suspend fun getVenueList(): Map<String, LLVenueListEntry> =
        VENUES.associateWith { LLVenueListEntry(it, ASSET_VERSION, LLVenueFiles(mapOf("venueData" to "$it/$ASSET_VERSION/venueData.json"))) }

    internal companion object {
        val VENUES = listOf("fra", "muc", "zrh", "vie")
        const val ASSET_VERSION = "1"
    }
}

/** A venue of the list: its id, asset version and files. */
class LLVenueListEntry(val id: String, val assetVersion: String, val files: LLVenueFiles)

/** The files of a venue by key (stand-in, see LLVenueDatabase). */
class LLVenueFiles(val files: Map<String, String>)
