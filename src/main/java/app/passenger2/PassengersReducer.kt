/*
 * Routes each PassengerAction to the sub-reducer that handles it and returns the resulting
 * PassengersState; PassengersStore calls reduce on every dispatch with its current state. Count
 * actions pass only the old state, SetClassAction also hands over the action, and
 * SetCriteriaAction and SetStateAction do not use the old state at all.
 */
package app.passenger2

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import app.passenger2.PassengerAction.AdultsDecreaseAction
import app.passenger2.PassengerAction.AdultsIncreaseAction
import app.passenger2.PassengerAction.ChildrenDecreaseAction
import app.passenger2.PassengerAction.ChildrenIncreaseAction
import app.passenger2.PassengerAction.InfantsDecreaseAction
import app.passenger2.PassengerAction.InfantsIncreaseAction
import app.passenger2.PassengerAction.SetClassAction
import app.passenger2.PassengerAction.SetCriteriaAction
import app.passenger2.PassengerAction.SetStateAction
import app.passenger2.PassengerAction.YoungAdultsDecreaseAction
import app.passenger2.PassengerAction.YoungAdultsIncreaseAction
import app.booking.passengers.AddAdultReducer
import app.booking.passengers.AddChildReducer
import app.booking.passengers.AddInfantReducer
import app.booking.passengers.AddYoungAdultReducer
import app.booking.passengers.PassengersStateFromCriteriaMapper
import app.booking.passengers.RemoveAdultReducer
import app.booking.passengers.RemoveChildReducer
import app.booking.passengers.RemoveInfantReducer
import app.booking.passengers.RemoveYoungAdultReducer
import app.booking.passengers.ToggleYoungAdultsReducer

/**
 * Each constructor parameter serves exactly one branch of reduce.
 */
class PassengersReducer(
    private val adultsIncreaseReducer: AddAdultReducer,
    private val adultsDecreaseReducer: RemoveAdultReducer,
    private val youngAdultsIncreaseReducer: AddYoungAdultReducer,
    private val youngAdultsDecreaseReducer: RemoveYoungAdultReducer,
    private val childrenIncreaseReducer: AddChildReducer,
    private val childrenDecreaseReducer: RemoveChildReducer,
    private val infantsIncreaseReducer: AddInfantReducer,
    private val infantsDecreaseReducer: RemoveInfantReducer,
    private val setCriteriaReducer: PassengersStateFromCriteriaMapper,
    private val setClassReducer: ToggleYoungAdultsReducer
) {
    /**
     * Example: AdultsIncreaseAction returns whatever AddAdultReducer.reduce yields for the old
     * state, while SetCriteriaAction builds a fresh state from the criteria alone, discarding the
     * current counts and class.
     */
    fun reduce(old: PassengersState, action: PassengerAction): PassengersState {
        // The when is exhaustive over the sealed PassengerAction, so adding an action without a
        // branch here fails to compile.
        return when (action) {
            is AdultsIncreaseAction -> adultsIncreaseReducer.reduce(old)
            is AdultsDecreaseAction -> adultsDecreaseReducer.reduce(old)
            is SetClassAction -> setClassReducer.reduce(old, action)
            is YoungAdultsIncreaseAction -> youngAdultsIncreaseReducer.reduce(old)
            is YoungAdultsDecreaseAction -> youngAdultsDecreaseReducer.reduce(old)
            is ChildrenIncreaseAction -> childrenIncreaseReducer.reduce(old)
            is ChildrenDecreaseAction -> childrenDecreaseReducer.reduce(old)
            is InfantsIncreaseAction -> infantsIncreaseReducer.reduce(old)
            is InfantsDecreaseAction -> infantsDecreaseReducer.reduce(old)
            is SetCriteriaAction -> setCriteriaReducer.createInitialState(action)
            is SetStateAction -> action.state
        }
    }
}
