/*
 * Decrements adults only when shouldRemoveAdult allows it; otherwise only the info is cleared.
 * When infants equal adults, both drop together and INFANTS_TO_ADULTS_REACHED is reported, for
 * example 3 and 3 become 2 and 2.
 */
package app.booking.passengers

import app.passenger2.PassengerInfo
import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class RemoveAdultReducer(private val config: PassengerConfig) {

    private fun shouldRemoveAdult(old: PassengersState): Boolean {
        // This is true when adults exceed maxAdults, or when young adults exceed maxYoungAdults
        // while adults sit exactly at maxAdults. For example, with both limits at 1, 1 adult and 2
        // young adults gives true.
        return (old.adultsCount > config.maxAdults) ||
                (old.youngAdultsCount > config.maxYoungAdults && old.adultsCount == config.maxAdults)
    }

    fun reduce(old: PassengersState): PassengersState {
        // Each infant needs an adult, so an infant goes together with the adult
        return if (shouldRemoveAdult(old) && old.adultsCount == old.infantsCount) {
            old.copy(
                adultsCount = old.adultsCount - 1,
                infantsCount = old.infantsCount - 1,
                passengerInfo = PassengerInfo.INFANTS_TO_ADULTS_REACHED
            )
        } else if (shouldRemoveAdult(old)) {
            old.copy(
                adultsCount = old.adultsCount - 1,
                passengerInfo = PassengerInfo.NO_INFO
            )
        } else {
            old.copy(
                passengerInfo = PassengerInfo.NO_INFO
            )
        }
    }
}
