/*
 * Reports, as a one-shot Single, whether legacy migration should run: the feature flag is on, the
 * user is unauthenticated, and the migration is not yet marked done.
 */
package app.migration

import app.auth.AuthStateProvider
import app.config5.FeatureConfig
import credentials.LoginStateSource
import legacyuser.LegacyUserStore
import io.reactivex.rxjava3.core.Single

class LegacyMigrationEnabledCheck(private val authStateProvider: AuthStateProvider, private val featureConfig: FeatureConfig, private val legacyMigrationPreferences: LegacyUserStore) : LoginStateSource {
    /**
     * Single.just takes a value computed when this method is called, not on each subscription.
     */
    override fun observeLoggedIn() =
        Single.just(featureConfig.isLegacyMigrationEnabled() && authStateProvider.isUnauthenticated() && !legacyMigrationPreferences.isMigrationDone())
}
