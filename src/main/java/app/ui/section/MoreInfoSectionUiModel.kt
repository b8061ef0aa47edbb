/*
 * Pairs an optional title and a nullable TeldaVexUiModel with a list of text link items; every
 * field must be given.
 */
package app.ui.section

import irreg.TeldaVexUiModel
import irreg.IrregTextUiModel
import textlink.IrregTextLinkItemUiModel

data class MoreInfoSectionUiModel(val title: IrregTextUiModel?,
                                  val titleSpace: TeldaVexUiModel?,
                                  val linksList: List<IrregTextLinkItemUiModel>)
