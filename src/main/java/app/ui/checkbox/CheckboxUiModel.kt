/*
 * Text and state a checkbox shows; Checkbox copies it with its local state.
 */
package app.ui.checkbox

data class CheckboxUiModel(
    val text: String,
    val type: CheckboxState
)
