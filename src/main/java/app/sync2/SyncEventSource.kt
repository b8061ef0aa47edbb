/*
 * Supplies the schedule or cancel decisions that the event handler consumes.
 */
package app.sync2
import io.reactivex.rxjava3.core.Flowable


interface SyncEventSource {
    fun observeSyncEvents(): Flowable<SyncWorkEvent>
}
