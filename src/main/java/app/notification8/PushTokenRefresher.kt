/*
 * Reacts to a new push token by storing it and preparing a data refresh with source
 * PUSH_TOKEN_UPDATE. Both run as one merged Completable, and the previous run is disposed before a
 * new one starts.
 */
package app.notification8

import app.coroutines2.DispatcherProvider
import app.logging2.ErrorReporter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import refresh.RefreshSource
import refresh.TriggerRefreshInteractor

class PushTokenRefresher(
    private val storePushTokenInteractor: StorePushTokenInteractor,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val coreSchedulers: DispatcherProvider
) {

    private var refreshDisposable: Disposable? = null

    fun refresh(token: String) {
        // Disposing first means a second token arriving quickly cancels the work still pending for
        // the first.
        refreshDisposable?.dispose()

        // mergeArrayDelayError subscribes to both sources at once and holds back errors until both
        // finish, so a failed store does not cancel the refresh, or the reverse. Only storing is
        // moved to the dbIO scheduler.
        val completable = Completable.mergeArrayDelayError(
            storePushTokenInteractor.storePushToken(token)
                .subscribeOn(coreSchedulers.dbIO()),
            createTriggerRefresh()
        )

        // Errors from either source are passed to ErrorReporter.reportError.
        refreshDisposable = completable.subscribeBy(
            onError = ErrorReporter::reportError
        )
    }

    private fun createTriggerRefresh(): Completable {
        return triggerRefreshInteractor.prepareForTrigger(RefreshSource.PUSH_TOKEN_UPDATE)
    }
}
