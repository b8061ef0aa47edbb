/*
 * Flattens a rebooked section into adapter items, in this order: top text, bottom text, spacing,
 * then one flight card item per rebooked card.
 */
package app.rebooking.mapper

import app.ui.section.RebookedSectionUiModel
import androidx.viewbinding.ViewBinding
import adapter.base.BaseBindingItem
import app.teldavex.TeldaVexItemFactory
import irreg.adapter.flightcard.IrregFlightCardItem
import ui.text.IrregTextItem

class SpaceItemsMapper(
    private val spaceViewItemFactory: TeldaVexItemFactory,
) {

    fun toViewItems(uiModel: RebookedSectionUiModel): List<BaseBindingItem<*, out ViewBinding>> {
        val spaceUiModel = uiModel.bottomSpacing
        val teldaVexItem = spaceUiModel?.let { spaceViewItemFactory.createItem(it) }
        val textTopItem = uiModel.textTop?.let(::IrregTextItem)
        val textBottomItem = uiModel.textBottom?.let(::IrregTextItem)

        val cardItems = uiModel.rebookedCards.map { IrregFlightCardItem(it) }
        // Null entries are dropped, so a section with no texts or spacing and two cards yields
        // just the two card items.
        return (listOf(
            textTopItem,
            textBottomItem,
            teldaVexItem
        ) + cardItems).filterNotNull()
    }

}
