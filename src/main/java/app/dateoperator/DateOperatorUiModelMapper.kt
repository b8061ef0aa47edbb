package app.dateoperator

import app.trip3.Flight
import dateoperator.DateOperatorUiModel
import org.joda.time.format.DateTimeFormat

/** Maps a flight to its card's header row: the flight's date (medium style of the device locale) and its number. */
class DateOperatorUiModelMapper {

    fun map(flight: Flight): DateOperatorUiModel =
        DateOperatorUiModel(
            date = flight.date.toString(DateTimeFormat.mediumDate()),
            flightNumber = flight.flightNumber.toString(),
        )
}
