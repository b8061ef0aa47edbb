/*
 * Exposes the repository's replaying result flow, calling repository.get() on every read of state.
 */
package app.stream

import helpcenter.HelpCenterMenuModel
import kotlinx.coroutines.flow.Flow

class StreamStateProvider(
    private val repository: StreamRepository) {
    val state: Flow<Result<HelpCenterMenuModel>>
        get() = repository.get()
}
