/*
 * Gives StateStoreBase the sync-specific pieces it needs. InitialSyncStateProvider supplies the
 * stored timestamps as the loaded state, the sync event bus is the event stream, and ScreenReducer
 * folds events into the state. After each reduced state, the store maps it to a global SyncState
 * and passes error states to the error tracker.
 */
package datasync2

import app.error.akamai.AkamaiErrorHandler
import app.sync3.SyncEventBus
import java.io.IOException
import app.reducer.ScreenReducer
import app.coroutines2.DispatcherProvider
import boardingpass.state.BoardingPassStore
import app.sync.AppDataSyncState
import app.sync.GlobalSyncStateMapper
import app.sync.SyncState
import app.boardingpass.state.ScreenState

class GlobalSyncStateStore(
  dataSyncStateReducer: ScreenReducer,
  initialAppDataSyncStateProvider: InitialSyncStateProvider,
  dataSyncEvents: SyncEventBus,
  syncStateToGlobalSyncStateMapper: GlobalSyncStateMapper,
  globalErrorStateTracker: AkamaiErrorHandler,
  coreSchedulers: DispatcherProvider
) : StateStoreBase<AppDataSyncState, ScreenState>(coreSchedulers), BoardingPassStore {

  override val initialState: AppDataSyncState

  private val reducer = dataSyncStateReducer
  private val initialStateProvider = initialAppDataSyncStateProvider
  private val eventSource = dataSyncEvents
  private val stateMapper = syncStateToGlobalSyncStateMapper
  private val errorTracker = globalErrorStateTracker

  init {
    // AppDataSyncState.default is also the value that clear() in StateStoreBase writes and
    // publishes; the stored timestamps are not restored.
    initialState = AppDataSyncState.default
  }

  public override fun createStateSource() = initialStateProvider.observeState()

  public override fun events() = eventSource.observe()

  public override fun reduce(oldState: AppDataSyncState, event: ScreenState) =
      reducer.invoke(oldState, event)

  @Throws(IOException::class)
  override fun onNewState(state: AppDataSyncState) {
    val globalSyncState = stateMapper.toGlobalSyncState(state)
    // Other global states are ignored. This runs on the computation scheduler for every reduced
    // state, and a thrown exception ends the shared state stream.
    if (globalSyncState is SyncState.ErrorSyncState) {
      errorTracker.handleError(globalSyncState)
    }
  }
}
