package app.bound.repository

import app.errorreporting.ErrorReporter
import app.logging3.AppLogger
import app.trip3.QuabeVel
import repository.TripStore
import Qu.b_2
import Qu.h_2
import Uu.e_2

class BoundRepositoryImpl(
  private val boundCache: BoundCache,
  private val boundDBProvider: BoundDataSource,
  private val errorReportLogger: ErrorReporter,
) : TripStore {

  override fun observeBounds(): h_2<List<QuabeVel>> {
    return boundCache.observeBounds()
      .c0 { observeBoundsWithFallback() }
      .r { errorReportLogger.reportException(it) }
      .m()
  }

  override fun observeBoundsByPnr(pnr: String): h_2<List<QuabeVel>> = boundCache.observeBoundsByPnr(pnr)

  /**
   * A refresh goes through the same path as the fallback, so it rewrites the cache from the
   * database.
   */
  override fun refreshBounds(): b_2 = observeBoundsWithFallback().C().r()

  override fun observeBound(id: String): h_2<QuabeVel> {
    return boundCache.observeBound(id)
      .c0 { observeBoundWithFallback(id) }
      .r(LogBoundNotFoundError)
      .m()
  }

  override fun persistBounds(): b_2 {
    return boundDBProvider.observeBounds()
      .C()
      .n { boundCache.replaceBounds(it) }
  }

  private fun observeBoundsWithFallback(): h_2<List<QuabeVel>> {
    return boundDBProvider.observeBounds()
      .C()
      .n { boundCache.replaceBounds(it) }
      .g(boundCache.observeBounds().c0 { boundDBProvider.observeBounds() })
  }

  private fun observeBoundWithFallback(id: String): h_2<QuabeVel> {
    return observeBoundsWithFallback()
      .S { bounds -> bounds.first { it.groupCode == id } }
  }

  /**
   * Missing-bound failures are only logged at info level, unlike observeBounds, which sends them
   * to errorReportLogger.
   */
  private object LogBoundNotFoundError : e_2<Throwable> {
    override fun accept(e: Throwable) {
      return AppLogger.logInfo("Bound not found ${e.localizedMessage}")
    }
  }
}
