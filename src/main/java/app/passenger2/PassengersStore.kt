/*
 * Holds the passenger selection state as LiveData and updates it by running each dispatched action
 * through PassengersReducer. The state starts from the configured default counts, NO_INFO, economy
 * class and a false last flag, so it has a value before any action.
 */
package app.passenger2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import booking.search.CabinClass
import booking.search.PassengerConfig
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import app.livedata.mutableLiveDataOf

class PassengersStore(
    private val reducer: PassengersReducer,
    passengerSelectionConfig: PassengerConfig
) {
    private val mutableState: MutableLiveData<PassengersState>

    init {
        val initialAdults = passengerSelectionConfig.defaultAdultsCount
        val initialYoungAdults = passengerSelectionConfig.defaultYoungAdultsCount
        val initialChildren = passengerSelectionConfig.defaultChildrenCount
        val initialInfants = passengerSelectionConfig.defaultInfantsCount

        mutableState = mutableLiveDataOf(
            PassengersState(
                initialAdults,
                initialYoungAdults,
                initialChildren,
                initialInfants,
                PassengerInfo.NO_INFO,
                CabinClass.ECONOMY, false
            )
        )
    }

    val state: LiveData<PassengersState>
        get() = mutableState

    fun dispatch(action: PassengerAction) {
        // setValue applies synchronously, so dispatch must run on the main thread and the new
        // state is readable at once; if the value were null the action would be dropped.
        mutableState.value = mutableState.value?.let { reducer.reduce(it, action) }
    }
}
