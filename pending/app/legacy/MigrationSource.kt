package app.legacy

import Qu.b_2
import Qu.l_2

/**
 * Implementers must provide observing and deleting; clearing has a default.
 */
interface MigrationSource {

    /**
     * Observes the legacy migration data.
     */
    fun observeMigrationData(): l_2<LegacyMigrationData>

    /**
     * Clears the migration data; completes immediately unless overridden.
     */
    fun clearMigrationData(): b_2 = b_2.l()

    /**
     * Deletes the legacy migration data.
     */
    fun deleteMigrationData(): b_2
}
