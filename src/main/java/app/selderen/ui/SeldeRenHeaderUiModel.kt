package app.selderen.ui

/**
 * Header of a group of flight cards: the booking code and a text (the departure date). Two bounds
 * of one booking on the same date give equal headers.
 */
data class SeldeRenHeaderUiModel(
    val bookingCode: String,
    val text: String,
) {
    companion object {
        /** No booking, no text. */
        fun empty(): SeldeRenHeaderUiModel = SeldeRenHeaderUiModel(bookingCode = "", text = "")

        /** The header of booking [pnr] on [date]. */
        operator fun invoke(pnr: String, date: String): SeldeRenHeaderUiModel =
            SeldeRenHeaderUiModel(bookingCode = pnr, text = date)
    }
}
