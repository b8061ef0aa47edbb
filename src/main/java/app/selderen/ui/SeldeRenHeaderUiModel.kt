package app.selderen.ui

/**
 * Key of a group of past flight cards: the booking code and the departure date. Two bounds of one
 * booking on the same date give equal keys.
 */
data class SeldeRenHeaderUiModel(
    val pnr: String,
    val date: String,
)
