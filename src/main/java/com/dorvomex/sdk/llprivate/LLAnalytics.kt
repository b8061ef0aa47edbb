/*
 * Builds the SDK's usage events as JSON strings and posts them to the account's analytics
 * endpoint. Each createAnalyticsEventJSONString builder calls analyticsEvent, which sets the
 * fields every event shares (type, installID, venueID, timestamp and, when known, userPosition).
 * It then runs the builder's fill lambda to add that event's own fields. logAnalyticsEvent sends
 * one finished string, and getInstallID supplies the installID that every builder takes.
 */
package com.dorvomex.sdk.llprivate

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.mapbox.mapboxsdk.camera.CameraPosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/*
 * The SDK's usage events (venue loaded, searches, POI views, directions ...) go to the indoor-maps
 * server as JSON; a failure to send one is a warning only.
 */

/** The id of this installation, made once and kept. */
internal fun getInstallID(): String {
    val sharedPreferences = llConfig().requireApplicationContext().getSharedPreferences("dorvomex", Context.MODE_PRIVATE)
    // On the first call nothing is stored, so a random UUID is made and saved with apply, which
    // writes in the background. Every later call reads that same id back.
    return sharedPreferences.getString("installID", null) ?: UUID.randomUUID().toString().also {
        sharedPreferences.edit().putString("installID", it).apply()
    }
}

/**
 * Gives UTC time to the millisecond, with a literal Z. Locale.ROOT keeps the digits ASCII whatever
 * the device locale is, and each call makes its own formatter, so no SimpleDateFormat is shared
 * between threads.
 */
internal fun generateAnalyticsEventsTimestamp(): String =
    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

internal suspend fun logAnalyticsEvent(eventJSON: String) {
    // The blocking OkHttp call runs on the IO dispatcher, so callers can suspend here from the
    // main thread.
    withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("${llBaseURL()}/v5/${llConfig().requireAccountID()}/analytics")
                .post(eventJSON.toRequestBody("application/json".toMediaType()))
                .build()
            // The call is synchronous, and the response is closed without being read. Its status
            // code is never checked, so a rejected event looks the same as one that was accepted.
            llHttpClient.newCall(request).execute().close()
        } catch (throwable: Throwable) {
            // Any Throwable, including a missing account ID or a bad URL, ends here as a warning,
            // so the caller never sees a failure.
            llLogWarning(throwable)
        }
    }
}

/** A refresh of the POI view (no referrer, not user initiated) is not a new view. */
internal fun skipLoggingEntityView(referrer: String?, isUserInitiated: Boolean): Boolean = referrer == null && !isUserInitiated

/**
 * fill runs after the shared fields are set, so a builder that adds a property with the same name
 * replaces the shared value.
 */
private fun analyticsEvent(type: String, installID: String, venueID: String, currentLocation: LLLocation?, fill: JsonObject.() -> Unit): String =
    JsonObject().apply {
        addProperty("type", type)
        addProperty("installID", installID)
        addProperty("venueID", venueID)
        addProperty("timestamp", generateAnalyticsEventsTimestamp())
        // With no current location, the userPosition key is left out entirely rather than sent as
        // null.
        currentLocation?.let { add("userPosition", locationJSON(it)) }
        fill()
    }.toString()

/**
 * The position is flattened into lat, lng, the level's ordinal and the level's id. userPosition,
 * origin and destination all use this shape.
 */
private fun locationJSON(location: LLLocation) = JsonObject().apply {
    addProperty("lat", location.latLng.latitude)
    addProperty("lng", location.latLng.longitude)
    addProperty("ordinal", location.level.ordinal)
    addProperty("levelID", location.level.id)
}

private fun stringsJSON(strings: List<String>) = JsonArray().apply { strings.forEach { add(it) } }

internal fun createAnalyticsEventJSONStringVenueLoad(installID: String, venueID: String, assetVersion: String, isNewDownload: Boolean): String =
    analyticsEvent("venueLoad", installID, venueID, null) {
        addProperty("assetVersion", assetVersion)
        addProperty("isNewDownload", isNewDownload)
    }

