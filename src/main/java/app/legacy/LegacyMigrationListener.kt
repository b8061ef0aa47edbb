package app.legacy

import credentials.CredentialsStore

/**
 * Interface implemented by entities that will be data source for the migrated data.
 */
interface LegacyMigrationListener : CredentialsStore {

    /**
     * Handle legacy migration data on the calling entity side.
     */
    fun handle(migrationData: LegacyMigrationData)
}
