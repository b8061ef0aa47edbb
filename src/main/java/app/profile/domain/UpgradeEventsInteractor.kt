package app.profile.domain

import kotlinx.coroutines.flow.Flow

/**
 * Emits on every profile upgrade that should light the profile tab's active dot.
 */
interface UpgradeEventsInteractor {
    fun observe(): Flow<Any>
}
