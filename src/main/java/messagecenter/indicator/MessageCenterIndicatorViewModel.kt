/*
 * Turns a boolean new-messages stream into LiveData that decides whether the message-center
 * indicator is shown.
 */
package messagecenter.indicator

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import app.bound.ObserveBooleanUseCase
import app.coroutines.DispatcherProvider
import app.livedata.toNonNullLiveData
import app.logging3.CrashReporter
import app.viewmodel.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged

class MessageCenterIndicatorViewModel(
    coroutineDispatcherProvider: DispatcherProvider,
    areNewMessagesAvailableInteractor: ObserveBooleanUseCase
) : BaseViewModel() {

    /**
     * Repeated values are dropped; an upstream error is reported to CrashReporter and ends the
     * flow instead of reaching observers. Collection runs on the main dispatcher.
     */
    val showMessageCenterIndicator: LiveData<Boolean> = areNewMessagesAvailableInteractor.observe()
        .distinctUntilChanged()
        .catch { CrashReporter.report(it) }
        .asLiveData(coroutineDispatcherProvider.main())
        .toNonNullLiveData()
}
