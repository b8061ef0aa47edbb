package app.syncapi

import io.reactivex.rxjava3.core.Completable

/**
 * A listener of the data synchronization's lifecycle. DataSyncModule collects every one into a set;
 * DataSyncLifecycleNotifier calls completeEmpty on each when a sync starts and clearEventStore when
 * it stops (a failure of one listener is ignored and does not stop the others).
 */
interface AutoLogoutPort {
    /** Called when a synchronization starts. */
    fun completeEmpty(): Completable

    /** Called when a synchronization stops, so the listener can act on its result or drop its state. */
    fun clearEventStore(): Completable
}