internal fun createAnalyticsEventJSONStringUserPosition(installID: String, venueID: String, currentLocation: LLLocation, userPositionSource: String): String =
    analyticsEvent("userPosition", installID, venueID, currentLocation) {
        addProperty("source", userPositionSource)
    }

internal fun createAnalyticsEventJSONStringSearch(
    installID: String, venueID: String, currentLocation: LLLocation?, isUserInitiated: Boolean, initiator: String?,
    searchMethod: String?, query: String?, poiIDs: List<String>, timestamp: String
): String = analyticsEvent("search", installID, venueID, currentLocation) {
    // Replaces the timestamp that analyticsEvent generated with the caller's, because Gson's
    // addProperty overwrites an existing member.
    addProperty("timestamp", timestamp)
    addProperty("isUserInitiated", isUserInitiated)
    // The String and Number overloads of addProperty store a null argument as JSON null, so these
    // keys stay in the event even when they have no value.
    addProperty("initiator", initiator)
    addProperty("searchMethod", searchMethod)
    addProperty("query", query)
    add("results", stringsJSON(poiIDs))
}

internal fun createAnalyticsEventJSONStringEntityView(
    installID: String, venueID: String, poiID: String, currentLocation: LLLocation?, isUserInitiated: Boolean,
    referrer: String?, actionTypes: List<String>
): String = analyticsEvent("entityView", installID, venueID, currentLocation) {
    addProperty("entityID", poiID)
    addProperty("isUserInitiated", isUserInitiated)
    addProperty("referrer", referrer)
    add("actionTypes", stringsJSON(actionTypes))
}

internal fun createAnalyticsEventJSONStringExternalAction(
    installID: String, venueID: String, poiID: String?, currentLocation: LLLocation?,
    referrer: String? = null, actionType: String, actionValue: String? = null
): String = analyticsEvent("externalAction", installID, venueID, currentLocation) {
    addProperty("entityID", poiID)
    addProperty("referrer", referrer)
    addProperty("actionType", actionType)
    addProperty("actionValue", actionValue)
}

internal fun createAnalyticsEventJSONStringDirections(
    installID: String, venueID: String, currentLocation: LLLocation?, origin: LLLocation, destination: LLLocation,
    isAccessible: Boolean, securityCheckpointIDs: List<String>, referrer: String?, isShowDirectionsAPICall: Boolean,
    originID: String?, destinationID: String?
): String = analyticsEvent("directions", installID, venueID, currentLocation) {
    // The origin and destination keep the location shape and add the POI's entityID, which may be
    // null.
    add("origin", locationJSON(origin).apply { addProperty("entityID", originID) })
    add("destination", locationJSON(destination).apply { addProperty("entityID", destinationID) })
    addProperty("isAccessible", isAccessible)
    add("securityCheckpoints", stringsJSON(securityCheckpointIDs))
    addProperty("referrer", referrer)
    addProperty("isShowDirectionsAPICall", isShowDirectionsAPICall)
}

internal fun createAnalyticsEventJSONStringMapImpression(
    installID: String, venueID: String, selectedLevel: Level?, cameraPosition: CameraPosition, renderedOrdinal: Int,
    radius: Int, zoom: Double, visibleEntityIDs: List<String>, currentLocation: LLLocation?
): String = analyticsEvent("mapImpression", installID, venueID, currentLocation) {
    addProperty("levelID", selectedLevel?.id)
    // If the camera has no target, lat and lng are stored as JSON null.
    addProperty("lat", cameraPosition.target?.latitude)
    addProperty("lng", cameraPosition.target?.longitude)
    addProperty("ordinal", renderedOrdinal)
    addProperty("radius", radius)
    addProperty("zoom", zoom)
    add("visibleEntityIDs", stringsJSON(visibleEntityIDs))
}
