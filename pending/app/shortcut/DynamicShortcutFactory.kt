package app.shortcut

import Qu.s_2
import Uu.b_2
import Uu.e_2
import Uu.h_2
import app.bounds.BoundsStore
import app.logging.Logger2
import app.trip3.QuabeVel

class DynamicShortcutFactory(
    private val boardingPassShortcutFactory: BoardingPassShortcutFactory,
    private val checkInShortcutFactory: CheckInShortcutFactory,
    private val getBoundsInteractor: BoundsStore,
) {
    /**
     * Only the first filtered bound produces shortcuts; any later bounds are ignored.
     */
    fun loadDynamicShortcuts(): s_2<List<ShortcutData>> =
        getBoundsInteractor
            .observeFilteredBounds()
            .C()
            .t(FirstBoundMapper)
            .m { bound ->
                checkInShortcutFactory
                    .createShortcuts(bound)
                    .K(boardingPassShortcutFactory.createShortcuts(bound), CombineShortcutLists)
            }.w(s_2.s(emptyList()))
            .i(DynamicCountLogger)

    private object FirstBoundMapper : h_2<List<QuabeVel>, QuabeVel> {
        // first() throws NoSuchElementException if the bound list is empty.
        override fun apply(bounds: List<QuabeVel>): QuabeVel = bounds.first()
    }

    /**
     * Check-in shortcuts come before boarding-pass shortcuts; equal ids are not merged.
     */
    private object CombineShortcutLists : b_2<List<ShortcutData>, List<ShortcutData>, List<ShortcutData>> {
        override fun a(
            checkInShortcuts: List<ShortcutData>,
            boardingPassShortcuts: List<ShortcutData>,
        ): List<ShortcutData> = checkInShortcuts + boardingPassShortcuts
    }

    private object DynamicCountLogger : e_2<List<ShortcutData>> {
        override fun accept(shortcuts: List<ShortcutData>) {
            Logger2.log("Dynamic #shortcuts: ${shortcuts.size}")
        }
    }
}
