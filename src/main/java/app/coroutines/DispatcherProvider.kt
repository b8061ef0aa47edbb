package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Dispatchers are injected through this interface so each one can be swapped.
 */
interface DispatcherProvider {
    val unconfined: CoroutineDispatcher
    val main: CoroutineDispatcher
    val defaultDispatcher: CoroutineDispatcher

    /* The same three dispatchers for callers that ask for them as calls. */
    fun unconfined(): CoroutineDispatcher = unconfined
    fun main(): CoroutineDispatcher = main
    fun defaultDispatcher(): CoroutineDispatcher = defaultDispatcher

    /** The dispatcher for blocking work. */
    fun io(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    fun default(): CoroutineDispatcher = defaultDispatcher
}
