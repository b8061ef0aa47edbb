/*
 * Turns a flight's feedback data and its position in a list of flights into the three texts of a
 * SollaLiaText: a bold departure, icon, arrival route; a formatted line with the flight number and
 * date set bold; and a plain position counter. Only createIndicator is public; it calls the three
 * private builders and passes their results positionally.
 */
package routing.indicator

import app.common.ResourceProvider
import app.common.indexRange
import app.common.replaceSpacesWithNbsp
import app.compose.annotatedtext.AnnotatedSegment
import app.compose.annotatedtext.AnnotatedSegment.Bold
import app.compose.annotatedtext.AnnotatedSegment.InlineIcon
import app.feedback.mapping.FlightDataForFeedbackUiModel
import app.res.DrawableRes
import app.res.ResourceIds
import datetime.format.DateTimeFormatter2

class SollaLiaMapper(private val stringProvider: ResourceProvider, private val dateTimeFormatter: DateTimeFormatter2) {
    private fun formatFlightIndex(currentFlight: Int, numberOfFlights: Int): String {
        // For example, 2 and 5 give "2/5".
        return "$currentFlight/$numberOfFlights"
    }

    private fun buildOperatedByText(feedback: FlightDataForFeedbackUiModel): List<AnnotatedSegment> {
        // Spaces in the date become non-breaking, and this same converted string is both inserted
        // into the text and searched for by indexRange.
        val date = dateTimeFormatter.formatLocalDate(feedback.date).replaceSpacesWithNbsp()
        val text =
            stringProvider.getStringFormatted(ResourceIds.FLIGHT_INDEX_FORMAT, feedback.flightNumber, feedback.airlineName, date)

        return listOf(
            Bold(text, listOf(text.indexRange(feedback.flightNumber), text.indexRange(date))),
        )
    }

    private fun buildRoutingText(feedback: FlightDataForFeedbackUiModel): List<AnnotatedSegment> {
        return listOf(
            Bold(feedback.departureIata),
            InlineIcon(DrawableRes.ICON_PLACEHOLDER, ""),
            Bold(feedback.arrivalIata)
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
