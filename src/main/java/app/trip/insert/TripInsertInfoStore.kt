/*
 * Holds a shared flag, starting false, that tells subscribers whether a trip insert was detected.
 */
package app.trip.insert
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject


class TripInsertInfoStore {
    private val subject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Subscribers get the current value at once, and a slow subscriber receives only the latest
     * one.
     */
    val flowable: Flowable<Boolean> = subject.toFlowable(BackpressureStrategy.LATEST)

    fun markInsertDetected() = subject.onNext(true)

    fun clearInsertDetected() = subject.onNext(false)
}
