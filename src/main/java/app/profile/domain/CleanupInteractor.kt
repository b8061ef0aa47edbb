package app.profile.domain

/**
 * Removes the stored active-dot expiry entries that are out of date.
 */
interface CleanupInteractor {
    suspend fun purgeOldEntries()
}
