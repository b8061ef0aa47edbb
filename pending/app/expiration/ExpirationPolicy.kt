package app.expiration

import ix.f

/**
 * The update and delete calls suspend, but observeTimestamp does not.
 */
interface ExpirationPolicy {
    suspend fun updateExpiration(currentTime: Long, expirationTime: Long)
    suspend fun deleteExpired()
    fun observeTimestamp(): f<Long>
}
