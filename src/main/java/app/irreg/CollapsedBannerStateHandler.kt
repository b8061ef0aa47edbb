/*
 * Keeps the set of collapsed banner keys in a BehaviorSubject. Every observer of a key gets its
 * current collapsed flag at once and a new flag after each setCollapsed call.
 */
package app.irreg

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.HashSet

class CollapsedBannerStateHandler {

    private val collapsedStates: BehaviorSubject<HashSet<IrregCollapsedBannerKey>> = BehaviorSubject.createDefault(HashSet())

    /**
     * Each emission maps the shared set to a Boolean straight away, so observers never hold the
     * set itself.
     */
    fun observeCollapsed(bannerKey: IrregCollapsedBannerKey): Flowable<Boolean> = collapsedStates
        .map { it.contains(bannerKey) }
        .onErrorReturn { false }
        .toFlowable(BackpressureStrategy.LATEST)

    fun setCollapsed(bannerKey: IrregCollapsedBannerKey, value: Boolean) {
        // The same HashSet is changed in place and emitted again. Earlier emissions therefore
        // point at the updated set.
        val collapsed = collapsedStates.value ?: HashSet()
        if (value) {
            collapsed.add(bannerKey)
        } else {
            collapsed.remove(bannerKey)
        }
        collapsedStates.onNext(collapsed)
    }
}
