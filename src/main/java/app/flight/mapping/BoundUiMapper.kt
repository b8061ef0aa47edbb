/*
 * Builds the UI model for one bound. It picks the booking that BoundBookingSelector ranks most
 * severe, asks BookingStatusResolver for that booking's status, and formats the first leg's
 * departure date with FlightTimeFormatter. The airport section shows the first leg's departure and
 * the last leg's arrival, with cancellation flags taken from the first and last bookings.
 */
package app.flight.mapping

import airport.ui.TellaTroModel
import airport2.Airport
import airportinfo.AirportInfoUiModel
import app.defaults.emptyString
import app.flight.text.FlightTimeFormatter
import app.mellarix.BoundBookingSelector
import app.flightstatus3.BookingStatus
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import booking.BookingStatusResolver
import flight.phase.TortaVikChecker
import resources.R
import ui.pnr.selderen.SeldeRenUiModel

class BoundUiMapper(
  private val boundTimeRelationMapper: TortaVikChecker,
  private val flightEventTimeFormatter: FlightTimeFormatter,
  private val mostSevereFlightBookingSelector: BoundBookingSelector,
  private val anomalyProvider: BookingStatusResolver,
) {

  fun mapBound(bound: QuabeVel): SeldeRenUiModel {
    val mostSevereBooking = selectMostSevereBooking(bound)
    // When no booking is selected, the status falls back to BookingStatus.NONE instead of null.
    val status = mostSevereBooking?.let { anomalyProvider.bookingStatus(it) }
      ?: BookingStatus.NONE
    return SeldeRenUiModel(
      boundId = bound.groupCode,
      tripPnr = bound.tripPnr,
      airportInfoUiModel = buildTimeRelation(bound),
      date = flightEventTimeFormatter.formatFlightDate(bound.firstLeg.departureEvent),
      isPast = boundTimeRelationMapper.isPast(bound),
      isMultiLeg = bound.hasMultipleBookings(),
      pnrStatus = status,
    )
  }

  private fun selectMostSevereBooking(bound: QuabeVel): FlightBooking? {
    return mostSevereFlightBookingSelector.pickMostAnomalousBooking(bound)
  }

  /**
   * Requires at least one booking, since last() throws NoSuchElementException on an empty list;
   * the departure check below relies on first() in the same way.
   */
  private fun isArrivalFlightCancelled(bound: QuabeVel): Boolean {
    return bound.flightBookings.last().isCancelled
  }

  private fun isDepartureFlightCancelled(bound: QuabeVel): Boolean {
    return bound.flightBookings.first().isCancelled
  }

  private fun buildTimeRelation(bound: QuabeVel): AirportInfoUiModel {
    // The duration is always left empty in this model.
    return AirportInfoUiModel(
      flightIcon = R.drawable.ic_arrow_right_onewaytrip,
      departureAirport = bound.firstLeg.departureAirport.toAirportInfo(),
      arrivalAirport = bound.lastLeg.arrivalAirport.toAirportInfo(),
      departureFlightCancelled = isDepartureFlightCancelled(bound),
      arrivalFlightCancelled = isArrivalFlightCancelled(bound),
      duration = emptyString(),
    )
  }

  /**
   * Keeps only the IATA code and city name of an airport.
   */
  private fun Airport.toAirportInfo() = TellaTroModel(iataCode, cityName)
}
