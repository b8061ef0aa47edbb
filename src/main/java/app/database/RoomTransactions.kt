/*
 * Wraps a Room transaction in a deferred Completable. Nothing runs until it is subscribed, and the
 * subscribing thread then blocks while the caller's Completable is awaited inside
 * runInTransaction.
 */
package app.database

import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.Callable

/**
 * Runs the completable returned by [completableFunction] to completion inside a database transaction.
 */
fun AppDatabase.inTransaction(completableFunction: () -> Completable): Completable =
    Completable.fromCallable { runInTransaction(this, completableFunction) }

private fun runInTransaction(database: AppDatabase, completableFunction: () -> Completable): Any =
    database.runInTransaction(Callable { invokeAndComplete(completableFunction) })

/**
 * If the Completable fails, blockingAwait throws here, which ends the transaction without
 * committing and fails the outer Completable.
 */
private fun invokeAndComplete(completableFunction: () -> Completable) {
    completableFunction().blockingAwait()
}
