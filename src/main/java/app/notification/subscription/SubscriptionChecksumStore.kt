/*
 * Persists the subscription request checksum in common preferences under one fixed key; reads
 * block for the stored value and fall back to an empty string, while writes are fire-and-forget
 * with errors ignored.
 */
package app.notification.subscription

import prefs.store.PreferencesStore

class SubscriptionChecksumStore(private val commonPreferences: PreferencesStore) {

    fun getChecksum(): String {
        return commonPreferences.observeString(CHECKSUM_KEY)
            .onErrorReturnItem("")
            .blockingFirst("")
    }

    fun setChecksum(checksum: String) {
        commonPreferences.putString(CHECKSUM_KEY, checksum)
            .onErrorComplete()
            .subscribe()
    }

    private companion object {
        const val CHECKSUM_KEY = "SUBSCRIPTION_REQUEST_CHECKSUM"
    }

}
