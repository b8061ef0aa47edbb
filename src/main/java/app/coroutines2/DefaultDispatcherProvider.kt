/*
 * Hands back the Schedulers it was constructed with, one per purpose, with no logic of its own. It
 * is open, so a subclass can override single getters. Because io() defaults to dbIO(), that
 * scheduler also serves general IO.
 */
package app.coroutines2

import io.reactivex.rxjava3.core.Scheduler

open class DefaultDispatcherProvider(
    private val computation: Scheduler,
    private val dbIO: Scheduler,
    private val diskIO: Scheduler,
    private val networkIO: Scheduler,
    private val mainThread: Scheduler,
) : DispatcherProvider {

    override fun dbIO(): Scheduler {
        return dbIO
    }

    override fun computation(): Scheduler {
        return computation
    }

    override fun networkIO(): Scheduler {
        return networkIO
    }

    override fun diskIO(): Scheduler {
        return diskIO
    }

    override fun mainThread(): Scheduler {
        return mainThread
    }
}
