/*
 * Contract for storing an expiration time, deleting expired entries and observing a timestamp
 * stream.
 */
package app.expiration

import kotlinx.coroutines.flow.Flow

interface ExpirationPolicy {
    suspend fun updateExpiration(currentTime: Long, expirationTime: Long)
    suspend fun deleteExpired()
    fun observeTimestamp(): Flow<Long>
}
