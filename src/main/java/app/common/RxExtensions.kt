/*
 * Rx helpers. They race a Completable against a 9.5-second ANRExpectedException timer, pair
 * consecutive Flowable values, and zip a list of Singles into one list.
 */
package app.common

import com.ixlelia.lhgroupapp.foundation.error.ANRExpectedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

val Disposable?.isNullOrDisposed get() = this == null || this.isDisposed

private val ANR_TIMEOUT_MILLIS = 9500L

/**
 * ambWith keeps whichever source signals first. If the source completes or fails within the
 * timeout, the timer is dropped.
 */
fun Completable.ambWithAnrTimeout(): Completable {
    return ambWith(anrTimeout())
}

private fun anrTimeout(): Completable {
    return Single.timer(ANR_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            .map { throw ANRExpectedException() }
            .ignoreElement()
}

fun <T: Any> Flowable<T>.pairwise(): Flowable<Pair<T, T>> {
    // scan keeps at most the last two values. Emitting 1, 2, 3 gives [], [1], [1,2], [2,3], so the
    // filter lets through (1,2) and (2,3).
    return scan(emptyList<T>()) { listOfValues, currentValue ->
        (listOfValues + currentValue).takeLast(2)
    }
            .map { listOfValues -> listOfValues.takeLast(2) }
            .filter { listOfValues -> listOfValues.size == 2 }
            .map { listOfValues -> listOfValues[0] to listOfValues[1] }
}

fun <T: Any> List<Single<T>>.zipAll(): Single<List<T>> {
    // An empty list gives an empty list right away instead of being passed to zip.
    if (isEmpty()) {
        return Single.just(emptyList())
    } else {
        return Single.zip(this) { values -> values.toList() as List<T> }
    }
}
