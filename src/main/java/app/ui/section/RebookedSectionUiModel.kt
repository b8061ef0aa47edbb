/*
 * Holds rebooked flight cards, nullable textTop and textBottom texts and a nullable
 * TeldaVexUiModel; none of the four fields has a default.
 */
package app.ui.section

import irreg.IrregFlightCardUiModel
import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel

data class RebookedSectionUiModel(val rebookedCards: List<IrregFlightCardUiModel>,
                                  val bottomSpacing: TeldaVexUiModel?,
                                  val textTop: IrregTextUiModel?,
                                  val textBottom: IrregTextUiModel?)
