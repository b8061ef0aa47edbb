package app.legacy

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

class EmptyMigrationSource : MigrationSource {

    override fun observeMigrationData(): Maybe<LegacyMigrationData> {
        return Maybe.empty()
    }

    /**
     * Returns the same Completable.complete() value as the default clearMigrationData.
     */
    override fun deleteMigrationData(): Completable {
        return Completable.complete()
    }
}
