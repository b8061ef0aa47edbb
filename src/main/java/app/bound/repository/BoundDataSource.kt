package app.bound.repository

import app.bound2.BoundDao
import app.bound2.BoundMapper
import app.coroutines2.DispatcherProvider
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Flowable

class BoundDataSource(
  private val schedulers: DispatcherProvider,
  private val boundDao: BoundDao,
  private val boundDBMapper: BoundMapper,
) {

  fun observeBounds(): Flowable<List<QuabeVel>> {
    // The DAO stream gets schedulers.dbIO() before its rows are mapped to QuabeVel models.
    return boundDao.observeBounds()
      .subscribeOn(schedulers.dbIO())
      .map { boundDBMapper.toBoundModels(it) }
  }
}
