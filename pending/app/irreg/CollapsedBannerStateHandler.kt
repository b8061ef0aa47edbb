package app.irreg

import Qu.h_2
import java.util.HashSet
import pv.a_2

class CollapsedBannerStateHandler {

    private val collapsedStates: a_2<HashSet<IrregCollapsedBannerKey>> = a_2.b0(HashSet())

    /**
     * A banner counts as collapsed only while an equal key is in the set, so a message whose text
     * or url changes no longer matches its old state.
     */
    fun observeCollapsed(bannerKey: IrregCollapsedBannerKey): h_2<Boolean> = collapsedStates
        .F { it.contains(bannerKey) }
        .K { false }
        .T(Qu.a_2.LATEST)

    fun setCollapsed(bannerKey: IrregCollapsedBannerKey, value: Boolean) {
        // The set is changed in place and passed back to collapsedStates; a null result starts
        // from a new empty set.
        val collapsed = collapsedStates.c0() ?: HashSet()
        if (value) {
            collapsed.add(bannerKey)
        } else {
            collapsed.remove(bannerKey)
        }
        collapsedStates.d(collapsed)
    }
}
