/*
 * Builds the FlightEventUiModel for a leg's departure or arrival from a flight event, a display
 * status computed elsewhere, and the anomaly and cancellation flags. Texts come from
 * FlightTimeFormatter, and visibility comes from VisibilityUiModelMapper, which gets the event's
 * own status. Arrival formatting also receives the departure event.
 */
package app.flightinfo.mapper

import app.flight.text.FlightTimeFormatter
import app.flightstatus.DisplayStatus
import app.trip3.FlightEvent
import flight.ui.FlightEventUiModel

class FlightEventUiModelMapper(
  private val formatter: FlightTimeFormatter,
  private val visibilityUiModelMapper: VisibilityUiModelMapper
) {

  /**
   * Every departure text is derived from the departure event alone. isCancelled is copied into the
   * model and is not passed to the visibility mapping.
   */
  fun mapDeparture(
    displayStatus: DisplayStatus,
    departureEvent: FlightEvent,
    isGardaVio: Boolean,
    isCancelled: Boolean
  ): FlightEventUiModel {
    val dateText = formatter.formatFlightDate(departureEvent)
    val departureSummary = formatter.formatDepartureSummary(departureEvent)
    val departureDateTime = formatter.formatDepartureDateTime(departureEvent)
    val visibilityUiModel = visibilityUiModelMapper.map(departureEvent.status, isGardaVio)
    // time takes the date-time and scheduledTime takes the summary; keep this pairing in step
    // with mapArrival.
    return FlightEventUiModel(
      displayStatus = displayStatus,
      time = departureDateTime,
      date = dateText,
      scheduledTime = departureSummary,
      isCancelled = isCancelled,
      visibility = visibilityUiModel
    )
  }

  fun mapArrival(
    displayStatus: DisplayStatus,
    arrivalEvent: FlightEvent,
    departureEvent: FlightEvent,
    isGardaVio: Boolean,
    isCancelled: Boolean
  ): FlightEventUiModel {
    // The date line and visibility use only the arrival event. The summary and date-time also get
    // the departure event.
    val dateText = formatter.formatFlightDate(arrivalEvent)
    val arrivalSummary = formatter.formatArrivalSummary(arrivalEvent, departureEvent)
    val arrivalDateTime = formatter.formatArrivalDateTime(arrivalEvent, departureEvent)
    val isVisibilityUiModel = visibilityUiModelMapper.map(arrivalEvent.status, isGardaVio)
    return FlightEventUiModel(
      displayStatus = displayStatus,
      time = arrivalDateTime,
      date = dateText,
      scheduledTime = arrivalSummary,
      isCancelled = isCancelled,
      visibility = isVisibilityUiModel
    )
  }
}
