/*
 * Stores one DateTime per SyncType in DataSyncStateStore, keyed by the enum constant's name.
 * clear() resets every type to a fixed epoch value.
 */
package datasync2

import app.common.EpochHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTime
import app.datasync5.DataSyncStateStore
import app.coroutines2.DispatcherProvider
import app.sync.SyncStatePersister
import app.sync.SyncType

class SyncStatePreferencesPersister(
  dataSyncStatePreferences: DataSyncStateStore,
  private val coreSchedulers: DispatcherProvider
) : SyncStatePersister {

  private val preferences: DataSyncStateStore = dataSyncStatePreferences

  /**
   * Renaming a SyncType constant changes its key, so a value saved under the old name is no longer
   * read.
   */
  override fun saveSyncState(type: SyncType, dateTime: DateTime): Completable =
      preferences.saveDateTime(type.name, dateTime)

  override fun observeSyncState(type: SyncType): Single<DateTime> {
    // Only the first stored value is taken; if the store's stream ends without one, the Single
    // fails.
    return preferences.observeDateTime(type.name).firstOrError().subscribeOn(coreSchedulers.diskIO())
  }

  /**
   * Write failures are dropped, so clear() completes even when some types were not reset.
   */
  override fun clear(): Completable = Observable
      .fromIterable(SyncType.values().asList())
      .flatMapCompletable { axisType -> saveSyncState(axisType, EpochHolder.Epoch) }
      .onErrorComplete()
}
