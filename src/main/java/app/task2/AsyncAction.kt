package app.task2

import io.reactivex.rxjava3.core.Completable

interface AsyncAction {
    /**
     * Implementations hand back a Completable rather than running the action directly.
     */
    fun execute(): Completable
}
