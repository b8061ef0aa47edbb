package app.legacy

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials

/**
 * Temporary holding place for legacy migration data.
 */
class LegacyMigrationHolder : LegacyMigrationListener {

    /**
     * Holds only the latest data; each handle() call replaces it.
     */
    var migrationData: LegacyMigrationData? = null

    override fun handle(migrationData: LegacyMigrationData) {
        this.migrationData = migrationData
    }

    override fun getPnrCredentials(): List<PNRCredentials>? {
        // The local copy lets the mutable property be smart-cast.
        val migrationData = this.migrationData
        // Returns null, not an empty list, when there is no data, when the data is Profile, or
        // when the PNR list is empty.
        return if (migrationData is LegacyMigrationData.Pnr && migrationData.pnrs.isNotEmpty()) {
            migrationData.pnrs
        } else {
            null
        }
    }

    override fun clear() {
        migrationData = null
    }
}
