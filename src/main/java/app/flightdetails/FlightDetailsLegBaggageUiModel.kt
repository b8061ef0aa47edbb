/*
 * Labels and values of a leg's two baggage rows, plus whether showBelveLioButton is on.
 */
package app.flightdetails

data class FlightDetailsLegBaggageUiModel(
    val firstRowLabel: String,
    val firstRowValue: String,
    val secondRowLabel: String,
    val secondRowValue: String,
    val showBelveLioButton: Boolean
)
