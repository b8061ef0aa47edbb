/*
 * Bundles five executors (computation, database, disk, network and main thread) and wraps each in
 * a coroutine dispatcher once, during construction. The primary constructor accepts any executors.
 * The no-argument constructor builds fixed pools sized at twice the processor count, a
 * single-thread database executor, and a main-thread executor that posts work to the main Looper.
 */
package app.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Global executor pools for the whole application.
 */
open class AppExecutors constructor(val computationExecutor: Executor,
                               private val dbExecutor: Executor,
                               private val diskExecutor: Executor,
                               val networkExecutor: Executor,
                               private val mainThreadExecutor: Executor,
) {

    private val computationDispatcher: CoroutineDispatcher

    private val networkDispatcher: CoroutineDispatcher

    private val mainDispatcher: CoroutineDispatcher

    private val dbDispatcher: CoroutineDispatcher

    private val diskDispatcher: CoroutineDispatcher

    /**
     * The dispatchers are created after the constructor properties are assigned, so each one is
     * backed by the executor passed in.
     */
    init {
        this.computationDispatcher = this.computationExecutor.asCoroutineDispatcher()
        this.networkDispatcher = this.networkExecutor.asCoroutineDispatcher()
        this.mainDispatcher = this.mainThreadExecutor.asCoroutineDispatcher()
        this.dbDispatcher = this.dbExecutor.asCoroutineDispatcher()
        this.diskDispatcher = this.diskExecutor.asCoroutineDispatcher()
    }

    /**
     * On a 4-core device each fixed pool gets 8 threads. The single-thread database executor runs
     * its tasks one at a time, in submission order.
     */
    constructor() : this(
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2),
            Executors.newSingleThreadExecutor(),
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2),
            Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2),
            MainThreadExecutor()
    )

    private class MainThreadExecutor : Executor {
        private val handler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Posting puts the command on the main thread's message queue, so it runs later rather
            // than inline, even when execute is called from the main thread.
            handler.post(command)
        }
    }
}
