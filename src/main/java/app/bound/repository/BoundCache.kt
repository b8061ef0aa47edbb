/*
 * Holds the latest bound list in memory in a BehaviorSubject that starts as an empty list. Writers
 * push a whole new list, and readers get a Flowable that keeps only the newest value under
 * backpressure. Readers see an empty list as a BoundsCacheEmptyException error, which ends their
 * stream.
 */
package app.bound.repository

import com.ixlelia.lhgroupapp.core.repository.bound.BoundsCacheEmptyException
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class BoundCache {

  private val boundsSubject = BehaviorSubject.createDefault<List<QuabeVel>>(listOf())
  private val boundsFlowable = boundsSubject.toFlowable(BackpressureStrategy.LATEST)

  fun replaceBounds(bounds: List<QuabeVel>): Completable = Completable.fromCallable { boundsSubject.onNext(bounds) }

  fun clearBounds(): Completable = Completable.fromAction { boundsSubject.onNext(listOf()) }

  /**
   * Reads the current list once, drops bounds whose tripPnr is in pnrs, and pushes the rest.
   * Removing every bound leaves the cache empty, so observers then get the error.
   */
  fun removeBoundsByPnrs(pnrs: List<String>): Completable {
    return boundsFlowable
      .firstOrError()
      .map { boundsSubject.onNext(it.filter { bound -> bound.tripPnr !in pnrs }) }
      .ignoreElement()
  }

  fun observeBound(id: String): Flowable<QuabeVel> {
    // first throws NoSuchElementException when no bound has that groupCode, and that error ends
    // the stream.
    return observeBounds()
      .map { bounds -> bounds.first { it.groupCode == id } }
      .distinctUntilChanged()
  }

  fun observeBounds(): Flowable<List<QuabeVel>> {
    return boundsFlowable
      .flatMap { bounds -> if (bounds.isEmpty()) Flowable.error(BoundsCacheEmptyException()) else Flowable.just(bounds) }
      .distinctUntilChanged()
  }

  fun observeBoundsByPnr(pnr: String): Flowable<List<QuabeVel>> {
    return observeBounds()
      .map { bounds -> bounds.filter { it.tripPnr == pnr } }
      .distinctUntilChanged()
  }
}
