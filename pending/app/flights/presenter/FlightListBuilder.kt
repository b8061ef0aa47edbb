/*
 * Builds the UI model for a flight route: a row of airport labels joined by arrow icons, plus a
 * bold-spanned summary of one selected flight. buildContent is the entry point. createItemTexts
 * lays out the label and gap slots, and createListText turns each slot into an icon or text
 * segment and flags the selected flight's slots. createSummaryText formats that flight's carrier,
 * accommodation and departure into one string. No state is kept between calls beyond the two
 * injected collaborators.
 */
package app.flights.presenter

import app.common.ResourceProvider
import app.common.indexRange
import app.common.replaceSpacesWithNbsp
import app.common.truncateWithEllipsis
import app.compose.annotatedtext.AnnotatedSegment
import app.res.DrawableRes
import app.res.ResourceIds
import app.trip3.Flight
import datetime.format.DateTimeFormatter2
import sollalia.SollaLiaUiModel

class FlightListBuilder(
    private val stringProvider: ResourceProvider,
    private val dateTimeFormatter: DateTimeFormatter2
) {

    /**
     * Prepended to every airport label through the byteOrderMark extension; the empty gap slots
     * never get it.
     */
    private val ByteOrderMark = '\ufeff'
    private val EmptyString = ""

    private val String.byteOrderMark: String
        get() = "$ByteOrderMark$this"

    /**
     * Every gap slot renders as the routing-arrow icon with an empty content description.
     */
    private fun spacerItem(isCurrent: Boolean) = firstToken(DrawableRes.routingArrow, EmptyString, isCurrent = isCurrent)

    private fun firstToken(
        icon: Int,
        contentDescription: String,
        isCurrent: Boolean
    ) =
        AnnotatedSegment.InlineIconSegment(
            drawableId = icon,
            contentDescription = contentDescription,
            isCurrentFlight = isCurrent
        )

    private fun secondToken(text: String, isCurrent: Boolean) = AnnotatedSegment.StandardSegment(
        text,
        isCurrentFlight = isCurrent
    )

    // Each flight occupies two list slots (spacer and destination), plus the shared origin at the start
    private fun rangeForIndex(visibleFlightIndex: Int) =
        IntRange((visibleFlightIndex * 2), visibleFlightIndex * 2 + 2)

    private fun createSummaryText(flight: Flight): List<AnnotatedSegment> {
        val flightCarrier = "${flight.carrier}"
        val accommodation = flight.accommodation().truncateWithEllipsis(23)
        // The date is formatted once and reused both as a format argument and as the search text
        // for its bold span, so the span lookup targets exactly what was inserted.
        val dateString = dateTimeFormatter.formatLocalDateTime(flight.departure().dateTime())
            .replaceSpacesWithNbsp()

        // Flights run by a different operating carrier use the longer template, which takes the
        // operating carrier as an extra argument before the date.
        val string = if (flight.isOperatedByOtherCarrier) {
            stringProvider.getStringFormatted(
                ResourceIds.flightSummaryWithOperator,
                flightCarrier,
                accommodation,
                "${flight.operatingCarrier}",
                dateString
            )
        } else {
            stringProvider.getStringFormatted(
                ResourceIds.flightSummary,
                flightCarrier,
                accommodation,
                dateString
            )
        }

        val spans = listOf(
            string.indexRange(flightCarrier),
            string.indexRange(dateString)
        )
        return listOf(AnnotatedSegment.BoldSegment(string, spans = spans))
    }

    private fun createListText(
        visibleFlightIndex: Int,
        flights: List<Flight>
    ): List<AnnotatedSegment> {
        val itemTexts = createItemTexts(flights)
        val range = rangeForIndex(visibleFlightIndex)

        val items = itemTexts.mapIndexed { index, text ->
            val isCurrentFlight = index in range.first..range.last
            // Odd slots only ever hold the empty gap strings, so turning them into icons loses no
            // text.
            when (index.isOdd) {
                true -> spacerItem(isCurrentFlight)
                false -> text.firstToken(isCurrentFlight)
            }
        }
        return items
    }

    private fun String.firstToken(isCurrentFlight: Boolean) = secondToken(this, isCurrentFlight)

    private val Int.isOdd: Boolean
        get() = this % 2 == 1

    /**
     * Produces 2n+1 strings for n flights and none for an empty list. Origins of later flights are
     * never read; the previous destination label stands in their place.
     */
    private fun createItemTexts(flights: List<Flight>): MutableList<String> {
        val itemTexts = mutableListOf<String>()
        flights.forEachIndexed { index, flight ->
            when (index) {
                0 -> {
                    itemTexts.add(flight.origin.value.byteOrderMark)
                    itemTexts.add(EmptyString)
                    itemTexts.add(flight.destination.value.byteOrderMark)
                }

                else -> {
                    itemTexts.add(EmptyString)
                    itemTexts.add(flight.destination.value.byteOrderMark)
                }
            }
        }
        return itemTexts
    }

    fun buildContent(visibleFlightIndex: Int, flights: List<Flight>): SollaLiaUiModel {
        val itemTexts = createListText(visibleFlightIndex, flights)
        // An empty list or an index outside the list throws here, after the route list has already
        // been built.
        val summaryContent = createSummaryText(flights[visibleFlightIndex])

        return SollaLiaUiModel(
            items = itemTexts,
            summaryContent = summaryContent
        )
    }
}
