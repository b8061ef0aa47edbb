package app.coroutines2

import io.reactivex.rxjava3.core.Scheduler

/**
 * Callers ask by purpose, so implementations decide which Scheduler each gets.
 */
interface DispatcherProvider {
    fun dbIO(): Scheduler
    fun computation(): Scheduler
    fun networkIO(): Scheduler
    fun diskIO(): Scheduler
    fun mainThread(): Scheduler

    /** The general IO scheduler: the one bound as "IO", which dbIO returns. */
    fun io(): Scheduler = dbIO()
}
