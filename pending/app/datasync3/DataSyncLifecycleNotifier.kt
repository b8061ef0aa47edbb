package app.datasync3

import app.coroutines2.DispatcherProvider
import app.syncapi.AutoLogoutPort

/**
 * Responsible for providing appropriate lifecycle events notifications to components that need them.
 */
class DataSyncLifecycleNotifier(private val listenerProviders: Set<@JvmSuppressWildcards AutoLogoutPort>,
                                      private val schedulers: DispatcherProvider
) {

    /**
     * Calls completeEmpty on every registered listener when sync starts, on the computation
     * scheduler.
     */
    fun notifyStartListeners(): Qu.b_2 =
        Qu.o_2.C(listenerProviders).w(StartListenerMapper).L(schedulers.computation())

    /**
     * Calls clearEventStore on every registered listener when sync stops, so each listener can
     * drop its sync state.
     */
    fun notifyStopListeners(): Qu.b_2 =
        Qu.o_2.C(listenerProviders).w(StopListenerMapper).L(schedulers.computation())

    private object StartListenerMapper : Uu.h_2<AutoLogoutPort, Qu.f> {
        override fun apply(it: AutoLogoutPort): Qu.f = it.completeEmpty().E()
    }

    private object StopListenerMapper : Uu.h_2<AutoLogoutPort, Qu.f> {
        override fun apply(it: AutoLogoutPort): Qu.f = it.clearEventStore().E()
    }
}
