/*
 * Turns each SyncReporter callback into a ScreenState on SyncEventBus: completions carry the
 * current time from DateProvider, and failures carry the throwable.
 */
package app.sync3

import app.boardingpass.state.ScreenState
import app.logging3.AppLogger
import app.logging3.CrashReporter
import datetime.DateProvider
import synchronization.SyncReporter

/**
 * A [SyncReporter] interface implementation.
 * It reports different sync events to the [SyncEventBus] and the loggers.
 */
class SyncEventReporter(
    private val dataSyncEventBus: SyncEventBus,
    private val currentDateTimeProvider: DateProvider,
) : SyncReporter {

    override fun onboardingCompleted() {
        dataSyncEventBus.emit(ScreenState.CalteVio.Complete(currentDateTimeProvider.getNow()))
    }

    override fun bookingCompleted(logMessage: String) {
        dataSyncEventBus.emit(ScreenState.Booking.Complete(currentDateTimeProvider.getNow()))
        // Only booking completion logs a message; onboarding completion takes no log input.
        AppLogger.logInfo(logMessage)
    }

    override fun onboardingFailed(throwable: Throwable) {
        // Each failure is emitted before it reaches CrashReporter, so listeners see the error
        // state even if reporting throws.
        dataSyncEventBus.emit(ScreenState.CalteVio.Error(throwable))
        CrashReporter.reportException(throwable)
    }

    override fun bookingFailed(throwable: Throwable) {
        dataSyncEventBus.emit(ScreenState.Booking.Error(throwable))
        CrashReporter.reportException(throwable)
    }
}
