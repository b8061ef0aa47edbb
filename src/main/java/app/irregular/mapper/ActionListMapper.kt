/*
 * Turns an other-options section model into list items. An optional title text item comes first,
 * followed by the subtitle items the factory builds from the section's subtitles, its spacing and
 * the supplied item actions.
 */
package app.irregular.mapper

import adapter.base.BaseBindingItem
import app.bounds3.AllIrregItemActions as IrregItemActions
import app.disruption.SubtitleItemsFactory
import app.ui.section.OtherOptionsSectionUiModel
import androidx.viewbinding.ViewBinding
import ui.text.IrregTextItem

class ActionListMapper(
    private val irregTextButtonUiMapper: SubtitleItemsFactory,
) {
    fun toItems(
        uiModel: OtherOptionsSectionUiModel,
        allIrregItemActions: IrregItemActions
    ): List<BaseBindingItem<*, out ViewBinding>> {

        val titleItem = uiModel.otherOptionsTitle?.let { IrregTextItem(it) }

        val list = irregTextButtonUiMapper.createSubtitleItems(
            uiModel.subtitlesWithCta,
            uiModel.spaceUnderTexts,
            allIrregItemActions
        )

        // A null title adds nothing, and filterNotNull keeps null entries out of the returned
        // list.
        return (listOfNotNull(titleItem) + list).filterNotNull()
    }
}
