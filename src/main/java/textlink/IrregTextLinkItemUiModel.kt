/*
 * Data class pairing link text with a view action type and its arguments.
 */
package textlink

import irreg.ViewActionArgs
import irreg.ViewActionType

data class IrregTextLinkItemUiModel(
    val text: String,
    val viewActionType: ViewActionType,
    val viewActionArgs: ViewActionArgs
)
