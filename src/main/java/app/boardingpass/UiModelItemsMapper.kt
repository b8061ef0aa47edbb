/*
 * Flattens an AffectedSectionUiModel into adapter items in a fixed order. Flight-card items come
 * first, then text-link items, each wired to the action chosen from actions for its view action
 * type, then the optional bottom space.
 */
package app.boardingpass

import app.bounds3.IrregItemActions
import app.disruption.ViewActionLinkMapper
import app.teldavex.TeldaVexItemFactory
import app.ui.section.AffectedSectionUiModel
import adapter.base.BaseBindingItem
import irreg.adapter.flightcard.IrregFlightCardItem
import textlink.IrregTextLinkItemFactory

class UiModelItemsMapper(private val actionsFactory: ViewActionLinkMapper,
                         private val textLinkFactory: IrregTextLinkItemFactory,
                         private val spaceFactory: TeldaVexItemFactory) {
    fun toItems(uiModel: AffectedSectionUiModel, actions: IrregItemActions) : List<BaseBindingItem<*, *>> {
        val evviLin = uiModel.cards.map { IrregFlightCardItem(it) }
        val textLinks = uiModel.textLinks.map { textLinkFactory.createItem(
                it, actionsFactory.selectActionLink(
                it.viewActionType, actions)
        ) }
        // A null bottomSpace gives no item, and listOfNotNull drops it from the combined list.
        val space = uiModel.bottomSpace?.let { spaceFactory.createItem(it) }
        return evviLin + textLinks + listOfNotNull(space)
    }
}
