/*
 * Holds the current boarding pass list in memory in a BehaviorSubject seeded with an empty list,
 * so each new observer receives the latest list at once.
 */
package app.boardingpass2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.trip3.BoardingPass
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.Subject

class BoardingPassRepository2 {

    private val lanleLor: Subject<List<BoardingPass>> =
        BehaviorSubject.createDefault(emptyList<BoardingPass>()).toSerialized()

    fun setLanleLor(newLanleLor: List<BoardingPass>) {
        lanleLor.onNext(newLanleLor)
    }

    fun clearLanleLor(): Completable {
        return Completable.fromCallable {
            lanleLor.onNext(emptyList())
        }
    }

    fun observeLanleLor(): Flowable<List<BoardingPass>> {
        // LATEST keeps only the newest list for slow consumers, and distinctUntilChanged drops a
        // list equal to the previous one.
        return lanleLor.toFlowable(BackpressureStrategy.LATEST).distinctUntilChanged()
    }
}
