/*
 * Exposes the repository's flow that signals whether new messages exist, for callers to collect.
 */
package app.bound

import app.messagecenter.MessageCenterRepository
import kotlinx.coroutines.flow.Flow

class ObserveBooleanUseCase(
    private val repository: MessageCenterRepository
) {
    fun observe(): Flow<Boolean> = repository.observeHasNewMessages()
}
