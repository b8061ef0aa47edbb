/*
 * A request view model that, on demand, prepares a refresh trigger for the chatbot source on the
 * computation dispatcher and registers the subscription through addDisposable.
 */
package chatbot.ui

import app.coroutines2.DispatcherProvider
import http.PrepareHttpRequestInteractor
import app.logging3.CrashReporter
import app.navigation4.HttpRequestViewModel
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor

class ChatbotRefreshController(
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val coreSchedulers: DispatcherProvider

) : HttpRequestViewModel(prepareHttpRequestInteractor, coreSchedulers) {
    fun subscribeToRefresh() {
        addDisposable(
            triggerRefreshInteractor.prepareForTrigger(RefreshSource.CHATBOT)
                .subscribeOn(coreSchedulers.computation())
                .subscribe(
                    ::doNothing
                ) { CrashReporter.reportException(it) }
        )
    }

    private fun doNothing() {}
}
