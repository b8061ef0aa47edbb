/*
 * Decrements young adults only when they exceed config.maxYoungAdults and adults are at least
 * config.maxAdults; otherwise the counts stay. Either way the info is reset to NO_INFO.
 */
package app.booking.passengers

import app.passenger2.PassengerInfo
import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class RemoveYoungAdultReducer(private val config: PassengerConfig) {

    private fun shouldRemoveYoungAdult(old: PassengersState): Boolean {
        // Unlike the adult check, adults may be above maxAdults here, not only equal to it.
        return old.youngAdultsCount > config.maxYoungAdults && old.adultsCount >= config.maxAdults
    }

    fun reduce(old: PassengersState): PassengersState {
        return if (shouldRemoveYoungAdult(old)) {
            old.copy(
                youngAdultsCount = old.youngAdultsCount - 1,
                passengerInfo = PassengerInfo.NO_INFO
            )
        } else {
            old.copy(
                passengerInfo = PassengerInfo.NO_INFO
            )
        }
    }
}
