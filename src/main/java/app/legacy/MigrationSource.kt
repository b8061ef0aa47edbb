package app.legacy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Implementers must provide observing and deleting; clearing has a default.
 */
interface MigrationSource {

    /**
     * Observes the legacy migration data.
     */
    fun observeMigrationData(): Maybe<LegacyMigrationData>

    /**
     * Clears the migration data; completes immediately unless overridden.
     */
    fun clearMigrationData(): Completable = Completable.complete()

    /**
     * Deletes the legacy migration data.
     */
    fun deleteMigrationData(): Completable
}
