/*
 * Builds the trip-dependent shortcuts from the first bound of the first bounds emission, with
 * check-in shortcuts followed by boarding-pass shortcuts. Any failure along the way is replaced by
 * an empty list, so this chain ends in success rather than an error.
 */
package app.shortcut

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.bounds.BoundsStore
import app.logging.Logger2
import app.trip3.QuabeVel

class DynamicShortcutFactory(
    private val boardingPassShortcutFactory: BoardingPassShortcutFactory,
    private val checkInShortcutFactory: CheckInShortcutFactory,
    private val getBoundsInteractor: BoundsStore,
) {
    /**
     * firstOrError fails if the bounds stream completes without emitting, and first() throws on an
     * empty list. Both of these, like errors from either child factory, are replaced by an empty
     * list, which is then logged as 0.
     */
    fun loadDynamicShortcuts(): Single<List<ShortcutData>> =
        getBoundsInteractor
            .observeFilteredBounds()
            .firstOrError()
            .map(FirstBoundMapper)
            .flatMap { bound ->
                checkInShortcutFactory
                    .createShortcuts(bound)
                    .zipWith(boardingPassShortcutFactory.createShortcuts(bound), CombineShortcutLists)
            }.onErrorResumeWith(Single.just(emptyList()))
            .doOnSuccess(DynamicCountLogger)

    private object FirstBoundMapper : Function<List<QuabeVel>, QuabeVel> {
        override fun apply(bounds: List<QuabeVel>): QuabeVel = bounds.first()
    }

    private object CombineShortcutLists : BiFunction<List<ShortcutData>, List<ShortcutData>, List<ShortcutData>> {
        override fun apply(
            checkInShortcuts: List<ShortcutData>,
            boardingPassShortcuts: List<ShortcutData>,
        ): List<ShortcutData> = checkInShortcuts + boardingPassShortcuts
    }

    private object DynamicCountLogger : Consumer<List<ShortcutData>> {
        override fun accept(shortcuts: List<ShortcutData>) {
            Logger2.log("Dynamic #shortcuts: ${shortcuts.size}")
        }
    }
}
