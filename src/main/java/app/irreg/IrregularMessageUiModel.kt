/*
 * Holds the localized, checked content of an irregularity banner, with its visibility, collapse
 * state and optional message type.
 */
package app.irreg

import obnoria.IrregularMessageType

data class IrregularMessageUiModel(
    val title: String,
    val text: String,
    val url: String,
    val visible: Boolean,
    val isCollapsed: Boolean,
    var type: IrregularMessageType? = null
) {

    companion object {
        /**
         * A hidden, expanded model with empty strings and no type.
         */
        val empty = IrregularMessageUiModel("", "", "", false, false)
    }
}
