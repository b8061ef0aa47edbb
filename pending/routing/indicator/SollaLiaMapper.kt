package routing.indicator

import app.common.ResourceProvider
import app.common.indexRange
import app.common.replaceSpacesWithNbsp
import app.compose.annotatedtext.AnnotatedSegment
import app.compose.annotatedtext.AnnotatedSegment.BoldSegment
import app.compose.annotatedtext.AnnotatedSegment.InlineIconSegment
import app.feedback.mapping.FlightDataForFeedbackUiModel
import app.res.DrawableRes
import app.res.ResourceIds
import datetime.format.DateTimeFormatter2

class SollaLiaMapper(private val stringProvider: ResourceProvider, private val dateTimeFormatter: DateTimeFormatter2) {
    private fun formatFlightIndex(currentFlight: Int, numberOfFlights: Int): String {
        // For example, flight 2 of 3 gives "2/3".
        return "$currentFlight/$numberOfFlights"
    }

    private fun buildOperatedByText(feedback: FlightDataForFeedbackUiModel): List<AnnotatedSegment> {
        // Non-breaking spaces keep the date from wrapping. The same converted string is searched
        // below for the bold range.
        val date = replaceSpacesWithNbsp(dateTimeFormatter.formatLocalDate(feedback.date))
        val text =
            stringProvider.getStringFormatted(ResourceIds.FLIGHT_INDEX_FORMAT, feedback.flightNumber, feedback.airlineName, date)

        // Bold ranges are found by searching the formatted text for the flight number and the
        // date.
        return listOf(
            BoldSegment(text, listOf(indexRange(text, feedback.flightNumber), indexRange(text, date))),
        )
    }

    /**
     * Departure and arrival codes are bold, with an inline icon between them that has an empty
     * description.
     */
    private fun buildRoutingText(feedback: FlightDataForFeedbackUiModel): List<AnnotatedSegment> {
        return listOf(
            BoldSegment(feedback.departureIata),
            InlineIconSegment(DrawableRes.ICON_PLACEHOLDER, ""),
            BoldSegment(feedback.arrivalIata)
        )
    }

    fun createIndicator(feedback: FlightDataForFeedbackUiModel, currentFlight: Int, numberOfFlights: Int): SollaLiaText {
        return SollaLiaText(
            buildRoutingText(feedback),
            buildOperatedByText(feedback),
            formatFlightIndex(currentFlight, numberOfFlights)
        )
    }
}
