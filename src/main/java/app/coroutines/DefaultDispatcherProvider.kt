/*
 * Backs DispatcherProvider's properties with the standard kotlinx.coroutines dispatchers: Main,
 * Default and Unconfined, each read once at construction and returned by the getters.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val defaultPoolDispatcher = Dispatchers.Default
    private val unconfinedDispatcher = Dispatchers.Unconfined

    override val unconfined
        get() = unconfinedDispatcher
    override val main
        get() = mainDispatcher

    override val defaultDispatcher
        get() = defaultPoolDispatcher
}
