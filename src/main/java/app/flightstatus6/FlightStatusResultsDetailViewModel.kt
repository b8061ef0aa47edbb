/*
 * Holds the state of a detail screen for one flight's status. A selected Flight is either set
 * directly or picked from a by-number search result by its stored id. That flight drives a
 * mediator that rebuilds the leg UI model together with the live aircraft tracking search status,
 * and it also feeds booking criteria, share text and calendar events. Search states arrive through
 * handleSearchEvent and update that status, while navigation, share and booking requests go out as
 * LiveData, most wrapped in PublishEvent. selectedFlightId must already be set before results from
 * loadFlightsByNumber can select anything.
 */
package app.flightstatus6

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.analytics.AnalyticsTracker
import app.analytics.FlightStatusButtonShown
import app.base.BaseViewModel
import app.calendar.share.CalendarEvent
import app.calendar.share.CalendarEventMapper
import app.calendar.share.ShareSource
import app.config5.FeatureConfig
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.flightinfo.mapper.FlightListUiModelMapper
import app.flightsearch.FlightSearchByNumberInteractor
import app.draralio.ShareItemMapper
import app.flightstatus3.CysaTixSearch
import app.flightstatus3.CysaTixSearchStatus
import app.flightstatus3.CysaTixVisibility
import app.flightstatus5.SearchByNumberCriteria
import app.livedata.postValueEvent
import app.livedata.toNonNullLiveData
import app.logging3.CrashReporter
import app.share.ShareTextItem
import app.trip3.Flight
import app.trip3.FlightNumber
import app.trip3.PreviousFlight
import booking2.BookingCriteriaFactory
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import cysatix.search.FlightSearchState

