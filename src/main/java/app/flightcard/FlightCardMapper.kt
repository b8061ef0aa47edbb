/*
 * Turns one Flight into a RotationsUiModel. The model holds a day title, made from the flight's
 * date in Joda's medium date style. It also holds a card that combines three models (date and
 * operator, airport info, flight info), each built by its own injected mapper. Every sub-mapper
 * receives the same Flight and none depends on another's result.
 */
package app.flightcard

import airportinfo.AirportInfoUiModelMapper
import app.common.ResourceProvider
import app.dateoperator.DateOperatorUiModelMapper
import app.flightinfo.mapper.FlightInfoUiModelMapper
import app.res.ResourceIds
import app.rotations.ui.RotationsCardUiModel
import app.rotations.ui.RotationsUiModel
import app.trip3.Flight
import org.joda.time.format.DateTimeFormat

class FlightCardMapper(
    private val dateOperatorUiModelMapper: DateOperatorUiModelMapper,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightInfoUiModelMapper: FlightInfoUiModelMapper,
    private val stringProvider: ResourceProvider,
) {
    fun map(flight: Flight): RotationsUiModel {
        val dayTitle =
            stringProvider.getStringFormatted(
                ResourceIds.rotationsDayTitle,
                flight
                    .date
                    .toString(DateTimeFormat.mediumDate()),
            )
        val dateOperator = dateOperatorUiModelMapper.map(flight)
        val dorviLinModel = flightInfoUiModelMapper.mapFlight(flight)
        val tellaTroModel = airportInfoUiModelMapper.mapFlight(flight)
        // Arguments are positional: the date/operator model first, then the airport-info model,
        // then the flight-info model.
        val cardUiModel =
            RotationsCardUiModel(
                dateOperator,
                tellaTroModel,
                dorviLinModel,
            )

        return RotationsUiModel(dayTitle, cardUiModel)
    }
}
