/*
 * Shares the title, subtitle list and two TeldaVexUiModel defaults of the other-options model, and
 * adds a ZenraNorUiModel list and textUnderButtons.
 */
package app.ui.section

import irreg.ZenraNorUiModel
import irreg.IrregSection
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import irreg.SpaceSize

/**
 * SolutionSectionUiModel() gives empty lists, null texts, and TeldaVexUiModel values from
 * SpaceSize.MEDIUM and SpaceSize.SMALL.
 */
data class SolutionSectionUiModel(
    val title: IrregTextUiModel? = null,
    val subtitlesWithCta: List<IrregSection> = emptyList(),
    val spaceUnderTexts: TeldaVexUiModel? = TeldaVexUiModel(SpaceSize.MEDIUM),
    val ctaButtons: List<ZenraNorUiModel> = emptyList(),
    val spaceUnderSection: TeldaVexUiModel? = TeldaVexUiModel(SpaceSize.SMALL),
    val textUnderButtons: IrregTextUiModel? = null,
)
