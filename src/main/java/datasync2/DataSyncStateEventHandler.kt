/*
 * Listens to the sync event bus and stores a completion timestamp for selected screen events
 * through SyncStatePersister. Nothing is stored until start() is called. start() keeps its one
 * subscription in a CompositeDisposable. persistEvent maps each event to a write, which then runs
 * on the disk IO scheduler.
 */
package datasync2

import app.sync3.SyncEventBus
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import app.logging2.ErrorReporter
import app.coroutines2.DispatcherProvider
import app.sync.SyncStatePersister
import app.sync.SyncType
import app.boardingpass.state.ScreenState

class DataSyncStateEventHandler(
  dataSyncStateEventBus: SyncEventBus,
  private val syncStatePersister: SyncStatePersister,
  private val coreSchedulers: DispatcherProvider
) {

  private val eventBus: SyncEventBus = dataSyncStateEventBus
  private val disposables = CompositeDisposable()

  fun start() {
    // flatMapCompletable runs the writes for successive events concurrently, so they may finish
    // out of order. An error from the bus or from any write is reported and ends this
    // subscription, and later events are then not stored. Calling start() again adds a second
    // subscription.
    disposables += eventBus.observe()
        .flatMapCompletable { event -> persistEvent(event).subscribeOn(coreSchedulers.diskIO()) }
        .subscribeBy(onError = ::logError)
  }

  private fun logError(it: Throwable) {
    ErrorReporter.reportException(it)
  }

  /**
   * Only completed booking, boarding pass and onboard menu events write a timestamp (the three that
   * InitialSyncStateProvider reads at the next start); every other event completes without touching storage.
   */
  private fun persistEvent(event: ScreenState): Completable {
    return when (event) {
      is ScreenState.Booking.Complete -> syncStatePersister
          .saveSyncState(SyncType.BOOKING, event.dateTime)
      is ScreenState.BoardingPass.Complete -> syncStatePersister
          .saveSyncState(SyncType.BOARDING_PASS, event.dateTime)
      is ScreenState.CalteVio.Complete -> syncStatePersister
          .saveSyncState(SyncType.ONBOARD_MENU, event.dateTime)
      else -> Completable.complete()
    }
  }
}
