package app.rotations.ui

/** The rotations screen's content: a day title over the card of the aircraft's previous flight. */
data class RotationsUiModel(
    val title: String,
    val card: RotationsCardUiModel,
)
