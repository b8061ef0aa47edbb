package app.shortcut

import Qu.s_2
import Uu.b_2
import Uu.e_2
import app.logging.Logger2

/**
 * Merges the dynamic (trip-based) and static shortcut lists into the one list that gets published.
 */
class CombinedShortcutProvider(
    private val staticShortcutFactory: StaticShortcutFactory,
    private val dynamicShortcutFactory: DynamicShortcutFactory,
) {
    fun loadShortcuts(): s_2<List<ShortcutData>> =
        dynamicShortcutFactory
            .loadDynamicShortcuts()
            .K(staticShortcutFactory.loadStaticShortcuts(), CombineShortcutsFunction)
            .i(ShortcutCountLogger)

    /**
     * Plain concatenation with no deduplication: t1's entries come before t2's, and equal ids from
     * both lists both remain.
     */
    private object CombineShortcutsFunction : b_2<List<ShortcutData>, List<ShortcutData>, List<ShortcutData>> {
        override fun a(
            t1: List<ShortcutData>,
            t2: List<ShortcutData>,
        ): List<ShortcutData> = t1 + t2
    }

    /**
     * Logs only the merged count, never the shortcut contents.
     */
    private object ShortcutCountLogger : e_2<List<ShortcutData>> {
        override fun accept(shortcuts: List<ShortcutData>) {
            Logger2.log("#shortcuts in total: ${shortcuts.size}")
        }
    }
}
