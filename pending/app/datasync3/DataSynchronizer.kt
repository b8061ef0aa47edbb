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
     * Read by the command filter to decide whether a command may run; only markSyncStarted and
     * markSyncStopped change it.
     */
    private var syncing: AtomicBoolean = AtomicBoolean(false)
    private val commands: pv.d_2<JourneyCommand> = pv.b_2.a0<JourneyCommand>().Y()
    private val results: pv.d_2<SyncResult> = pv.b_2.a0<SyncResult>().Y()
    private val subscription: Ru.c_2

    init {
        // Built once for the life of the object. Errors that reach this subscription are reported
        // and also pushed to observers as SyncResult.Error.
        subscription = commands
            .H(schedulers.dbIO())
            .filterAllowedCommands()
            .switchToLatestCommand()
            .w { logTerminated() }
            .J({}) { throwable ->
                ErrorReporter.instance.reportException(throwable)
                emitError(throwable)
            }
    }

    /**
     * Requests a hard sync (full, versus update).
     */
    fun requestHardSync() {
        // Every request goes through the same command stream, so all three are filtered against
        // the current syncing state.
        commands.d(JourneyCommand.HardStartCommand)
    }

    /**
     * Requests a soft sync (update, versus full).
     */
    fun requestSoftSync() {
        commands.d(JourneyCommand.SoftStartCommand)
    }

    /**
     * Requests synchronization to stop (cancel).
     */
    fun requestStop() {
        commands.d(JourneyCommand.StopCommand)
    }

    /**
     * Observes sync results.
     */
    fun observeResults(): Qu.o_2<SyncResult> {
        // Every result is logged before it reaches the caller.
        return results.m(SyncResultLogger).R(schedulers.io())
    }

    /**
     * Passes each command with the syncing value at that moment, so the same command can be
     * accepted or dropped depending on whether a sync is running.
     */
    private fun Qu.o_2<JourneyCommand>.filterAllowedCommands() = y { command ->
        commandExecutionChecker.resolve(command, syncing.get())
    }

    private fun Qu.o_2<JourneyCommand>.switchToLatestCommand(): Qu.b_2 =
        S { command -> handleCommand(command).E() }

    private fun handleCommand(command: JourneyCommand): Qu.b_2 = when (command) {
        JourneyCommand.StopCommand -> abortSync()
        JourneyCommand.SoftStartCommand -> runRefresh(RefreshType.SOFT)
        JourneyCommand.HardStartCommand -> runRefresh(RefreshType.HARD)
    }

    private fun firstAuthState(): Qu.l_2<LoginType> = authStateProvider.getAuthStateFlow().B()

    private fun syncForAuthState(type: RefreshType): Qu.b_2 =
        firstAuthState().i { notifyStartListeners().f(syncWithSteps(it, type)) }

    private fun abortSync(): Qu.b_2 = Qu.b_2.y { markSyncStopped() }

    /**
     * syncing is set and Idle posted before the auth state is read. markSyncStopped is attached to
     * the whole sync chain so syncing goes back to false.
     */
    private fun runRefresh(refreshType: RefreshType): Qu.b_2 =
        Qu.b_2.y { markSyncStarted() }.f(syncForAuthState(refreshType).w { markSyncStopped() })

    /**
     * Step errors are reported and emitted here, and stop listeners are notified after the steps.
     */
    private fun syncWithSteps(authState: LoginType, type: RefreshType): Qu.b_2 =
        dataSynchronizationSteps.synchronize(authState, type).reportErrors().E().f(notifyStopListeners())

    private fun notifyStartListeners(): Qu.b_2 =
        dataSynchronizationLifecycleEventNotifier.notifyStartListeners().E()

    /**
     * A clean finish publishes Success. A failure is sent to ErrorReporter and emitted as
     * SyncResult.Error.
     */
    private fun Qu.b_2.reportErrors(): Qu.b_2 = s { publishSuccess() }.t { throwable ->
        ErrorReporter.instance.reportException(throwable)
        emitError(throwable)
    }

    private fun notifyStopListeners(): Qu.b_2 =
        dataSynchronizationLifecycleEventNotifier.notifyStopListeners().E()

    private fun markSyncStarted() {
        syncing.set(true)
        dataSyncEventBus.post(ScreenState.Idle)
    }

    private fun markSyncStopped() {
        syncing.set(false)
        dataSyncEventBus.post(ScreenState.Dismissed)
    }

    private fun logTerminated() {
        // Reported as an exception so the end of the command stream is visible in error reports.
        ErrorReporter.instance.reportException(RuntimeException("Data synchronization terminated!"))
    }

    private fun emitError(throwable: Throwable) {
        results.d(SyncResult.Error(throwable))
    }

    private fun publishSuccess() {
        results.d(SyncResult.Success)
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

    private object SyncResultLogger : Uu.e_2<SyncResult> {
        override fun accept(result: SyncResult) {
            Logger2.log("Sync result: $result")
        }
    }
}
