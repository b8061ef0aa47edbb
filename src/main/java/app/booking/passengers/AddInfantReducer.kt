/*
 * Adds an infant only while there are fewer infants than adults, so each infant has an adult. For
 * example, 2 adults and 2 infants stay unchanged and INFANTS_TO_ADULTS_REACHED is set.
 */
package app.booking.passengers

import app.passenger2.PassengerInfo
import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class AddInfantReducer(private val config: PassengerConfig) {

    fun reduce(old: PassengersState): PassengersState {
        return if (old.infantsCount < old.adultsCount) {
            old.copy(
                infantsCount = old.infantsCount + 1,
                passengerInfo = PassengerInfo.NO_INFO
            )
        } else {
            old.copy(
                passengerInfo = PassengerInfo.INFANTS_TO_ADULTS_REACHED
            )
        }
    }
}
