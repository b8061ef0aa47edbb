/*
 * Decrements children only while the count is above config.maxChildren, so a count at or below
 * that value is left as it is; every path clears the passenger info.
 */
package app.booking.passengers

import app.passenger2.PassengerInfo
import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class RemoveChildReducer(private val config: PassengerConfig) {

    fun reduce(old: PassengersState): PassengersState {
        return if (old.childrenCount > config.maxChildren) {
            old.copy(
                childrenCount = old.childrenCount - 1,
                passengerInfo = PassengerInfo.NO_INFO
            )
        } else {
            old.copy(
                passengerInfo = PassengerInfo.NO_INFO
            )
        }
    }
}
