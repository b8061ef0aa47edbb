package app.profile.domain

/**
 * Clears the profile tab's active dot once the profile has been opened.
 */
interface RefreshInteractor {
    suspend fun refresh()
}
