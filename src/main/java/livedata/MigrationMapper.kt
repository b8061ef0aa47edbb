package livedata

import androidx.lifecycle.LiveData

/** The legacy login's migration result: whether it was taken over, once known (nulls dropped). */
object MigrationMapper {
    fun map(migration: LiveData<Boolean?>): LiveData<Boolean> = migration.nonNull()
}
