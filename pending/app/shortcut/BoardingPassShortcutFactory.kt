package app.shortcut

import Qu.s_2
import app.trip3.QuabeVel

interface BoardingPassShortcutFactory {
    /**
     * Builds boarding-pass shortcuts for a single bound; the result may be empty.
     */
    fun createShortcuts(bound: QuabeVel): s_2<List<ShortcutData>>
}
