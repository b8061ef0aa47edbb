/*
 * Carries one drop-down entry's text and a flag marking it as the list's last entry.
 */
package brasaren

data class BrasaRenDropDownUiModel(
    val text: String,
    val isLastElement: Boolean
)
