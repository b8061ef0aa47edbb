/*
 * Turns start and stop requests into one serialized command stream that drives a full or partial
 * data refresh. Commands pass a gate that sees the current syncing flag, then switchMapCompletable
 * runs only the latest one and disposes whatever was running before. A refresh sets the flag and
 * emits Idle, reads the first auth state, notifies start listeners, runs the synchronization
 * steps, publishes Success or Error to the results subject, notifies stop listeners, and finally
 * clears the flag and emits Dismissed. Most failures are swallowed per command so the stream stays
 * alive.
 */
package app.datasync3

import app.auth.AuthStateProvider
import app.boardingpass.state.ScreenState
import app.coroutines2.DispatcherProvider
import app.journey2.CommandResolver
import app.journey2.JourneyCommand
import app.log.Logger2
import app.logging2.ErrorReporter
import app.sync3.SyncEventBus
import auth.session.LoginType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Data synchronizer, converts update [JourneyCommand]s into meaningful updates of the application data.
 *
 * The process of synchronization covers everything between data fetching from data repository and displaying it to the
 * customers. This class is responsible for cancelation, stopping and starting of the synchronization process.
 */
class DataSynchronizer(
    private val authStateProvider: AuthStateProvider,
    private val schedulers: DispatcherProvider,
    private val dataSynchronizationLifecycleEventNotifier: DataSyncLifecycleNotifier,
    private val dataSyncEventBus: SyncEventBus,
    private val dataSynchronizationSteps: DataSynchronizationSteps,
    private val commandExecutionChecker: CommandResolver
) {
    /**
     * Written by markSyncStarted and markSyncStopped and read by the gate before each command; it
     * is atomic because these can run on different scheduler threads.
     */
    private var syncing: AtomicBoolean = AtomicBoolean(false)
    /**
     * The public request methods may be called from any thread; toSerialized stops concurrent
     * onNext calls from overlapping.
     */
    private val commands: Subject<JourneyCommand> = PublishSubject.create<JourneyCommand>().toSerialized()
    /**
     * A PublishSubject does not replay, so a subscriber only sees results emitted after it
     * subscribes.
     */
    private val results: Subject<SyncResult> = PublishSubject.create<SyncResult>().toSerialized()
    private val subscription: Disposable

    init {
        // This single subscription lives as long as the instance. Commands sent before it exists
        // are not possible, since it is created in init.
        subscription = commands
            .observeOn(schedulers.dbIO())
            .filterAllowedCommands()
            .switchToLatestCommand()
            .doOnTerminate { logTerminated() }
            .subscribe({}) { throwable ->
                ErrorReporter.instance.reportException(throwable)
                // This path runs only if the pipeline itself fails, because each command's errors
                // are already swallowed in switchToLatestCommand.
                emitError(throwable)
            }
    }

    /**
     * Requests a hard sync (full, versus update).
     */
    fun requestHardSync() {
        commands.onNext(JourneyCommand.HardStart)
    }

    /**
     * Requests a soft sync (update, versus full).
     */
    fun requestSoftSync() {
        commands.onNext(JourneyCommand.SoftStart)
    }

    /**
     * Requests synchronization to stop (cancel).
     */
    fun requestStop() {
        commands.onNext(JourneyCommand.Stop)
    }

    /**
     * Observes sync results.
     */
    fun observeResults(): Observable<SyncResult> {
        // Logging is attached per subscriber, so each result is logged once for every active
        // observer.
        return results.doOnNext(SyncResultLogger).subscribeOn(schedulers.io())
    }

    /**
     * resolve returns a Maybe: an empty result drops the command, and a value is passed on. For
     * example, a HardStart arriving while syncing is true is forwarded only if resolve(HardStart,
     * true) emits.
     */
    private fun Observable<JourneyCommand>.filterAllowedCommands() = flatMapMaybe { command ->
        commandExecutionChecker.resolve(command, syncing.get())
    }

    /**
     * Each new command disposes the Completable of the previous one, so a Stop arriving
     * mid-refresh cancels that refresh. onErrorComplete keeps one failed command from ending the
     * whole pipeline.
     */
    private fun Observable<JourneyCommand>.switchToLatestCommand(): Completable =
        switchMapCompletable { command -> handleCommand(command).onErrorComplete() }

    private fun handleCommand(command: JourneyCommand): Completable = when (command) {
        JourneyCommand.Stop -> abortSync()
        JourneyCommand.SoftStart -> runRefresh(RefreshType.SOFT)
        JourneyCommand.HardStart -> runRefresh(RefreshType.HARD)
    }

    /**
     * Only the first emitted auth state is used. If the flow completes without emitting, the Maybe
     * is empty and flatMapCompletable completes without synchronizing or notifying listeners.
     */
    private fun firstAuthState(): Maybe<LoginType> = authStateProvider.authStateFlow.firstElement()

    private fun syncForAuthState(type: RefreshType): Completable =
        firstAuthState().flatMapCompletable { notifyStartListeners().andThen(syncWithSteps(it, type)) }

    /**
     * Stopping does nothing beyond clearing the flag and emitting Dismissed; the actual
     * cancellation comes from switchMapCompletable disposing the previous command.
     */
    private fun abortSync(): Completable = Completable.fromAction { markSyncStopped() }

    /**
     * The flag is set before the refresh is subscribed, and doOnTerminate clears it when the
     * refresh completes or fails. It does not run when the refresh is disposed by a newer command.
     */
    private fun runRefresh(refreshType: RefreshType): Completable =
        Completable.fromAction { markSyncStarted() }.andThen(syncForAuthState(refreshType).doOnTerminate { markSyncStopped() })

    /**
     * reportErrors publishes Success or Error first. onErrorComplete then turns a failure into
     * completion, so stop listeners are notified after both a successful and a failed
     * synchronization.
     */
    private fun syncWithSteps(authState: LoginType, type: RefreshType): Completable =
        dataSynchronizationSteps.synchronize(authState, type).reportErrors().onErrorComplete().andThen(notifyStopListeners())

    /**
     * A failure to notify start listeners is swallowed, so synchronization still proceeds.
     */
    private fun notifyStartListeners(): Completable =
        dataSynchronizationLifecycleEventNotifier.notifyStartListeners().onErrorComplete()

    /**
     * Success is published only when the steps complete. An error is both reported and published
     * before it is swallowed by the caller.
     */
    private fun Completable.reportErrors(): Completable = doOnComplete { publishSuccess() }.doOnError { throwable ->
        ErrorReporter.instance.reportException(throwable)
        emitError(throwable)
    }

    /**
     * A failure to notify stop listeners is swallowed so the refresh still ends normally.
     */
    private fun notifyStopListeners(): Completable =
        dataSynchronizationLifecycleEventNotifier.notifyStopListeners().onErrorComplete()

    private fun markSyncStarted() {
        syncing.set(true)
        // The bus receives Idle on every refresh start.
        dataSyncEventBus.emit(ScreenState.Idle)
    }

    private fun markSyncStopped() {
        syncing.set(false)
        // The bus receives Dismissed after each finished refresh and on every Stop command.
        dataSyncEventBus.emit(ScreenState.Dismissed)
    }

    private fun logTerminated() {
        // A synthetic exception is reported so that the command pipeline ending, whether it
        // completes or fails, shows up in error reporting.
        ErrorReporter.instance.reportException(RuntimeException("Data synchronization terminated!"))
    }

    private fun emitError(throwable: Throwable) {
        results.onNext(SyncResult.Error(throwable))
    }

    private fun publishSuccess() {
        results.onNext(SyncResult.Success)
    }

    /**
     * Result of the current data synchronization process.
     */
    sealed class SyncResult {
        /**
         * Occurs when the synchronization fails with an error.
         */
        data class Error(val throwable: Throwable) : SyncResult()

        /**
         * Occurs when the process terminates successfully (no errors are thrown from the reactive stream).
         */
        object Success : SyncResult()
    }

    /**
     * Logs each result through its toString: Error shows the data-class form with the throwable,
     * while Success uses the object's default toString.
     */
    private object SyncResultLogger : Consumer<SyncResult> {
        override fun accept(result: SyncResult) {
            Logger2.log("Sync result: $result")
        }
    }
}
