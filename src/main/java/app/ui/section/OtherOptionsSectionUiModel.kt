/*
 * Every field has a default, so OtherOptionsSectionUiModel() gives no title, an empty subtitle
 * list, and TeldaVexUiModel values built from SpaceSize.MEDIUM and SpaceSize.SMALL.
 */
package app.ui.section

import irreg.IrregSection
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import irreg.SpaceSize

data class OtherOptionsSectionUiModel(
    val otherOptionsTitle: IrregTextUiModel? = null,
    val subtitlesWithCta: List<IrregSection> = emptyList(),
    val spaceUnderTexts: TeldaVexUiModel? = TeldaVexUiModel(SpaceSize.MEDIUM),
    val spaceUnderSection: TeldaVexUiModel? = TeldaVexUiModel(SpaceSize.SMALL),
)
