/*
 * Turns a MoreInfoSectionUiModel into adapter items in this order: the title text, then the
 * spacer, then one link item for each entry of linksList.
 */
package app.helpscreen

import androidx.viewbinding.ViewBinding
import adapter.base.BaseBindingItem
import app.bounds3.AllIrregItemActions as IrregItemActions
import app.disruption.ViewActionLinkMapper
import app.teldavex.TeldaVexItemFactory
import app.ui.section.MoreInfoSectionUiModel
import textlink.IrregTextLinkItemFactory
import ui.text.IrregTextItem

class UiModelMapper(
    private val spaceFactory: TeldaVexItemFactory,
    private val moreInfoFactory: IrregTextLinkItemFactory,
    private val actionsFactory: ViewActionLinkMapper
) {

    fun toItems(uiModel: MoreInfoSectionUiModel, actions: IrregItemActions): List<BaseBindingItem<*, out ViewBinding>> {
        // listOfNotNull drops a missing title or spacer. The link item's click action is chosen
        // from actions by its viewActionType.
        return listOfNotNull(
            uiModel.title?.let { IrregTextItem(it) },
            uiModel.titleSpace?.let { spaceFactory.createItem(it) }
        ) + uiModel.linksList
            .map { moreInfoFactory.createItem(it, actionsFactory.selectActionLink(it.viewActionType, actions)) }
    }
}
