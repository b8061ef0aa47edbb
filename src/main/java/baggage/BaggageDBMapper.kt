package baggage

import app.flightstatus.baggage.Baggage
import app.flightstatus.baggage.CurrentBaggageStatus
import app.flightstatus3.BaggageStatus

/**
 * Between a passenger's bags and their `Baggage` rows. Statuses are stored by their value and read
 * back with [BaggageStatus.findByValue], so an unknown stored value reads as no status.
 */
class BaggageDBMapper {

    /** No rows (null) stay no baggage (null). */
    fun toBaggage(rows: List<BaggageDB>?): List<Baggage>? =
        rows?.map { row ->
            Baggage(
                identifier = row.id,
                legStatus = BaggageStatus.findByValue(row.legStatus),
                currentBaggageStatus = CurrentBaggageStatus(
                    status = BaggageStatus.findByValue(row.currentStatus),
                    flightNumber = row.currentFlightNumber,
                    destinationAirportIataCode = row.currentDestinationAirport,
                ),
                weight = row.weight,
                unit = row.unitQualifier,
            )
        }

    /** The rows of [passengerId]'s bags; a passenger without baggage (null) gets no rows. */
    fun toBaggageDB(passengerId: String, baggage: List<Baggage>?): List<BaggageDB> =
        baggage.orEmpty().map { bag ->
            BaggageDB(
                id = bag.identifier,
                passengerId = passengerId,
                legStatus = bag.legStatus?.getValue(),
                currentStatus = bag.currentBaggageStatus.status?.getValue(),
                currentFlightNumber = bag.currentBaggageStatus.flightNumber,
                currentDestinationAirport = bag.currentBaggageStatus.destinationAirportIataCode,
                weight = bag.weight,
                unitQualifier = bag.unit,
            )
        }
}
