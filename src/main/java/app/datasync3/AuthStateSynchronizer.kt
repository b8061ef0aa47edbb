/*
 * Turns auth transitions and explicit refresh requests into calls on a lazily resolved
 * DataSynchronizer. After start, login and added-PNR events request a hard sync and logout
 * requests a stop. observeSynchronization instead issues a sync request and waits for the
 * synchronizer to report its result.
 */
package app.datasync3

import app.auth.AuthEvent
import app.auth.AuthTransitionMapper
import app.datasync3.DataSynchronizer.SyncResult
import app.logging2.ErrorReporter
import dagger.Lazy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter

class AuthStateSynchronizer(
    private val authStateChangeProvider: AuthTransitionMapper,
    private val dataSynchronizationLazy: Lazy<DataSynchronizer>,
) {
    /**
     * Resolved through the dagger Lazy at first use, not at construction.
     */
    private val dataSynchronization: DataSynchronizer get() = dataSynchronizationLazy.get()

    fun start() {
        // onErrorComplete on each event keeps one failed sync from ending the transition stream;
        // synchronizeForAuthStateChange has already reported the error.
        observeAuthStateChanges()
            .flatMapCompletable { authStateChange ->
                synchronizeForAuthStateChange(authStateChange).onErrorComplete()
            }
            .subscribe(
                { noOp() },
                { ErrorReporter.instance.reportException(it) }
            )
    }

    private fun observeAuthStateChanges() = authStateChangeProvider.observeTransitions()

    private fun synchronizeForAuthStateChange(authStateChange: AuthEvent) =
        when (authStateChange) {
            AuthEvent.LOGGED_IN, AuthEvent.NEXT_PNR_ADDED -> synchronizeOnLogin()
            AuthEvent.LOGGED_OUT -> synchronizeOnLogout()
        }.doOnError {
            ErrorReporter.instance.reportException(it)
        }

    private fun noOp() { /* Do nothing */ }

    /**
     * Each subscription issues a new request and completes on the next Success result. It fails
     * with the error from the next Error result or from the results stream.
     */
    fun observeSynchronization(type: RefreshType): Completable =
        Completable.create { emitter -> emitWithSynchronization(type, emitter) }
            .doOnError { ErrorReporter.instance.reportException(it) }

    private fun emitWithSynchronization(type: RefreshType, emitter: CompletableEmitter) {
        if (!emitter.isDisposed) {
            // The results subscription is made before runSynchronization so that a result emitted
            // during the request is not missed. setDisposable ties it to this Completable, so it
            // is disposed on termination or disposal.
            emitter.setDisposable(
                dataSynchronization.observeResults().subscribe(
                    { syncResult ->
                        when (syncResult) {
                            is SyncResult.Success -> { emitComplete(emitter) }
                            is SyncResult.Error -> { emitError(emitter, syncResult.throwable) }
                        }
                    },
                    { throwable -> emitError(emitter, throwable) }
                )
            )
            runSynchronization(type)
        }
    }

    private fun emitError(emitter: CompletableEmitter, throwable: Throwable) = emitter.onError(throwable)

    private fun emitComplete(emitter: CompletableEmitter) = emitter.onComplete()

    private fun synchronizeOnLogin() = Completable.fromCallable(::runLoginSynchronization)

    private fun runLoginSynchronization() {
        dataSynchronization.requestHardSync()
    }

    private fun synchronizeOnLogout() = Completable.fromCallable(::runLogoutSynchronization)

    private fun runLogoutSynchronization() {
        dataSynchronization.requestStop()
    }

    private fun runSynchronization(syncType: RefreshType): Unit = when (syncType) {
        RefreshType.SOFT -> dataSynchronization.requestSoftSync()
        RefreshType.HARD -> dataSynchronization.requestHardSync()
    }
}
