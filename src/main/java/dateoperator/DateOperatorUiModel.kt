package dateoperator

/** The header row of a flight card: the flight's date at the start, its flight number at the end. */
data class DateOperatorUiModel(
    val date: String,
    val flightNumber: String,
)
