package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers are injected through this interface so each one can be swapped.
 */
interface DispatcherProvider {
    val unconfined: CoroutineDispatcher
    val main: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher
}
