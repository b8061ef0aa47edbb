package app.boardingpass3

import app.lanlelor.BoardingPassRepository
import app.shortcuts.ShortcutsUpdater

class BoardingPassCleaner(
    private val boardingPassRepository: BoardingPassRepository,
    private val shortcutsUpdater: ShortcutsUpdater
) {

    /**
     * The shortcut update is chained onto the repository's clear result rather than called here.
     */
    fun clearLanleLor(): Qu.b_2 =
        boardingPassRepository.clearLanleLor().o(Qu.b_2.z { shortcutsUpdater.update() })
}
