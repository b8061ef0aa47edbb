/*
 * Assembles the flat list of view items for an irregularity screen from an IrregUiModel. Each
 * section of the model goes to its own injected mapper, which turns it into binding items. The
 * results are gathered in a private holder, then concatenated in a fixed order behind a title
 * framed by two spacer items. The shared actions object is passed through to the mappers that
 * produce interactive items.
 */
package app.disruption

import adapter.base.BaseBindingItem
import androidx.viewbinding.ViewBinding
import app.boardingpass.UiModelItemsMapper
import app.helpscreen.UiModelMapper
import app.home.spaces.SpaceListMapper
import app.irregular.mapper.ActionListMapper
import irreg.TeldaVexUiModel
import irreg.IrregUiModel
import irreg.SpaceSize
import app.irregularity.solution.IrregItemsMapper
import app.teldavex.TeldaVexItemFactory
import app.bounds3.AllIrregItemActions as IrregItemActions
import app.rebooking.mapper.SpaceItemsMapper
import ui.text.IrregTextItem

class IrregularScreenFactory(
    private val affectedViewItemsFactory: UiModelItemsMapper,
    private val rebookViewItemsFactory: SpaceItemsMapper,
    private val solutionViewItemsFactory: IrregItemsMapper,
    private val moreInfoViewItemsFactory: UiModelMapper,
    private val spaceViewItemsFactory: TeldaVexItemFactory,
    private val otherOptionsItemsFactory: ActionListMapper,
    private val refundItemsFactory: SpaceListMapper
) {
    /**
     * The output order is: SMALL spacer, title, MEDIUM spacer, then the affected, rebooked,
     * solution, other options, refund and more-info sections. A section whose mapper returns an
     * empty list simply contributes nothing.
     */
    fun createScreenItems(uiModel: IrregUiModel, actions: IrregItemActions): List<BaseBindingItem<*, out ViewBinding>> {
        val twoUnitSpaceItem = spaceViewItemsFactory.createItem(TeldaVexUiModel(SpaceSize.SMALL))
        val fourUnitSpaceItem = spaceViewItemsFactory.createItem(TeldaVexUiModel(SpaceSize.MEDIUM))

        val irregularityDescription = buildDescription(uiModel, actions)
        // The title item is marked confidential after it is built and before it is placed in the
        // list.
        irregularityDescription.title.setConfidential(true)

        // This concatenation, not the field order of IrregScreenDescription, decides the display
        // order, so more-info comes last even though it is declared fourth.
        val items = listOf<BaseBindingItem<*, out ViewBinding>>(twoUnitSpaceItem) +
            irregularityDescription.title +
            fourUnitSpaceItem +
            irregularityDescription.affectedSectionItems +
            irregularityDescription.rebookedSectionItems +
            irregularityDescription.solutionSectionItems +
            irregularityDescription.otherOptionsSectionItems +
            irregularityDescription.refundSectionItems +
            irregularityDescription.moreInfoSectionItems
        return items
    }

    /**
     * Runs every section mapper once. Only the rebooked section's mapper is called without the
     * actions, so its items get no callbacks from here.
     */
    private fun buildDescription(
        uiModel: IrregUiModel,
        actions: IrregItemActions
    ): IrregScreenDescription {
        val title = IrregTextItem(textUiModel = uiModel.title)
        val affectedItems = affectedViewItemsFactory.toItems(uiModel.affectedSection, actions)
        val rebookedItems = rebookViewItemsFactory.toViewItems(uiModel.rebookedSection)
        val solutionItems = solutionViewItemsFactory.buildItems(uiModel.solutionSection, actions)
        val moreInfoItems = moreInfoViewItemsFactory.toItems(uiModel.moreInfoSection, actions)
        val otherOptionsItems = otherOptionsItemsFactory.toItems(uiModel.otherOptionsSection, actions)
        val refundItems = refundItemsFactory.buildItems(uiModel.refundSection, actions)
        return IrregScreenDescription(
            title = title,
            affectedSectionItems = affectedItems,
            rebookedSectionItems = rebookedItems,
            solutionSectionItems = solutionItems,
            otherOptionsSectionItems = otherOptionsItems,
            refundSectionItems = refundItems,
            moreInfoSectionItems = moreInfoItems
        )
    }

    /**
     * Private bundle of the mapped title and section lists, so that createScreenItems can apply
     * the final ordering in one place.
     */
    private data class IrregScreenDescription(
        val title: IrregTextItem,
        val affectedSectionItems: List<BaseBindingItem<*, out ViewBinding>>,
        val rebookedSectionItems: List<BaseBindingItem<*, out ViewBinding>>,
        val solutionSectionItems: List<BaseBindingItem<*, out ViewBinding>>,
        val moreInfoSectionItems: List<BaseBindingItem<*, out ViewBinding>>,
        val otherOptionsSectionItems: List<BaseBindingItem<*, out ViewBinding>>,
        val refundSectionItems: List<BaseBindingItem<*, out ViewBinding>>
    )
}
