/*
 * Section item with label, ButtonStyle, action kind and arguments, enabled by default.
 */
package irreg

data class ZenraNorUiModel(
    val text: String,
    val type: ButtonStyle,
    val viewActionType: ViewActionType,
    val viewActionArgs: ViewActionArgs,
    val enabled: Boolean = true
) : IrregSection
