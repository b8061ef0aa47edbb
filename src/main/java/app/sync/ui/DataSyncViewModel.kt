/*
 * Exposes the sync state, mapped to UI models, and the authentication state as LiveData, plus two
 * flags the screen reads and writes.
 */
package app.sync.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.auth.AuthStateProvider
import app.base.BaseViewModel
import app.common.lazyNone
import app.datasync2.DataSyncUiMapper
import app.livedata.map
import io.reactivex.rxjava3.core.Flowable
import app.sync.GetSyncStateInteractor

class DataSyncViewModel(
    authStateProvider: AuthStateProvider,
    getSyncStateInteractor: GetSyncStateInteractor,
    private val dataSyncStateUiMapper: DataSyncUiMapper,
) : BaseViewModel() {

    // Errors end the stream silently instead of reaching the observers
    private val syncStateLiveData =
        getSyncStateInteractor.observeAppDataSyncState().onErrorResumeWith(Flowable.empty()).toLiveData()

    private val authStateLiveData: LiveData<Boolean> by lazyNone {
        authStateProvider.isAuthenticatedFlow.toLiveData()
    }

    /**
     * uiState is a getter, so each read calls map again with the mapper on the same sync LiveData.
     */
    val uiState get() = syncStateLiveData.map(dataSyncStateUiMapper::toDataSyncUiModel)
    val authState get() = authStateLiveData

    /**
     * Both flags start false and are plain fields rather than LiveData, so changes to them are not
     * pushed to observers.
     */
    var expanded: Boolean = false
    var dismissed: Boolean = false
}
