/*
 * Fans synchronization start and stop signals out to every registered AutoLogoutPort listener.
 * Both notify methods turn the listener set into one Completable and subscribe on the computation
 * scheduler. Each listener's Completable has its errors swallowed, so one failing listener cannot
 * stop the others or fail the combined result.
 */
package app.datasync3

import app.coroutines2.DispatcherProvider
import app.syncapi.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

/**
 * Responsible for providing appropriate lifecycle events notifications to components that need them.
 */
class DataSyncLifecycleNotifier(private val listenerProviders: Set<@JvmSuppressWildcards AutoLogoutPort>,
                                      private val schedulers: DispatcherProvider
) {

    fun notifyStartListeners(): Completable =
        Observable.fromIterable(listenerProviders).flatMapCompletable(StartListenerMapper).subscribeOn(schedulers.computation())

    fun notifyStopListeners(): Completable =
        Observable.fromIterable(listenerProviders).flatMapCompletable(StopListenerMapper).subscribeOn(schedulers.computation())

    private object StartListenerMapper : Function<AutoLogoutPort, CompletableSource> {
        // The start signal is each listener's completeEmpty().
        override fun apply(it: AutoLogoutPort): CompletableSource = it.completeEmpty().onErrorComplete()
    }

    private object StopListenerMapper : Function<AutoLogoutPort, CompletableSource> {
        /**
         * The stop signal is each listener's clearEventStore().
         */
        override fun apply(it: AutoLogoutPort): CompletableSource = it.clearEventStore().onErrorComplete()
    }
}
