/*
 * Checks once whether the stored user status is LEGACY_USER.
 */
package legacyuser

import io.reactivex.rxjava3.core.Single

class LegacyUserChecker(private val legacyMigrationPreferences: LegacyUserStore) {

    /**
     * Only the first emitted status counts. If the stream completes without emitting, the Single
     * fails instead.
     */
    fun observeLegacyUser(): Single<Boolean> =
        legacyMigrationPreferences
            .observeUserStatus()
            .firstOrError()
            .map { it == UserStatus.LEGACY_USER }
}
