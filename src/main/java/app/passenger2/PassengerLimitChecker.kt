/*
 * Checks the passenger count against the configured maximum using strict less-than: with a maximum
 * of 9, 8 counted gives true and 9 gives false.
 */
package app.passenger2

import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class PassengerLimitChecker(private val config: PassengerConfig) {

    fun isBelowMaxPassengers(state: PassengersState): Boolean {
        // Infants are not part of the passenger limit
        val passengersCount = state.adultsCount + state.youngAdultsCount + state.childrenCount
        return passengersCount < config.maxPassengersCount
    }
}
