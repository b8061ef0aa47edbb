/*
 * Stores one error record, a reference id plus a UTC millisecond timestamp, in preferences, and
 * blocks the calling thread on every read and write.
 */
package akamai

import app.defaults.emptyString
import app.errortracking.AkamaiErrorTrackingData
import app.errortracking.ErrorTrackingStore
import prefs.store.PreferencesStore

class AkamaiErrorStore(private val commonPreferences: PreferencesStore) : ErrorTrackingStore {

    override fun load(): AkamaiErrorTrackingData? {
        val referenceId = commonPreferences.observeString(KEY_AKAMAI_LAST_ERROR_REFERENCE_ID).onErrorReturnItem(emptyString()).blockingFirst()
        val timestamp = commonPreferences.observeLong(KEY_AKAMAI_LAST_ERROR_DATE).onErrorReturnItem(0L).blockingFirst()
        // A failed read falls back to an empty id or a zero time, and either one makes the record
        // count as absent, so a saved timestamp of 0 also loads as null.
        return if (referenceId.isNotEmpty() && timestamp != 0L) AkamaiErrorTrackingData(referenceId, timestamp) else null
    }

    override fun save(data: AkamaiErrorTrackingData) {
        // Write errors are dropped, and the keys are written one at a time, so one key can be
        // saved without the other.
        commonPreferences.putString(KEY_AKAMAI_LAST_ERROR_REFERENCE_ID, data.referenceId).onErrorComplete().blockingAwait()
        commonPreferences.putLong(KEY_AKAMAI_LAST_ERROR_DATE, data.utcTimestampMilis).onErrorComplete().blockingAwait()
    }

    companion object {
        private const val KEY_AKAMAI_LAST_ERROR_REFERENCE_ID = "AKAMAI_LAST_ERROR_REFERENCE_ID"
        private const val KEY_AKAMAI_LAST_ERROR_DATE = "AKAMAI_LAST_ERROR_DATE"
    }
}
