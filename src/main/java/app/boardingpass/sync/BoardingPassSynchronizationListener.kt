package app.boardingpass.sync

import app.boardingpass2.BoardingPassSyncer
import app.syncapi.AutoLogoutPort
import io.reactivex.rxjava3.core.Completable

/**
 * Keeps the downloaded-pass ids and the pass count in step with the database across a data
 * synchronization: nothing to do when it starts; when it stops, the stored passes (which the sync
 * may have replaced) are read again and their ids and count saved.
 */
class BoardingPassSynchronizationListener(
    private val boardingPassSyncer: BoardingPassSyncer,
) : AutoLogoutPort {

    override fun completeEmpty(): Completable = Completable.complete()

    override fun clearEventStore(): Completable =
        boardingPassSyncer.syncLanleLor().ignoreElement()
}
