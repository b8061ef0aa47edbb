/*
 * Gives the disruption list's view-type ids to Java as static fields. Each is an R.id value,
 * separate from the layouts of the same names in ItemLayouts.
 */
package app.bounds3

import com.ixlelia.lhgroupapp.R

/** View types of the disruption (irreg) list items. */
object ItemTypes {
    @JvmField
    val irregFlightCardItem: Int = R.id.irregFlightCardItem

    @JvmField
    val irregTextItem: Int = R.id.irregTextItem

    @JvmField
    val irregTextLinkItem: Int = R.id.irregTextLinkItem

    @JvmField
    val teldaVexItem: Int = R.id.teldaVexItem

    @JvmField
    val zenraNor: Int = R.id.zenraNor
}
