/*
 * Stores per-item Live Activity state (request checksum, dismissed flag and travel status) under
 * keys built from a fixed prefix and the item id. Writes are started fire-and-forget. Reads block
 * the caller until the store yields its first value, and fall back to a default on error or when
 * no value arrives.
 */
package app.liveactivity.preferences

import flight.timeline.BoardingPhase
import prefs.store.PreferencesStore

@Suppress("TooManyFunctions")
/**
 * Handles operations with preferences related to Live Activity.
 */
class LiveActivityPreferences(
    private val commonPreferences: PreferencesStore
) {

    fun saveRequestChecksum(id: String, checksum: String) {
        commonPreferences.putString(buildRequestChecksumKey(id), checksum)
            .toObservable<Any>()
            .subscribe()
    }

    /**
     * Returns an empty string when the stream errors or completes without a value, so callers
     * cannot tell the two cases apart.
     */
    fun getRequestChecksum(id: String): String =
        commonPreferences.observeString(buildRequestChecksumKey(id))
            .onErrorReturnItem("")
            .blockingFirst("")

    fun setDismissed(id: Int) {
        commonPreferences.putBoolean(buildDismissedKey(id), true)
            .toObservable<Any>()
            .subscribe()
    }

    /**
     * Stores the enum constant's name, which getTravelStatus turns back into a constant with
     * valueOf.
     */
    fun setTravelStatus(id: Int, travelStatus: BoardingPhase) {
        commonPreferences.putString(buildTravelStatusKey(id), travelStatus.name)
            .toObservable<Any>()
            .subscribe()
    }

    fun isDismissed(id: Int) =
        commonPreferences.observeBoolean(buildDismissedKey(id))
            .onErrorReturnItem(false)
            .blockingFirst(false)

    fun getTravelStatus(id: Int) =
        commonPreferences.observeString(buildTravelStatusKey(id))
            // an unknown stored name fails valueOf and falls back to UNKNOWN
            .map { BoardingPhase.valueOf(it) }
            .onErrorReturnItem(BoardingPhase.UNKNOWN)
            .blockingFirst(BoardingPhase.UNKNOWN)

    companion object {
        private const val REQUEST_CHECKSUM_PREFIX = "LIVE_ACTIVITY_REQUEST_CHECKSUM"
        private const val DISMISSED_PREFIX = "LIVE_ACTIVITY_DISMISSED"
        private const val TRAVEL_STATUS_PREFIX = "LIVE_NOTIFICATION_TRAVEL_STATUS"

        // For id "abc" the key is "LIVE_ACTIVITY_REQUEST_CHECKSUM-abc"; each kind of value has its
        // own prefix, so one id can hold all three.
        fun buildRequestChecksumKey(id: String) = REQUEST_CHECKSUM_PREFIX + "-" + id

        fun buildDismissedKey(id: Int) = DISMISSED_PREFIX + "-" + id

        fun buildTravelStatusKey(id: Int) = TRAVEL_STATUS_PREFIX + "-" + id
    }
}
