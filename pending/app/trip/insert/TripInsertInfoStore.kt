package app.trip.insert
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject


internal class TripInsertInfoStore {
    private val subject: BehaviorSubject<Boolean> = BehaviorSubject.b0(false)

    val flowable: Flowable<Boolean> = subject.T(BackpressureStrategy.LATEST)

    fun markInsertDetected() = subject.d(true)

    /**
     * Only this resets the flag; detectTripInserts only ever sets it to true.
     */
    fun clearInsertDetected() = subject.d(false)
}
