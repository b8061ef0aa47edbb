/*
 * Carries legacy migration data as one of two variants, profile credentials or a list of PNR
 * credentials. Both keep their credentials out of toString output unless
 * RuntimeConfig.debugEnabled is set.
 */
package app.legacy

import app.defaults.RuntimeConfig
import auth.token2.LoginCredentials
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Model for migration process.
 */
sealed class LegacyMigrationData private constructor() {

    /**
     * Data provided to handlers during the migration process.
     */
    data class Profile protected constructor(
        var profileCredentials: LoginCredentials.ProfileCredentials
    ) : LegacyMigrationData() {

        /**
         * When debug is enabled the credentials are printed; otherwise a fixed mask replaces them.
         */
        override fun toString(): String {
            return if (RuntimeConfig.debugEnabled) {
                "LegacyMigrationData.Profile(profileCredentials=$profileCredentials)"
            } else {
                "LegacyMigrationData.Profile(profileCredentials=█████)"
            }
        }
    }

    /**
     * Data provided to handlers during the migration process.
     */
    data class Pnr protected constructor(
        var pnrs: List<PNRCredentials>
    ) : LegacyMigrationData() {

        /**
         * Joins each PNR's own toString with commas, so what is printed depends on
         * PNRCredentials.toString.
         */
        override fun toString(): String {
            return if (RuntimeConfig.debugEnabled) {
                "LegacyMigrationData.Pnr(pnrs=[${pnrs.joinToString(",") { it.toString() }}])"
            } else {
                "LegacyMigrationData.Pnr(pnrs=█████)"
            }
        }
    }
}
