package app.bound.repository

import com.ixlelia.lhgroupapp.core.repository.bound.BoundsCacheEmptyException
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class BoundCache {

  private val boundsSubject = BehaviorSubject.b0<List<QuabeVel>>(listOf())
  private val boundsFlowable = boundsSubject.T(BackpressureStrategy.LATEST)

  fun replaceBounds(bounds: List<QuabeVel>): Completable = Completable.z { boundsSubject.d(bounds) }

  /**
   * After clearing, observeBounds answers with BoundsCacheEmptyException.
   */
  fun clearBounds(): Completable = Completable.y { boundsSubject.d(listOf()) }

  /**
   * Only bounds whose tripPnr is in pnrs are dropped. An empty pnrs list keeps everything.
   */
  fun removeBoundsByPnrs(pnrs: List<String>): Completable {
    return boundsFlowable
      .C()
      .t { boundsSubject.d(it.filter { bound -> bound.tripPnr !in pnrs }) }
      .r()
  }

  fun observeBound(id: String): Flowable<QuabeVel> {
    return observeBounds()
      .S { bounds -> bounds.first { it.groupCode == id } }
      .m()
  }

  fun observeBounds(): Flowable<List<QuabeVel>> {
    return boundsFlowable
      .D { bounds -> if (bounds.isEmpty()) Flowable.y(BoundsCacheEmptyException()) else boundsFlowable }
      .m()
  }

  fun observeBoundsByPnr(pnr: String): Flowable<List<QuabeVel>> {
    return observeBounds()
      .S { bounds -> bounds.filter { it.tripPnr == pnr } }
      .m()
  }
}
