/*
 * Combines the dynamic and static shortcut lists into one Single, with dynamic entries first, and
 * logs the total count.
 */
package app.shortcut

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import app.logging.Logger2

class CombinedShortcutProvider(
    private val staticShortcutFactory: StaticShortcutFactory,
    private val dynamicShortcutFactory: DynamicShortcutFactory,
) {
    /**
     * zipWith waits for both sources; if either fails, the combined Single fails and nothing is
     * logged. With 2 dynamic and 3 static shortcuts, the result has 5.
     */
    fun loadShortcuts(): Single<List<ShortcutData>> =
        dynamicShortcutFactory
            .loadDynamicShortcuts()
            .zipWith(staticShortcutFactory.loadStaticShortcuts(), CombineShortcutsFunction)
            .doOnSuccess(ShortcutCountLogger)

    private object CombineShortcutsFunction : BiFunction<List<ShortcutData>, List<ShortcutData>, List<ShortcutData>> {
        override fun apply(
            t1: List<ShortcutData>,
            t2: List<ShortcutData>,
        ): List<ShortcutData> = t1 + t2
    }

    private object ShortcutCountLogger : Consumer<List<ShortcutData>> {
        override fun accept(shortcuts: List<ShortcutData>) {
            Logger2.log("#shortcuts in total: ${shortcuts.size}")
        }
    }
}
