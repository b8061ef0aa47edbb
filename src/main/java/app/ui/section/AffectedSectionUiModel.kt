/*
 * Bundles a section's flight cards and text links with a nullable TeldaVexUiModel; no field has a
 * default, so callers pass all three.
 */
package app.ui.section

import irreg.IrregFlightCardUiModel
import irreg.TeldaVexUiModel
import textlink.IrregTextLinkItemUiModel

data class AffectedSectionUiModel(val cards: List<IrregFlightCardUiModel>,
                                  val textLinks: List<IrregTextLinkItemUiModel>,
                                  val bottomSpace: TeldaVexUiModel?)
