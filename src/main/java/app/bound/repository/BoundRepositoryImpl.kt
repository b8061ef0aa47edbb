/*
 * Serves bounds from BoundCache. When the cache stream fails, for example because it is empty, the
 * first database snapshot is written into the cache and the cache is observed again. If that also
 * fails, the database stream is used directly. List failures go to the error reporter, and
 * single-bound failures are logged as not found.
 */
package app.bound.repository

import app.errorreporting.ErrorReporter
import app.logging3.AppLogger
import app.trip3.QuabeVel
import repository.TripStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer

class BoundRepositoryImpl(
  private val boundCache: BoundCache,
  private val boundDBProvider: BoundDataSource,
  private val errorReportLogger: ErrorReporter,
) : TripStore {

  override fun getBounds(): Flowable<List<QuabeVel>> {
    return boundCache.observeBounds()
      .onErrorResumeNext { observeBoundsWithFallback() }
      .doOnError { errorReportLogger.reportException(it) }
      .distinctUntilChanged()
  }

  override fun getBoundsByPnr(pnr: String): Flowable<List<QuabeVel>> = boundCache.observeBoundsByPnr(pnr)

  /**
   * Completes once the first database snapshot has been stored in the cache.
   */
  override fun refresh(): Completable = observeBoundsWithFallback().firstOrError().ignoreElement()

  override fun getBound(id: String): Flowable<QuabeVel> {
    return boundCache.observeBound(id)
      .onErrorResumeNext { observeBoundWithFallback(id) }
      .doOnError(LogBoundNotFoundError)
      .distinctUntilChanged()
  }

  override fun clearRemovable(): Completable {
    // Replaces the whole cache with the first database snapshot, so cached bounds that are not in
    // that snapshot are dropped.
    return boundDBProvider.observeBounds()
      .firstOrError()
      .flatMapCompletable { boundCache.replaceBounds(it) }
  }

  private fun observeBoundsWithFallback(): Flowable<List<QuabeVel>> {
    return boundDBProvider.observeBounds()
      .firstOrError()
      .flatMapCompletable { boundCache.replaceBounds(it) }
      .andThen(boundCache.observeBounds().onErrorResumeNext { boundDBProvider.observeBounds() })
  }

  private fun observeBoundWithFallback(id: String): Flowable<QuabeVel> {
    // Errors with NoSuchElementException when no bound has that groupCode, and getBound then logs
    // that error.
    return observeBoundsWithFallback()
      .map { bounds -> bounds.first { it.groupCode == id } }
  }

  private object LogBoundNotFoundError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
      return AppLogger.logInfo("Bound not found ${e.localizedMessage}")
    }
  }
}
