/*
 * Wraps shared preferences to keep two values: the legacy user status, as an enum name, and a
 * migration-done flag.
 */
package legacyuser

import io.reactivex.rxjava3.core.Flowable
import prefs.store.PreferencesStore

class LegacyUserStore(private val commonPreferences: PreferencesStore) {

    // Unreadable or failing stored values fall back to NOT_KNOWN
    fun observeUserStatus(): Flowable<UserStatus> =
        commonPreferences.observeString(legacyUserStatusKey)
            .map { UserStatus.valueOf(it) }
            .onErrorReturnItem(UserStatus.NOT_KNOWN)

    fun setMigrationDone(migrationDone: Boolean) {
        // The write is started but not awaited, so it may still be pending when this returns.
        commonPreferences.putBoolean(migrationDoneKey, migrationDone).subscribe()
    }

    /**
     * Blocks the caller until the first stored value arrives. An error or an empty stream gives
     * false.
     */
    fun isMigrationDone(): Boolean = commonPreferences.observeBoolean(migrationDoneKey)
        .onErrorReturnItem(false)
        .blockingFirst(false)

    companion object {
        // Both keys are stored in the shared preferences store, so they must not clash with other
        // keys there.
        private const val migrationDoneKey = "MIGRATION_DONE"
        private const val legacyUserStatusKey = "LEGACY_USER_STATUS"
    }
}
