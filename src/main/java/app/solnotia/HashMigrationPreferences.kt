/*
 * Stores and reads a single boolean flag in PreferencesStore, blocking the calling thread each
 * time; store errors on write are ignored.
 */
package app.solnotia

import prefs.store.PreferencesStore

class HashMigrationPreferences(
    private val commonPreferences: PreferencesStore
){
    companion object{
        private val migrationDoneKey = "PNR_HASH_MIGRATION_DONE"
    }

    fun markMigrationDone(){
        commonPreferences.putBoolean(migrationDoneKey, true)
            .onErrorComplete()
            .blockingAwait()
    }

    fun isHashMigrationDone(): Boolean {
        return  commonPreferences.observeBoolean(migrationDoneKey)
            .onErrorReturnItem(false)
            .blockingFirst(false)
    }
}
