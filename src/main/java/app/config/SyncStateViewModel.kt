/*
 * Exposes whether a global sync is running as LiveData, and starts pull-to-refresh syncs through
 * TriggerRefreshInteractor. The refreshing flag is plain state: PullToRefreshController sets it
 * and RefreshUiController reads it, and it is never derived from the sync stream.
 */
package app.config

import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.toLiveData
import app.common.lazyNone
import app.coroutines2.DispatcherProvider
import app.livedata.toNonNullLiveData
import app.logger.Logger2
import app.logging3.CrashReporter
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import app.sync.GlobalSyncStateProvider
import app.sync.SyncState
import viewmodel.BaseViewModel

class SyncStateViewModel(
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    getGlobalSyncStateInteractor: GlobalSyncStateProvider,
    coreSchedulers: DispatcherProvider
) : BaseViewModel() {
    private var refreshing = false

    private val syncStateLiveData by lazyNone {
        createSyncState(
            getGlobalSyncStateInteractor, coreSchedulers
        )
    }

    private fun createSyncState(
        globalSyncStateProvider: GlobalSyncStateProvider,
        coreSchedulers: DispatcherProvider
    ): LiveData<Boolean> {

        // A global state maps to true only for InProgressSyncState. A stream error turns into a
        // single false, and distinctUntilChanged drops repeated values so observers see only
        // changes.
        return (
            (
                globalSyncStateProvider.observeGlobalSyncState()
                    .map { it.global is SyncState.InProgressSyncState }
                    .onErrorReturnItem(false)
                    .subscribeOn(coreSchedulers.computation())
            ).toLiveData().toNonNullLiveData()
        ).distinctUntilChanged()
    }


    fun isRefreshing() = refreshing

    fun getSyncState() = syncStateLiveData

    fun setRefreshing(b: Boolean) {
        refreshing = b
    }

    fun refresh() {
        Logger2.log("trigger pull to refresh")
        // The subscription is kept with the view model's disposables; success is ignored and
        // errors go to CrashReporter.
        addDisposable(
            triggerRefreshInteractor.prepareForTrigger(RefreshSource.PULL_TO_REFRESH)
                .subscribe(
                    {},
                    {
                        CrashReporter.report(it)
                    }
                )
        )
    }
}
