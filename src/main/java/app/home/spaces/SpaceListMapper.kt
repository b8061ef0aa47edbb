/*
 * Turns a RefundSectionUiModel into list items. Each non-null part of the model (description,
 * space, CTA button) becomes one item through its own factory, and null parts are dropped.
 */
package app.home.spaces

import app.disruption.ViewActionLinkMapper
import zenranor.ZenraNorFactory
import app.teldavex.TeldaVexItemFactory
import app.bounds3.AllIrregItemActions as IrregItemActions
import app.ui.section.RefundSectionUiModel
import adapter.base.BaseBindingItem
import ui.text.IrregTextItem

class SpaceListMapper(
    private val spaceFactory: TeldaVexItemFactory,
    private val actionsFactory: ViewActionLinkMapper,
    private val buttonFactory: ZenraNorFactory
) {

    fun buildItems(uiModel: RefundSectionUiModel, actions: IrregItemActions): List<BaseBindingItem<*, *>> {

        val textItem = uiModel.description?.let { IrregTextItem(it) }

        // The button's viewActionType picks the matching link from the given actions, and the
        // button item is then built with that link.
        val buttonItem = uiModel.ctaButton?.let { button ->
            val viewActionLink = actionsFactory.selectActionLink(button.viewActionType, actions)
            buttonFactory.createItem(button, viewActionLink)
        }

        val sectionItem = uiModel.space?.let { spaceFactory.createItem(it) }

        // Items always come in the order text, space, button; a model with every part null yields
        // an empty list.
        return listOfNotNull(textItem, sectionItem, buttonItem)
    }
}
