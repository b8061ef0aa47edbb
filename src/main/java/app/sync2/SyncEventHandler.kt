/*
 * Connects the sync event stream to the work scheduler. Each received event is logged and
 * dispatched to a schedule call or a cancel call. The subscription is kept in a composite
 * container owned by this class.
 */
package app.sync2

import app.coroutines2.DispatcherProvider
import app.logging.Logger2
import app.logging2.ErrorReporter
import id.TimeInterval
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign

class SyncEventHandler(
    private val dataSynchronizationWorkScheduler: DataSynchronizationWorkScheduler,
    private val coreSchedulers: DispatcherProvider,
    private val getScheduledWorkEventsInteractor: SyncEventSource
) {
    private val disposables = CompositeDisposable()

    private fun cancelWork() {
        dataSynchronizationWorkScheduler.cancelWork()
    }

    private fun scheduleWork(repeatInterval: TimeInterval) {
        dataSynchronizationWorkScheduler.scheduleWork(repeatInterval)
    }

    fun subscribe() {
        // The source is subscribed on the disk IO scheduler. Each call adds another independent
        // subscription, so calling it twice runs every schedule or cancel twice. After an error Rx
        // ends the stream, and no further events are handled unless subscribe is called again.
        val disposable = getScheduledWorkEventsInteractor.observeSyncEvents()
            .subscribeOn(coreSchedulers.diskIO())
            .subscribe(
                { event ->
                    Logger2.log("Received scheduled work event : $event")
                    when (event) {
                        is SyncWorkEvent.ScheduleWork -> scheduleWork(event.repeatInterval)
                        SyncWorkEvent.CancelWork -> cancelWork()
                    }
                },
                { throwable ->
                    ErrorReporter.instance.reportException(throwable)
                }
            )
        disposables.plusAssign(disposable)
    }
}
