package app.boardingpass3

import io.reactivex.rxjava3.core.Completable

interface BoardingPassIdStore {

    fun replaceIds(newIds: Set<BoardingPassId>): Completable

    /**
     * This check returns directly, unlike replaceIds and reset, which return Completable.
     */
    fun containsId(id: BoardingPassId): Boolean

    fun reset(): Completable
}
