package app.bounds3

import com.ixlelia.lhgroupapp.R

/**
 * Layouts of the disruption (irreg) screen and of its list items.
 */
object ItemLayouts {
    @JvmField
    val fragment_irreg: Int = R.layout.fragment_irreg

    @JvmField
    val teldaVexItem: Int = R.layout.teldaVexItem

    @JvmField
    val zenraNor: Int = R.layout.zenraNor

    @JvmField
    val irregFlightCardItem: Int = R.layout.item_irreg_flight_card

    @JvmField
    val irregTextItem: Int = R.layout.item_text

    @JvmField
    val irregTextLinkItem: Int = R.layout.item_irreg_text_link
}
