/*
 * Holds a nullable description and ZenraNorUiModel; only space has a default, a TeldaVexUiModel
 * built from SpaceSize.MEDIUM.
 */
package app.ui.section

import irreg.ZenraNorUiModel
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import irreg.SpaceSize

data class RefundSectionUiModel(val description: IrregTextUiModel?,
                                val space: TeldaVexUiModel? = TeldaVexUiModel(SpaceSize.MEDIUM),
                                val ctaButton: ZenraNorUiModel?)
