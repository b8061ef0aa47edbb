/*
 * Drives the airport services details screen in an MVI loop where reduce turns each incoming event
 * into a new State. On init or retry it shows loading and starts a coroutine that loads the bound,
 * picks the airport at args.airportIndex, builds its services and records tracking. The
 * DataFetched or InternalError event it sends is then matched in reduce to fill or fail the state.
 * Back and help clicks become navigation effects, and CTA clicks only send tracking.
 */
package app.assistance

import androidx.lifecycle.viewModelScope
import app.bounds.BoundByIdInteractor
import app.coroutines.DispatcherProvider
import app.di.AssistedViewModelFactory
import app.flight3.FlightSegmentCollector
import app.logging.log
import app.lounge4.LoungeMetadataListener
import app.res.MviViewModel
import app.tracking7.AlviTraDataMapper
import app.assistance.ViewEvent as PublicViewEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.await
import veltetra.details.DetailsFragmentArgs

class ServicesDetailsViewModel(
    private val args: DetailsFragmentArgs,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val unwindAirportsFromBoundMapper: FlightSegmentCollector,
    private val servicesMapper: AssistantServicesMapper,
    private val dispatcherProvider: DispatcherProvider,
    private val alviTraDataMapper: AlviTraDataMapper,
    private val trackingManager: LoungeMetadataListener,
) : MviViewModel<State, PublicViewEvent, NavigationEvent>(
    initialState = State(),
    eventsDispatcher = dispatcherProvider.unconfined,
    uiDispatcher = dispatcherProvider.main,
) {

    // Events sent by the view model itself once loading has finished or failed
    internal open class ViewEvent : PublicViewEvent.Custom() {
        /**
         * Carries everything the success branch of reduce copies into State, so all three values
         * must be non-null.
         */
        data class DataFetched(
            val airportTitle: String,
            val airportIataCode: String,
            val services: ServicesState,
        ) : ViewEvent()

        /**
         * Wraps any exception from the load coroutine; reduce logs it and sets the error flag.
         */
        data class InternalError(val error: Exception) : ViewEvent()
    }

    interface ViewModelFactory : AssistedViewModelFactory<ServicesDetailsViewModel, DetailsFragmentArgs>

    /**
     * Returns a brand-new State(loading = true) instead of copying, so on Retry any earlier error
     * flag or airport data is cleared before the reload starts.
     */
    private fun fetchAirports(): State {
        viewModelScope.launch(dispatcherProvider.default()) {
            try {
                // firstOrError takes the first emitted bound only; an empty stream makes await
                // throw, which lands in the catch below.
                val bound = getBoundByIdInteractor.getBoundById(args.boundId).firstOrError().await()
                val trackingData = alviTraDataMapper.toTrackingData(bound)
                val airports = unwindAirportsFromBoundMapper.collectSegments(bound)
                // An airportIndex outside the collected list throws IndexOutOfBoundsException,
                // which is also reported as InternalError rather than crashing.
                val airport = airports[args.airportIndex]
                val services = servicesMapper.buildServices(
                    bound = bound,
                    airport = airport,
                    airportIndex = args.airportIndex,
                    airportListSize = airports.size,
                )

                // Runs before sendEvent, so a failure inside tracking turns an otherwise
                // successful load into an error state.
                trackingManager.onItemSelected(
                    currentAirportIndex = args.airportIndex,
                    boundSegmentCount = airports.size,
                    isEmpty = services is ServicesState.NoServicesFound,
                    trackingData = trackingData,
                )

                sendEvent(
                    ViewEvent.DataFetched(
                        airportTitle = airport.displayTitle,
                        airportIataCode = airport.iataCode,
                        services = services,
                    )
                )
            } catch (e: Exception) {
                sendEvent(ViewEvent.InternalError(e))
            }
        }
        /**
         * This loading state is shown immediately; the loaded data arrives later through a
         * separate event.
         */
        return State(loading = true)
    }

    /**
     * Reloads the bound only to build tracking data for the clicked action type, sent as its
     * lowercased name; failures are just logged and the screen state never changes.
     */
    private fun onCtaClick(actionType: ActionType) {
        viewModelScope.launch {
            try {
                val bound = getBoundByIdInteractor.getBoundById(args.boundId).firstOrError().await()
                val trackingData = alviTraDataMapper.toTrackingData(bound)

                trackingManager.onLoungeTypeClick(
                    loungeType = actionType.name.lowercase(),
                    trackingData = trackingData,
                )
            } catch (e: Exception) {
                e.log()
            }
        }
    }

    /**
     * Clears loading but leaves error untouched, which is already false because each fetch starts
     * from a fresh State.
     */
    private fun State.withAirportData(
        airportTitle: String,
        airportIataCode: String,
        services: ServicesState,
    ): State = copy(
        loading = false,
        airportTitle = airportTitle,
        airportIataCode = airportIataCode,
        services = services,
    )

    /**
     * Keeps the airport fields as they are, which are null after a fresh fetch, so the view shows
     * only the error.
     */
    private fun State.withError(error: Exception): State {
        error.log()
        return copy(
            loading = false,
            error = true,
        )
    }

    /**
     * Events it does not recognise fall through to else and leave the state unchanged; navigation
     * branches emit an effect and return the current state.
     */
    override fun reduce(state: State, event: PublicViewEvent): State = when (event) {
        is PublicViewEvent.OnInit -> fetchAirports()

        is PublicViewEvent.OnBackClick -> {
            emitEffect(NavigationEvent.NavigateBack)
            state
        }

        is PublicViewEvent.OnHelpAndFeedbackClick -> {
            emitEffect(NavigationEvent.NavigateToHelpAndFeedback)
            state
        }

        is PublicViewEvent.Retry -> fetchAirports()

        is PublicViewEvent.OnCtaClick -> {
            onCtaClick(event.actionType)
            state
        }

        is ViewEvent.DataFetched -> state.withAirportData(event.airportTitle, event.airportIataCode, event.services)
        is ViewEvent.InternalError -> state.withError(event.error)
        else -> state
    }
}
