/*
 * Maps a departure or arrival event into a FlightEventUiModel. Both methods wrap the status's
 * message and type in a StatusMessage and map it to a display status, falling back to the
 * scheduled status when it maps to null. They format the date and times through
 * FlightTimeFormatter and derive visibility from the cancellation and info box flags. The methods
 * differ only in their formatter calls, because arrival formatting also needs the departure event.
 */
package app.booking.ui

import app.flight.text.FlightStatusMapper
import app.flight.text.FlightTimeFormatter
import app.flightstatus3.FlightStatus
import app.flightstatus3.StatusMessage
import app.trip3.FlightEvent
import flight.ui.FlightEventUiModel
import ui.anomaly.AnomalyInfoBoxMapper

class UpcomingFlightEventMapper(
    private val flightStatusResourcesMapper: FlightStatusMapper,
    private val formatter: FlightTimeFormatter,
    private val visibilityUiModelMapperUpcoming: AnomalyInfoBoxMapper,
) {

    /**
     * The date comes from the arrival event alone. The summary and full time are formatted against
     * the departure event as well.
     */
    fun toArrivalUiModel(
        flightStatus: FlightStatus,
        arrivalEvent: FlightEvent,
        departureEvent: FlightEvent,
        isCancelled: Boolean,
        showAnomalyInfoBox: Boolean,
    ): FlightEventUiModel {
        // The status mapping below always passes useScheduledStatusInCaseOfNull as true, so a null
        // result shows the scheduled status.
        val statusMessage = StatusMessage(flightStatus.message, flightStatus.statusType)

        return FlightEventUiModel(
            displayStatus = flightStatusResourcesMapper.mapStatus(
                status = statusMessage,
                useScheduledStatusInCaseOfNull = true,
            ),
            date = formatter.formatFlightDate(arrivalEvent),
            scheduledTime = formatter.formatArrivalSummary(arrivalEvent, departureEvent),
            time = formatter.formatArrivalDateTime(arrivalEvent, departureEvent),
            isCancelled = isCancelled,
            visibility = visibilityUiModelMapperUpcoming.createStyle(isCancelled, showAnomalyInfoBox),
        )
    }

    /**
     * The date, summary and full time all come from the departure event alone.
     */
    fun toDepartureUiModel(
        flightStatus: FlightStatus,
        departureEvent: FlightEvent,
        isCancelled: Boolean,
        showAnomalyInfoBox: Boolean,
    ): FlightEventUiModel {
        val statusMessage = StatusMessage(flightStatus.message, flightStatus.statusType)

        return FlightEventUiModel(
            displayStatus = flightStatusResourcesMapper.mapStatus(
                status = statusMessage,
                useScheduledStatusInCaseOfNull = true,
            ),
            date = formatter.formatFlightDate(departureEvent),
            scheduledTime = formatter.formatDepartureSummary(departureEvent),
            time = formatter.formatDepartureDateTime(departureEvent),
            isCancelled = isCancelled,
            visibility = visibilityUiModelMapperUpcoming.createStyle(isCancelled, showAnomalyInfoBox),
        )
    }
}
