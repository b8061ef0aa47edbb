/*
 * Builds per-passenger baggage rows across several flight bookings. Each booking's passengers are
 * turned into accumulators, and accumulators that carry baggage are merged into a map keyed by
 * their hash. A passenger who repeats across bookings therefore becomes one entry whose bags are
 * de-duplicated by identifier. The map's insertion order then gives each entry its row index, and
 * that index decides which entry counts as the last passenger.
 */
package ui.baggage

import app.common.isNull
import app.trip3.FlightBooking
import app.flightstatus.baggage.Baggage

class FlightBaggageMapper(
    private val baggageUiModelMapper: BaggageUiModelMapper,
    private val passengerAccumulatedBaggageMapper: PassengerAccumulatedBaggageMapper
) {

    @Suppress("MagicNumber")
    private fun accumulateBaggage(
        map: MutableMap<Int, PassengerAccumulatedBaggage>,
        passengerAccumulatedBaggage: PassengerAccumulatedBaggage
    ) {
        // The hash comes from first name, last name and the index within the booking. The same
        // person at a different position in another booking lands under a different key.
        val hash = passengerAccumulatedBaggage.hash
        // Passengers with no baggage are skipped, so they get no row and do not count toward
        // `numberOfPassengers`.
        if (passengerAccumulatedBaggage.hasBaggage()) {
            if (map[hash].isNull) map[hash] = passengerAccumulatedBaggage
            else {
                // Merging adds only bags whose identifier is not already stored, keeping the first
                // copy seen.
                map[hash]?.addBaggage(passengerAccumulatedBaggage.baggage)
            }
        }
    }

    private fun toBaggageUiModel(
        passengerIndex: Int,
        passengerAccumulatedBaggage: PassengerAccumulatedBaggage,
        numberOfPassengers: Int
    ): BaggageItemUiModel = BaggageItemUiModel(
        passengerWithBaggageIndex = passengerIndex,
        passengerIndex = passengerAccumulatedBaggage.fullIndex,
        firstName = passengerAccumulatedBaggage.firstName,
        lastName = passengerAccumulatedBaggage.lastName,
        baggage = mapBaggage(
            passengerAccumulatedBaggage.baggage,
            isLastPassenger(passengerIndex, numberOfPassengers)
        ),
        numberOfPassengers = numberOfPassengers
    )

    /**
     * Here `passengerIndex` is the row position among passengers that have baggage. With 3 rows,
     * only index 2 is last.
     */
    private fun isLastPassenger(
        passengerIndex: Int,
        numberOfPassengers: Int
    ) = passengerIndex == numberOfPassengers - 1

    private fun mapBaggage(baggage: List<Baggage>, isLastPassenger: Boolean) =
        baggageUiModelMapper.mapBaggageList(
            baggage,
            isLastPassenger
        )

    @Suppress("MagicNumber")
    fun toBaggageUiModels(flightBookings: List<FlightBooking>): List<BaggageItemUiModel> {
        val baggageMap = mutableMapOf<Int, PassengerAccumulatedBaggage>()
        // The result of `map` is discarded, and the lambda runs only for its side effect of
        // filling `baggageMap`.
        flightBookings.map { flightBooking ->
            passengerAccumulatedBaggageMapper.mapPassengers(flightBooking.passengers)
                .forEach { accumulateBaggage(baggageMap, it) }
        }
        // `mutableMapOf` preserves insertion order, so rows follow the order in which each
        // passenger first appears with baggage.
        return baggageMap.toList().mapIndexed { index, pair ->
            toBaggageUiModel(index, pair.second, baggageMap.size)
        }
    }
}
