package app.coroutines

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.awaitSingleOrNull
import kotlinx.coroutines.rx3.await as awaitCompletion

/* Suspending reads of Rx sources under the names callers import from this package. */

/** Suspends until the completable completes (or throws its error). */
suspend fun Completable.await() = awaitCompletion()

/** The flowable's first value. */
suspend fun <T : Any> Flowable<T>.await(): T = awaitFirst()

/** The maybe's value, or null when it completes empty. */
suspend fun <T : Any> Maybe<T>.awaitSingleNullable(): T? = awaitSingleOrNull()
