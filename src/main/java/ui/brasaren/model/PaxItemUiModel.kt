package ui.brasaren.model

/** One row of the passenger selector's drop-down: the text shown and whether it is highlighted. */
data class PaxItemUiModel(
    val text: String,
    val isHighlighted: Boolean,
)
