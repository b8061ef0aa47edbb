/*
 * Turns a solution section model into the ordered list of binding items for the irregularity
 * screen. buildItems gets subtitle, spacer and button items from the injected factories and wraps
 * the title and the text under the buttons itself. It then joins everything in a fixed order, and
 * absent optional fields drop out.
 */
package app.irregularity.solution

import adapter.base.BaseBindingItem
import app.bounds3.AllIrregItemActions as IrregItemActions
import app.disruption.SubtitleItemsFactory
import app.disruption.ViewActionLinkMapper
import zenranor.ZenraNorFactory
import app.teldavex.TeldaVexItemFactory
import app.ui.section.SolutionSectionUiModel
import androidx.viewbinding.ViewBinding
import ui.text.IrregTextItem
import ui.text.SpannableBuilder
import ui.text.TextItem

/**
 * Maps [SolutionSectionUiModel] to a list of [BaseBindingItem] to display on irregularity screen
 */
class IrregItemsMapper(
    private val buttonFactory: ZenraNorFactory,
    private val spaceFactory: TeldaVexItemFactory,
    private val actionsFactory: ViewActionLinkMapper,
    private val textSpannableBuilder: SpannableBuilder,
    private val irregTextButtonUiMapper: SubtitleItemsFactory
) {

    fun buildItems(
        uiModel: SolutionSectionUiModel,
        allIrregItemsActions: IrregItemActions
    ): List<BaseBindingItem<*, out ViewBinding>> {
        // The optional title sits in a one-element list, so a missing title is removed by
        // filterNotNull at the end.
        val titleItems = listOf(uiModel.title?.let { IrregTextItem(it) })

        val texts = irregTextButtonUiMapper.createSubtitleItems(
            uiModel.subtitlesWithCta,
            uiModel.spaceUnderTexts,
            allIrregItemsActions
        )

        val spaceAfterTextsItem = uiModel.spaceUnderSection?.let {
            spaceFactory.createItem(it)
        }

        // Each CTA button gets the action link picked by its viewActionType from the shared
        // actions object.
        val buttons = uiModel.ctaButtons.map {
            buttonFactory.createItem(
                it,
                actionsFactory.selectActionLink(it.viewActionType, allIrregItemsActions)
            )
        }

        // This spacer sits between the subtitles and the buttons, so it is added only when at
        // least one button exists and spaceUnderTexts is set.
        val spaceBeforeTextsAfterCtaItem = if (buttons.isNotEmpty() && uiModel.spaceUnderTexts != null) {
            uiModel.spaceUnderTexts.let { spaceFactory.createItem(it) }
        } else {
            null
        }

        val textAfterButtonsItem = uiModel.textUnderButtons?.let {
            TextItem(it, textSpannableBuilder)
        }

        // List order is display order: title, subtitles, spacer, buttons, text under buttons, and
        // the spaceUnderSection spacer last.
        return listOf(
            titleItems.filterNotNull(),
            texts,
            listOfNotNull(spaceBeforeTextsAfterCtaItem),
            buttons,
            listOfNotNull(textAfterButtonsItem),
            listOfNotNull(spaceAfterTextsItem)
        ).flatten().filterNotNull()
    }
}
