/*
 * Decrements infants only while the count is above config.maxInfants, so a count at or below that
 * value is left as it is; every path clears the passenger info.
 */
package app.booking.passengers

import app.passenger2.PassengerInfo
import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class RemoveInfantReducer(private val config: PassengerConfig) {

    fun reduce(old: PassengersState): PassengersState {
        return if (old.infantsCount > config.maxInfants) {
            old.copy(
                infantsCount = old.infantsCount - 1,
                passengerInfo = PassengerInfo.NO_INFO
            )
        } else {
            old.copy(
                passengerInfo = PassengerInfo.NO_INFO
            )
        }
    }
}
