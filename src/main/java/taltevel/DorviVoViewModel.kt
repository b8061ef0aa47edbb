/*
 * Drives a screen that loads a trip's passengers and then a link for one of them. UI events and
 * async results both pass through reduce, which returns the next State and may start a coroutine
 * or emit an Effect. Coroutines run on the default dispatcher and report back by sending a Result,
 * which reduce matches like any other event. With exactly one passenger the link is requested
 * without user input. With several, Submit requests it for the selected one.
 */
package taltevel

import androidx.lifecycle.viewModelScope
import app.coroutines.DispatcherProvider
import app.dorvivo.DorviVoFragmentArgs
import app.common.isNull
import app.passenger.GetPassengersWithTicketNumberInteractor
import app.res.MviViewModel
import app.trip3.Passenger
import com.ixlelia.lhgroupapp.DorviVoRepositoryInteractor
import tracking.TrackingManager
import kotlinx.coroutines.launch
import app.logout.AssistedViewModelFactory

class DorviVoViewModel(
    private val navArgs: DorviVoFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val linkInteractor: DorviVoRepositoryInteractor,
    private val getPassengersWithTicketNumberInteractor: GetPassengersWithTicketNumberInteractor,
    private val trackingManager: TrackingManager
) : MviViewModel<State, Event, Effect>(
    State(),
    dispatcherProvider.unconfined,
    dispatcherProvider.main
) {

    /**
     * Unmatched events, including any other DataEvent subclass, leave the state unchanged.
     */
    override fun reduce(state: State, event: Event): State = when (event) {
        Event.Load -> handleLoad()
        Event.Submit -> handleLoadState(state)
        Event.Init -> handleInit(state)
        is Event.SelectPassenger -> handleSelectPassenger(state, event)

        Event.Retry -> handleRetry(state)
        Event.DismissError -> handleDismissError(state)

        is Result.OnDataDownloaded -> handleTicketNumber(state, event)
        is Result.OnPassengerListFetched -> handlePassengersFetched(state, event)
        is Result.OnDownloadFailed -> handleDownloadFailed(state)
        else -> state
    }

    private fun handleLoad(): State {
        fetchPassengerList()
        return State(loading = true)
    }

    private fun handleLoadState(state: State): State {
        // The link needs a chosen passenger. Without one, or with no list yet, Submit reloads the
        // list instead, and the user must submit again.
        if(!state.selectedPassenger.isNull && state.passengerList.isNotEmpty()){
            performRequest(state)
        } else {
            fetchPassengerList()
        }

        return state.copy(
            loading = true,
            error = false
        )
    }

    private fun handleInit(state: State): State {
        emitEffect(Effect.Dismiss)
        return state
    }

    private fun handleSelectPassenger(state: State, event: Event.SelectPassenger): State {
        return state.copy(selectedPassenger = event.passenger)
    }

    private fun handleTicketNumber(state: State, event: Result.OnDataDownloaded): State {
        // The string returned by getDorviVoLink is used as the URL. The back stack is popped only
        // when the list holds exactly one passenger, i.e. when this screen never needed a choice.
        emitEffect(Effect.NavigateToUrl(event.response, state.passengerList.size == 1))
        return state.copy(
            loading = true,
            error = false
        )
    }

    /**
     * Any exception from either request ends here. Only the error flag is kept, not the exception.
     */
    private fun handleDownloadFailed(state: State): State {
        return state.copy(
            loading = false,
            error = true
        )
    }

    private fun handleRetry(state: State): State {
        // Retry reuses the state as it is now, so the passenger selected at this moment is the one
        // whose link is requested.
        trackingManager.trackRetryAttempt()
        performRequest(state)
        return state.copy(
            loading = true,
            error = false
        )
    }

    private fun handleDismissError(state: State): State {
        return state.copy(
            loading = false
        )
    }

    private fun handlePassengersFetched(state: State, event: Result.OnPassengerListFetched): State {
        val passengerList = event.passengers
        // The first passenger is preselected, so with a list of one, Submit or Retry can proceed
        // at once. An empty list leaves the selection null.
        return state.copy(
            selectedPassenger = passengerList.firstOrNull(),
            passengerList = passengerList,
            loading = state.passengerList.size == 1
        )
    }

    private fun fetchPassengerList() {
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            try {
                val passengers = loadPassengers()
                sendEvent(Result.OnPassengerListFetched(passengers))
                // A single passenger needs no selection, so request right away
                if(passengers.size == 1){
                    // This is sent after the list result, so by the time Retry is reduced the
                    // single passenger is already the selection. Example: [A] gives the selection
                    // A, then Retry, then the link for A, then NavigateToUrl(url, true).
                    sendEvent(Event.Retry)
                }
            } catch (e: Exception) {
                sendEvent(Result.OnDownloadFailed(e))
            }
        }
    }

    private fun performRequest(state: State) {
        // The state is captured at launch, so changing the selection later does not alter a
        // request already running.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            try {
                val ticketNumber = fetchTicketNumber(state)
                sendEvent(Result.OnDataDownloaded(ticketNumber))
            } catch (e: Exception) {
                sendEvent(Result.OnDownloadFailed(e))
            }
        }
    }

    private suspend fun fetchTicketNumber(state: State): String {
        return linkInteractor.getDorviVoLink(
            navArgs.boundId,
            navArgs.index,
            state.selectedPassenger
        )
    }

    private suspend fun loadPassengers(): List<Passenger> {
        return getPassengersWithTicketNumberInteractor(
            navArgs.boundId,
            navArgs.index
        )
    }

    /**
     * Open subclasses of DataEvent, so results travel the same reduce path as user events.
     */
    open class Result : Event.DataEvent() {
        data class OnDataDownloaded(val response: String) : Result()
        data class OnDownloadFailed(val error: Exception) : Result()
        data class OnPassengerListFetched(val passengers: List<Passenger>) : Result()
    }

    interface Factory : AssistedViewModelFactory<DorviVoViewModel, DorviVoFragmentArgs>
}
