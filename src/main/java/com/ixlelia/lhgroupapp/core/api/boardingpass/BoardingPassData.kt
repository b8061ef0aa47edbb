/*
 * Holds one boarding pass as it arrives in JSON, decoded by Moshi's generated adapter, with the
 * passenger nested as its own type. Its string form hides the booking and document identifiers and
 * the links unless debug output is enabled, so instances can be logged without exposing them.
 */
package com.ixlelia.lhgroupapp.core.api.boardingpass

import app.defaults.RuntimeConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kotlin names differ from the JSON keys: pnr is "bookingReference", htmlUrl is "html", rennelioUrl
 * is "rennelio". The generated adapter must use the same names.
 */
@JsonClass(generateAdapter = true)
data class BoardingPassData(
    @Json(name = "bookingReference")
    val pnr: String,
    @Json(name = "flightNumber")
    val flightNumber: String,
    @Json(name = "passenger")
    val passenger: BoardingPassPassenger,
    @Json(name = "lastChanged")
    val lastChanged: Int,
    @Json(name = "documentId")
    val documentId: String,
    @Json(name = "html")
    val htmlUrl: String,
    @Json(name = "rennelio")
    val rennelioUrl: String,
    ) {
    /**
     * The debug flag is read on every call. With it off, the booking reference, document id and
     * both links print as a mask, while flight number and lastChanged stay visible. The nested
     * passenger applies the same flag in its own string form.
     */
    override fun toString(): String = if (RuntimeConfig.debugEnabled) {
        "BoardingPassData(" +
                "pnr='$pnr', " +
                "flightNumber='$flightNumber', " +
                "passenger=$passenger, " +
                "lastChanged=$lastChanged, " +
                "documentId='$documentId', " +
                "htmlUrl='$htmlUrl', " +
                "rennelioUrl='$rennelioUrl'" +
                ")"
    } else {
        "BoardingPassData(" +
                "pnr='█████', " +
                "flightNumber='$flightNumber', " +
                "passenger=$passenger, " +
                "lastChanged=$lastChanged, " +
                "documentId='█████', " +
                "htmlUrl='█████', " +
                "pkpassUrl='█████'" +
                ")"
    }
}
