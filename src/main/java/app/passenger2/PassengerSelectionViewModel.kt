/*
 * Exposes passenger selection to the UI and forwards each user action to PassengersStore as a
 * PassengerAction. The store's state LiveData is mapped to a UI model, and a confirmation leaves
 * as a one-shot event carrying the current counts. The info banner is a separate LiveData that
 * callers drive through showPassengerInfo and clearInfoBanner.
 */
package app.passenger2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged

import app.banner.BannerUiModel
import viewmodel.BaseViewModel
import booking.search.CabinClass
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import app.events.PublishEvent
import app.ui.banner2.InfoBannerFactory
import app.livedata.map
import app.livedata.toNonNullLiveData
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
import app.passenger2.PassengerSelectionEvent.SelectionConfirmed

class PassengerSelectionViewModel(
    uiModelMapper: PassengerSelectionUiMapper,
    private val infoBannerFactory: InfoBannerFactory,
    private val store: PassengersStore
) : BaseViewModel() {

    private val mutableEvents = MutableLiveData<PublishEvent<PassengerSelectionEvent>>()
    val events: LiveData<PublishEvent<PassengerSelectionEvent>> = mutableEvents
    private fun emitEvent(event: PassengerSelectionEvent) {
        // Uses setValue, so this must run on the main thread.
        mutableEvents.value = PublishEvent(event)
    }

    /**
     * Starts as BannerUiModel.EMPTY so that clearInfoBanner has a value to copy even before any
     * banner was shown.
     */
    private var mutableInfoBanner = MutableLiveData<BannerUiModel>(BannerUiModel.EMPTY)
    val infoBanner: LiveData<BannerUiModel> = mutableInfoBanner
    private fun updateInfoBanner(passengerInfo: String) {
        val banner = infoBannerFactory.infoBanner(passengerInfo, isVisible = true)
        // postValue may be called from any thread, but the banner is applied later on the main
        // thread, not at once.
        mutableInfoBanner.postValue(banner)
    }

    /**
     * Rebuilt on each store state change; distinctUntilChanged drops a UI model equal to the
     * previous one, so an action that leaves an equal state causes no new emission.
     */
    val uiModel = store.state
        .map { state -> uiModelMapper.toUiModel(state) }
        .toNonNullLiveData()
        .distinctUntilChanged()

   /**
    * A null message hides the banner and any other string shows it, matching
    * PassengerInfoMessageMapper.toMessage, which returns null for NO_INFO.
    */
   fun showPassengerInfo(passengerInfo: String?) {
       when(passengerInfo){
           null -> clearInfoBanner()
           else -> updateInfoBanner(passengerInfo)
       }
   }

    fun setState(state: PassengersState) {
        store.dispatch(SetStateAction(state))
    }

    fun setCriteria(bookingCriteria: BookingCriteria) {
        store.dispatch(SetCriteriaAction(bookingCriteria))
    }

    fun selectBookingClass(bookingClass: CabinClass) {
        store.dispatch(SetClassAction(bookingClass))
    }

    fun confirmSelection() {
        // Skips the event if the store holds no state; otherwise the counts are copied at call
        // time.
        getCurrentState()?.let {
            emitEvent(
                SelectionConfirmed(
                    it.adultsCount,
                    it.youngAdultsCount,
                    it.childrenCount,
                    it.infantsCount,
                    it.passengerClass
                )
            )
        }
    }

    fun decreaseAdults() = store.dispatch(AdultsDecreaseAction)
    fun decreaseChildren() = store.dispatch(ChildrenDecreaseAction)
    fun decreaseInfants() = store.dispatch(InfantsDecreaseAction)
    fun decreaseYoungAdults() = store.dispatch(YoungAdultsDecreaseAction)

    fun clearInfoBanner() {
        // Hides the banner but keeps its text; setValue makes this main-thread only.
        mutableInfoBanner.value = mutableInfoBanner.value?.copy(isVisible = false)
    }

    fun increaseAdults() = store.dispatch(AdultsIncreaseAction)
    fun increaseChildren() = store.dispatch(ChildrenIncreaseAction)
    fun increaseInfants() = store.dispatch(InfantsIncreaseAction)
    fun increaseYoungAdults() = store.dispatch(YoungAdultsIncreaseAction)

    /**
     * Reads the LiveData value directly, so it reflects every dispatch so far even when nothing
     * observes the store.
     */
    fun getCurrentState(): PassengersState? = store.state.value
}
