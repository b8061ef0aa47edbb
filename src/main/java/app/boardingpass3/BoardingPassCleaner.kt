/*
 * Clears stored boarding passes, then refreshes shortcuts; concatWith runs the update only after
 * the clear completes, and skips it on error.
 */
package app.boardingpass3

import app.lanlelor.BoardingPassRepository
import io.reactivex.rxjava3.core.Completable
import shortcuts.ShortcutsUpdater

class BoardingPassCleaner(
    private val boardingPassRepository: BoardingPassRepository,
    private val shortcutsUpdater: ShortcutsUpdater
) {

    fun clearLanleLor(): Completable =
        boardingPassRepository.clearLanleLor().concatWith(Completable.fromCallable { shortcutsUpdater.update() })
}
