/*
 * Reads and writes a string set in PreferencesStore under one key, blocking the caller on each
 * call. A failed or empty read gives an empty set, and a failed write is ignored.
 */
package app.config3

import prefs.store.PreferencesStore

class ProtectionExceptionsStore(private val commonPreferences: PreferencesStore) {
    fun getProtectionExceptions(): Set<String> = commonPreferences
        .observeStringSet(PROTECTION_EXCEPTIONS_KEY)
        .onErrorReturnItem(emptySet())
        .blockingFirst(emptySet())

    fun saveProtectionExceptions(list: Set<String>) {
        commonPreferences.putStringSet(PROTECTION_EXCEPTIONS_KEY, list)
            .onErrorComplete()
            .blockingAwait()
    }

    companion object {
        private const val PROTECTION_EXCEPTIONS_KEY = "PROTECTION_EXCEPTIONS_KEY"
    }
}
