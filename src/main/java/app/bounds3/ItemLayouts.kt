package app.bounds3

import com.ixlelia.lhgroupapp.R

/**
 * Layouts of the disruption (irreg) screen and of its list items. The layouts of the flight card,
 * text and text link items (irregFlightCardItem, irregTextItem, irregTextLinkItem) are not in the
 * resources yet.
 */
object ItemLayouts {
    @JvmField
    val fragment_irreg: Int = R.layout.fragment_irreg

    @JvmField
    val teldaVexItem: Int = R.layout.teldaVexItem

    @JvmField
    val zenraNor: Int = R.layout.zenraNor
}
