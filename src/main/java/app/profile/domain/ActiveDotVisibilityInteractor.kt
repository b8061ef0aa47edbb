package app.profile.domain

import kotlinx.coroutines.flow.Flow

/**
 * Whether the profile tab shows its active dot (a new profile upgrade not seen yet).
 */
interface ActiveDotVisibilityInteractor {
    fun observeVisibility(): Flow<Boolean>
}
