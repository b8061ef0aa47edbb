// Stand-in for the Tealium analytics SDK's consent manager (com.tealium:kotlin-core, not served here): keeps the
// user's consent decision in the app's shared preferences, one file per Tealium instance. Consenting to
// categories marks the user as consented (none: not consented); consenting as a whole takes every category.
// A decision older than the config's consentExpiry is dropped on the next read.
package com.tealium.core.consent

import android.content.Context
import com.tealium.core.TealiumConfig

class ConsentManager internal constructor(
    private val config: TealiumConfig,
    instanceName: String
) {
    private val preferences = config.application.getSharedPreferences(
        "tealium.consent.$instanceName", Context.MODE_PRIVATE
    )

    var userConsentStatus: ConsentStatus
        get() = synchronized(this) {
            dropIfExpired()
            preferences.getString(KEY_STATUS, null)
                ?.let { stored -> ConsentStatus.values().firstOrNull { it.name == stored } }
                ?: ConsentStatus.UNKNOWN
        }
        set(value) = synchronized(this) {
            when (value) {
                ConsentStatus.CONSENTED -> store(value, ConsentCategory.values().toSet())
                ConsentStatus.NOT_CONSENTED -> store(value, emptySet())
                ConsentStatus.UNKNOWN -> clear()
            }
        }

    /** The categories the user consented to; null while the user has not decided. */
    var userConsentCategories: Set<ConsentCategory>?
        get() = synchronized(this) {
            dropIfExpired()
            preferences.getStringSet(KEY_CATEGORIES, null)
                ?.mapNotNull { stored -> ConsentCategory.values().firstOrNull { it.name == stored } }
                ?.toSet()
        }
        set(value) = synchronized(this) {
            when {
                value == null -> clear()
                value.isEmpty() -> store(ConsentStatus.NOT_CONSENTED, value)
                else -> store(ConsentStatus.CONSENTED, value)
            }
        }

    /** Forgets the decision: the status is UNKNOWN and no categories are set. */
    fun reset() = synchronized(this) { clear() }

    private fun store(status: ConsentStatus, categories: Set<ConsentCategory>) {
        preferences.edit()
            .putString(KEY_STATUS, status.name)
            .putStringSet(KEY_CATEGORIES, categories.map { it.name }.toSet())
            .putLong(KEY_DECIDED_AT, System.currentTimeMillis())
            .apply()
    }

    private fun clear() {
        preferences.edit().clear().apply()
    }

    private fun dropIfExpired() {
        val expiry = config.consentExpiry ?: return
        val decidedAt = preferences.getLong(KEY_DECIDED_AT, -1L)
        if (decidedAt >= 0 && System.currentTimeMillis() - decidedAt > expiry.unit.toMillis(expiry.time)) {
            clear()
        }
    }

    private companion object {
        const val KEY_STATUS = "status"
        const val KEY_CATEGORIES = "categories"
        const val KEY_DECIDED_AT = "decided_at"
    }
}
