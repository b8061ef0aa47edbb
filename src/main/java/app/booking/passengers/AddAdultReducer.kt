/*
 * Adds one adult when the limit checker allows it and clears the passenger info. At the limit the
 * counts stay as they are and MAX_PASSENGERS_REACHED is set instead; each call returns a new copy.
 */
package app.booking.passengers

import app.passenger2.PassengerInfo
import app.passenger2.PassengerLimitChecker
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class AddAdultReducer(
    private val canIncreasePassengerNumber: PassengerLimitChecker
) {

    fun reduce(old: PassengersState): PassengersState {
        return if (canIncreasePassengerNumber.isBelowMaxPassengers(old)) {
            old.copy(
                adultsCount = old.adultsCount + 1,
                passengerInfo = PassengerInfo.NO_INFO
            )
        } else {
            old.copy(
                passengerInfo = PassengerInfo.MAX_PASSENGERS_REACHED
            )
        }
    }
}
