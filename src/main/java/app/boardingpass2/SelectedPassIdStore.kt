/*
 * Keeps the selected BoardingPassIds in an in-memory set guarded by its own lock. Updates run on
 * the diskIO scheduler when their Completable is subscribed, while containsId answers
 * synchronously.
 */
package app.boardingpass2

import io.reactivex.rxjava3.core.Completable
import app.boardingpass3.BoardingPassId
import app.boardingpass3.BoardingPassIdStore
import app.coroutines2.DispatcherProvider

class SelectedPassIdStore(
    private val coreSchedulers: DispatcherProvider,
) : BoardingPassIdStore {

    private val selectedIds = mutableSetOf<BoardingPassId>()

    override fun replaceIds(newIds: Set<BoardingPassId>): Completable {
        return Completable.fromCallable {
            // Clearing and adding under one lock means containsId sees either the old set or the
            // new one, never the empty gap between.
            synchronized(selectedIds) {
                selectedIds.clear()
                selectedIds.addAll(newIds)
            }
        }.subscribeOn(coreSchedulers.diskIO())
    }

    override fun containsId(id: BoardingPassId): Boolean {
        // Reads the set directly, so it sees only updates whose Completable work has run.
        return synchronized(selectedIds) { id in selectedIds }
    }

    override fun reset(): Completable {
        return Completable.fromCallable {
            synchronized(selectedIds) {
                selectedIds.clear()
            }
        }.subscribeOn(coreSchedulers.diskIO())
    }
}
