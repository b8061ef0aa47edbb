/*
 * Handles DataStore corruption by rethrowing the exception unchanged, so the failure reaches the
 * caller of the store.
 */
package app.datastore.corruption

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

internal class RethrowingCorruptionHandler<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