class FlightStatusResultsDetailViewModel(
    dorviLinModelMapper: FlightListUiModelMapper,
    private val flightSearchInteractor: FlightSearchByNumberInteractor,
    private val calendarEventFactory: CalendarEventMapper,
    private val shareItemFactory: ShareItemMapper,
    private val bookingCriteriaFactory: BookingCriteriaFactory,
    private val shouldTrackLiveAircraftTrackingButtonInteractor: CysaTixVisibility,
    private val coreSchedulers: DispatcherProvider,
    private val trackingManager: AnalyticsTracker,
    private val featureConfig: FeatureConfig
) : BaseViewModel(), ShareSource {

    /**
     * Becomes true only after handleSearchEvent receives SdkInitialized, and is read each time a
     * navigation request is built.
     */
    private val trackingEnabled = MutableLiveData(false)
    private val cysaTixSearch = MutableLiveData<CysaTixSearch>()
    /**
     * Starts as not loading and not found, so the first model built from a flight always has a
     * status to combine with.
     */
    private val cysaTixSearchStatus = MutableLiveData(
        CysaTixSearchStatus(
            isLoading = false,
            wasFlightFound = false
        )
    )

    private val selectedFlight = MutableLiveData<Flight>()
    private val shareEventSource = MutableLiveData<PublishEvent<Pair<PreviousFlight, String>>>()
    val shareEvents: LiveData<PublishEvent<Pair<PreviousFlight, String>>> = shareEventSource
    /**
     * findSelectedFlight compares search results against this id, so it is set by selectFlight or
     * by a caller before loading by number.
     */
    var selectedFlightId: String = ""
    val bookingCriteriaEvents = MutableLiveData<PublishEvent<BookingCriteria>>()

    /**
     * This is plain LiveData rather than an event wrapper, so an observer that subscribes again
     * receives the last posted search once more.
     */
    val navigationEvents: LiveData<CysaTixSearch>
        get() = cysaTixSearch

    /**
     * A mapped LiveData only computes while it is observed, so its value stays null until
     * something observes it. Re-selecting an equal flight does not rebuild the criteria.
     */
    val bookingCriteriaLiveData = selectedFlight.toNonNullLiveData()
        .distinctUntilChanged()
        .map(bookingCriteriaFactory::createCriteriaForFlight)

    val dorviLinModelLiveData: LiveData<FlightDetailsLegDorviLinModel>

    init {
        val dorviLinModels = MediatorLiveData<FlightDetailsLegDorviLinModel>(null)
        // Rebuild the UI model whenever the flight or the flight radar search status changes
        dorviLinModels.addSource(selectedFlight) { flight ->
            dorviLinModelMapper.mapDorviLinModel(
                flight,
                cysaTixSearchStatus.value
            ).also {
                // Tracking runs on every rebuild, before distinctUntilChanged filters, so a
                // rebuild that yields an equal model can still send the analytics event.
                trackLiveAircraftTrackingIfEligible(it)
                dorviLinModels.value = it
            }
        }
        // A status change that arrives before any flight is selected produces no model.
        dorviLinModels.addSource(cysaTixSearchStatus) { radarSearchStatus ->
            val currentFlight = selectedFlight.value
            if (currentFlight != null) {
                dorviLinModelMapper.mapDorviLinModel(
                    currentFlight,
                    radarSearchStatus
                ).also {
                    trackLiveAircraftTrackingIfEligible(it)
                    dorviLinModels.value = it
                }
            }
        }
        dorviLinModelLiveData = dorviLinModels.distinctUntilChanged()
    }

    private fun selectMatchingFlight(flights: List<Flight>) {
        if (flights.isNotEmpty()) {
            val flight = findSelectedFlight(flights)
            if (flight != null) {
                selectedFlight.value = flight
            }
        }
    }

    private fun hideLoading() {
        cysaTixSearchStatus.value = CysaTixSearchStatus(
            isLoading = false,
            wasFlightFound = false
        )
    }

    private fun showLoading() {
        cysaTixSearchStatus.value = CysaTixSearchStatus(
            isLoading = true,
            wasFlightFound = false
        )
    }

    private fun showError() {
        cysaTixSearchStatus.value = CysaTixSearchStatus(
            isLoading = false,
            wasFlightFound = true
        )
    }

    private fun trackLiveAircraftTrackingIfEligible(flightDetailsLegDorviLinModel: FlightDetailsLegDorviLinModel) {
        flightDetailsLegDorviLinModel.cysaTixSearchUiModel
            .also { cysaTixSearchUiModel ->
                if (shouldTrackLiveAircraftTrackingButtonInteractor.shouldShowAircraftTracking(
                        cysaTixSearchUiModel,
                        flightDetailsLegDorviLinModel.showRotationsButton
                    )
                ) {
                    // The event is sent only when shouldShowAircraftTracking accepts the search UI
                    // model and the rotations flag, and it reports the model's wasFlightFound.
                    trackingManager.trackEvent(FlightStatusButtonShown.withButtonVisibilityStatus(cysaTixSearchUiModel.wasFlightFound))
                }
            }
    }

    private fun navigateToFlightDetails(marketingAirlineIata: String, flightNumber: String) {
        // postValue lets callers on any thread request navigation, and the value is delivered
        // later on the main thread.
        cysaTixSearch.postValue(
            CysaTixSearch(
                FlightNumber(
                    marketingAirlineIata,
                    flightNumber
                ),
                trackingEnabled.value ?: false
            )
        )
    }

    fun requestBooking() {
        // Posts nothing when no flight is selected or when the criteria have not been computed for
        // lack of an observer.
        bookingCriteriaLiveData.value
            ?.let { bookingCriteria -> bookingCriteriaEvents.postValueEvent(bookingCriteria) }
    }

    fun handleSearchEvent(searchEvent: FlightSearchState) {
        // A successful search sets wasFlightFound to true with loading off, while an error resets
        // both flags to false. SdkInitialized enables tracking and leaves the status as it was.
        when (searchEvent) {
            is FlightSearchState.FlightSearchSuccess -> showError()
            is FlightSearchState.SearchLoading -> showLoading()
            is FlightSearchState.SearchError -> hideLoading()
            is FlightSearchState.SdkInitialized -> trackingEnabled.postValue(true)
        }
    }

    fun shareFlight() {
        trackingManager.trackAlertShown()
        // Sharing happens only when the selected flight has a previousFlight, which is paired with
        // the route title.
        selectedFlight.value?.let { flight ->
            flight.previousFlight?.let {
                shareEventSource.postValueEvent(Pair(it, flight.route.title))
            }
        }
    }

    fun loadFlightsByNumber(byNumberCriteria: SearchByNumberCriteria) {
        setLoading(true)

        if (featureConfig.isCysaTixEnabled) {
            // With the feature enabled, the navigation request is posted at once, before the
            // search below returns.
            navigateToFlightDetails(byNumberCriteria.marketingAirlineIata, byNumberCriteria.flightNumber)
        }

        val flightsByNumber = flightSearchInteractor.searchByNumber(
            marketingAirlineIata = byNumberCriteria.marketingAirlineIata,
            flightNumber = byNumberCriteria.flightNumber,
            date = byNumberCriteria.date
        )

        // doFinally clears loading after success, error or disposal. observeOn is needed because
        // selectMatchingFlight writes LiveData with setValue, which must run on the main thread.
        val result = flightsByNumber
            .doFinally { setLoading(false) }
            .observeOn(coreSchedulers.mainThread())
            .subscribe(
                { flights -> selectMatchingFlight(flights) },
                { throwable -> logError(throwable) }
            )

        addDisposable(result)
    }

    /**
     * Setting the id here lets later search results pick out this same flight again.
     */
    fun selectFlight(flight: Flight) {
        selectedFlight.value = flight
        selectedFlightId = flight.id

        if (featureConfig.isCysaTixEnabled) {
            navigateToFlightDetails(flight.marketingCarrier.iataCode, flight.number)
        }
    }

    /**
     * The string argument is ignored, and the converter returns null when no flight is selected.
     */
    override val shareConverter: (String) -> ShareTextItem?
        get() = {
            selectedFlight.value?.let { flight ->
                shareItemFactory.toShareItem(flight)
            }
        }

    override val calendarEventConverter: suspend (String) -> List<CalendarEvent>
        get() = {
            selectedFlight.value?.let {
                // Yields at most one event, or an empty list when nothing is selected.
                listOf(calendarEventFactory.toCalendarEvent(it))
            } ?: emptyList()
        }

    /**
     * If ids repeat, the first match wins. A null result leaves the current selection unchanged.
     */
    private fun findSelectedFlight(flights: List<Flight>): Flight? =
        flights.firstOrNull { it.id == selectedFlightId }

    private fun logError(throwable: Throwable) {
        CrashReporter.reportException(throwable)
    }
}
