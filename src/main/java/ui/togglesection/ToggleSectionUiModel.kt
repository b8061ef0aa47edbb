/*
 * Holds the section's text; the defaults give no hint and no bullets.
 */
package ui.togglesection

data class ToggleSectionUiModel(
    val title: String,
    val hint: String? = null,
    val showHint: Boolean = false,
    val descriptionPoints: List<String> = emptyList(),
)
