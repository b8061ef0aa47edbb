/*
 * Adds a refresh trigger to the shared HTTP-request view model.
 */
package seldeza

import http.PrepareHttpRequestInteractor
import app.logging3.CrashReporter
import refresh.RefreshSource
import refresh.TriggerRefreshInteractor
import app.coroutines2.DispatcherProvider
import app.navigation4.HttpRequestViewModel

class SeldeZaViewModel(
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val coreSchedulers: DispatcherProvider
) : HttpRequestViewModel(prepareHttpRequestInteractor, coreSchedulers) {

    /**
     * Prepares a refresh tagged CASH_UPGRADE on the computation scheduler. Success is ignored,
     * errors go to CrashReporter, and the subscription is kept through addDisposable.
     */
    fun triggerRefresh() {
        addDisposable(triggerRefreshInteractor.prepareForTrigger(RefreshSource.CASH_UPGRADE)
            .subscribeOn(coreSchedulers.computation())
            .subscribe({ }, { CrashReporter.reportException(it) }))
    }
}
