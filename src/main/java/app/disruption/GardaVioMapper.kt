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
        // operating number is null unless hasOperatingFlightNumber is set, so an unset number is
        // never turned into text.
        return gardaVioBookings.map { booking ->
            IrregFlightCardUiModel(
                boundId,
                airportInfoUiModelMapper.mapFlightBooking(booking),
                flightInfoUiModelMapper.mapBooking(booking),
                booking.flight.flightNumber.number,
                booking.flight.logoAirlineIataCode,
                booking.flight.airline.iataCode,
                booking.flight.operatingAirlineName,
                if (booking.flight.hasOperatingFlightNumber) booking.flight.operatingFlightNumber.toString() else null
            )
        }
    }
}
