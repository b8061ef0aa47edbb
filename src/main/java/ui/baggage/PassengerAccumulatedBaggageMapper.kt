/*
 * Turns a booking's passenger list into baggage accumulators that carry each passenger's position
 * in that list.
 */
package ui.baggage

import app.trip3.Passenger

class PassengerAccumulatedBaggageMapper {

    /**
     * A null baggage list is treated as empty. Such a passenger then reports `hasBaggage()` false.
     */
    private fun createPassengerBaggage(
        idx: Int,
        passenger: Passenger
    ): PassengerAccumulatedBaggage = PassengerAccumulatedBaggage(
        passenger.firstName,
        passenger.lastName,
        idx
    ).addBaggage(passenger.baggage ?: listOf())

    fun mapPassengers(passengers: List<Passenger>): List<PassengerAccumulatedBaggage> =
        passengers.mapIndexed { idx, passenger ->
            createPassengerBaggage(idx, passenger)
        }
}
