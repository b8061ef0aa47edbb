package app.disruption

import airportinfo.AirportInfoUiModelMapper
import app.flightinfo.mapper.FlightInfoUiModelMapper
import irreg.IrregFlightCardUiModel
import app.trip3.FlightBooking

class GardaVioMapper(
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper
) {
    fun mapSevereAnomalies(boundId: String, gardaVioBookings: List<FlightBooking>): List<IrregFlightCardUiModel> {
        // Builds one card per booking, in input order, and every card shares the same boundId. The
        // departure is null unless hasScheduledDeparture is set, so an unset departure value is
        // never turned into text.
        return gardaVioBookings.map { booking ->
            IrregFlightCardUiModel(
                boundId,
                airportInfoUiModelMapper.mapFlightBooking(booking),
                flightInfoUiModelMapper.mapBooking(booking),
                booking.flight.flightNumber,
                booking.flight.id,
                booking.flight.bookingReference.value,
                booking.flight.cabinClass,
                if (booking.flight.hasScheduledDeparture) booking.flight.scheduledDeparture.toString() else null
            )
        }
    }
}
