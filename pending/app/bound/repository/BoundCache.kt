package app.bound.repository

import com.ixlelia.lhgroupapp.core.repository.bound.BoundsCacheEmptyException
import app.trip3.QuabeVel
import Qu.b_2
import Qu.h_2
import pv.a_2

class BoundCache {

  private val boundsSubject = a_2.b0<List<QuabeVel>>(listOf())
  private val boundsFlowable = boundsSubject.T(Qu.a_2.LATEST)

  fun replaceBounds(bounds: List<QuabeVel>): b_2 = b_2.z { boundsSubject.d(bounds) }

  /**
   * After clearing, observeBounds answers with BoundsCacheEmptyException.
   */
  fun clearBounds(): b_2 = b_2.y { boundsSubject.d(listOf()) }

  /**
   * Only bounds whose tripPnr is in pnrs are dropped. An empty pnrs list keeps everything.
   */
  fun removeBoundsByPnrs(pnrs: List<String>): b_2 {
    return boundsFlowable
      .C()
      .t { boundsSubject.d(it.filter { bound -> bound.tripPnr !in pnrs }) }
      .r()
  }

  fun observeBound(id: String): h_2<QuabeVel> {
    return observeBounds()
      .S { bounds -> bounds.first { it.groupCode == id } }
      .m()
  }

  fun observeBounds(): h_2<List<QuabeVel>> {
    return boundsFlowable
      .D { bounds -> if (bounds.isEmpty()) h_2.y(BoundsCacheEmptyException()) else boundsFlowable }
      .m()
  }

  fun observeBoundsByPnr(pnr: String): h_2<List<QuabeVel>> {
    return observeBounds()
      .S { bounds -> bounds.filter { it.tripPnr == pnr } }
      .m()
  }
}
