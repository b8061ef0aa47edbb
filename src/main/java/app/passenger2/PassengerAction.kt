/*
 * Lists the actions PassengersStore.dispatch accepts, which PassengersReducer turns into a new
 * PassengersState. Count changes are stateless singleton objects, while the Set actions carry a
 * replacement state, booking criteria or cabin class.
 */
package app.passenger2

import booking.search.CabinClass
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

sealed class PassengerAction {

    object AdultsDecreaseAction : PassengerAction()
    object ChildrenDecreaseAction : PassengerAction()
    object InfantsDecreaseAction : PassengerAction()
    object YoungAdultsDecreaseAction : PassengerAction()

    object AdultsIncreaseAction : PassengerAction()
    object ChildrenIncreaseAction : PassengerAction()
    object InfantsIncreaseAction : PassengerAction()
    object YoungAdultsIncreaseAction : PassengerAction()

    class SetStateAction(val state: PassengersState) : PassengerAction()
    class SetCriteriaAction(val criteria: BookingCriteria) : PassengerAction()
    class SetClassAction(val bookingClass: CabinClass) : PassengerAction()
}
