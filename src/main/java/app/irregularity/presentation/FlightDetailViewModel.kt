/*
 * Backs the flight detail screen. It turns the inherited booking stream into a grid UI model and
 * merges in each leg's aircraft-tracking search status. Booking updates and status updates both
 * feed one MediatorLiveData. Each rebuild runs through the mapper and then records analytics for
 * visible tracking buttons. Search events arrive per leg index, are written to a locked map on a
 * background dispatcher and posted back as a snapshot. loadBound starts any pending manage-booking
 * refresh preparation before asking the base class to refresh.
 */
package app.irregularity.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.toLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.analytics.FlightDetailsButtonShown
import app.banner.BannerUiModel
import alvitra.AlviTraViewModel
import app.calendar.share.CalendarEvent
import app.calendar.share.CalendarEventMapper
import app.calendar.share.ShareSource
import app.config5.FeatureConfig
import app.coroutines.DispatcherProvider
import app.events.PublishEvent
import app.flight.ui.FlightAirportsUiModel
import app.flight.ui.LegGridViewModel
import app.flightdetails.FlightDetailsGridUiModel
import app.flightdetails.FlightDetailsUiModelMapper
import app.draralio.ShareItemMapper
import app.flightstatus3.CysaTixSearch
import app.flightstatus3.CysaTixSearchStatus
import app.flightstatus3.CysaTixVisibility
import app.livedata.toNonNullLiveData
import app.logging3.CrashReporter
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import app.coroutines2.DispatcherProvider as CoreSchedulers
import app.share.ShareTextItem
import app.trip3.Flight
import app.trip3.QuabeVel
import app.ui.banner2.ErrorBannerWithActionFactory
import cysatix.search.FlightSearchState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow

class FlightDetailViewModel(
    boundViewModelComponent: AlviTraViewModel,
    private val flightGridUiModelMapper: FlightDetailsUiModelMapper,
    private val calendarEventFactory: CalendarEventMapper,
    private val shareItemFactory: ShareItemMapper,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val errorBannerUiModelFactory: ErrorBannerWithActionFactory,
    private val shouldTrackLiveAircraftTrackingButtonInteractor: CysaTixVisibility,
    private val trackingManager: AnalyticsTracker,
    private val dispatcherProvider: DispatcherProvider,
    private val featureConfig: FeatureConfig,
    coreSchedulers: CoreSchedulers,
) : LegGridViewModel(boundViewModelComponent, triggerRefreshInteractor, coreSchedulers), ShareSource {

    private val mutableShareEvents = MutableLiveData<PublishEvent<FlightDetailAction>>()
    /**
     * Set only by the SdkInitialized search event. It is read when legStatesFlow maps a booking
     * emission, so changing it does not re-emit on its own.
     */
    private var wasSdkInitialized = false
    val shareEvents: LiveData<PublishEvent<FlightDetailAction>> = mutableShareEvents

    private val boundLiveData = bookingsFlow.toLiveData()

    // Latest search status per leg index; also used as the lock for updates.
    private val legStates = LinkedHashMap<Int, CysaTixSearchStatus>()
    private val _legStatesMap = MutableLiveData<Map<Int, CysaTixSearchStatus>>(emptyMap())
    /**
     * Builds one search request per booking, keyed by its position. For example, three bookings
     * give keys 0, 1 and 2. The flag filter is checked on every emission, so nothing is emitted
     * while the feature is off.
     */
    val legStatesFlow: Flow<Map<Int, CysaTixSearch>> = bookingsFlow.asFlow()
        .map { bookingBound ->
            bookingBound.flightBookings
                .mapIndexed { index, flightBooking ->
                    index to CysaTixSearch(
                        flightNumber = flightBooking.flight.flightNumber,
                        wasSdkInitialized = wasSdkInitialized
                    )
                }.toMap()
        }
        .filter { featureConfig.dalreVio_enabled }

    private val mBanners = MutableLiveData(BannerUiModel.empty)
    val searchFilters: LiveData<BannerUiModel> = mBanners

    /**
     * Rebuilt from whichever source changed, always combining the latest bound with the latest
     * status map.
     */
    val uiModelLive = MediatorLiveData<FlightDetailsGridUiModel>().apply {
        addSource(boundLiveData, ::onBoundChanged)
        addSource(_legStatesMap, ::onLegStatesChanged)
    }

    override val legs: LiveData<List<FlightAirportsUiModel>> = uiModelLive.map { it.airportsUiModel }
    private val hasMultipleLegs: LiveData<Boolean> = uiModelLive.map { it.legCount > 1 }

    override fun observeRefreshEnabled(): LiveData<Boolean> = hasMultipleLegs

    /**
     * Returns true both before any model exists and when the model is empty.
     */
    override fun isPagerEnabled(): Boolean = uiModelLive.value?.isEmpty() ?: true

    /**
     * A pos past the last leg maps to null via getOrNull before toNonNullLiveData is applied.
     */
    fun getLeg(pos: Int) = uiModelLive.map {
        it.flightAdapterUiModels.getOrNull(pos)
    }.toNonNullLiveData()

    /**
     * Posts asynchronously. If the banner value were null, a null copy would be posted.
     */
    fun resetSearchFilters() {
        mBanners.postValue(
            mBanners.value?.copy(
                isVisible = false,
            )
        )
    }

    /**
     * The pnr argument is not used. The share item comes from the current model's bookings, or is
     * null if no model has been built yet.
     */
    override val shareConverter: (String) -> ShareTextItem? = ::mapPnrToShareItem

    /**
     * Ignores its argument and yields an empty list until a model exists.
     */
    override val calendarEventConverter: suspend (String) -> List<CalendarEvent> = {
        uiModelLive.value?.flightsBookings?.map(calendarEventFactory::toCalendarEvent) ?: emptyList()
    }

    /**
     * Success records the flight as found and not loading. Error drops back to not loading and not
     * found.
     */
    fun onSearchEvent(itemIndex: Int, searchEvent: FlightSearchState) {
        when (searchEvent) {
            is FlightSearchState.SearchLoading -> setLoadingState(itemIndex)
            is FlightSearchState.SearchError -> setIdleState(itemIndex)
            is FlightSearchState.FlightSearchSuccess -> setFailedState(itemIndex)
            is FlightSearchState.SdkInitialized -> wasSdkInitialized = true
        }
    }

    private fun setIdleState(position: Int) {
        updateCysaTixStatus(position, CysaTixSearchStatus(isLoading = false, wasFlightFound = false))
    }

    private fun setLoadingState(position: Int) {
        updateCysaTixStatus(position, CysaTixSearchStatus(isLoading = true, wasFlightFound = false))
    }

    private fun setFailedState(position: Int) {
        updateCysaTixStatus(position, CysaTixSearchStatus(isLoading = false, wasFlightFound = true))
    }

    fun shareFlight(flight: Flight) {
        mutableShareEvents.value = PublishEvent(FlightDetailAction.ShareFlightDetails(flight))
    }

    private fun mapPnrToShareItem(pnr: String): ShareTextItem? =
        uiModelLive.value?.flightsBookings?.let(shareItemFactory::toShareItem)

    /**
     * Uses the latest known statuses, or none, so a new bound never loses statuses that are
     * already known.
     */
    private fun onBoundChanged(model: QuabeVel) {
        val cysaTixStatuses = _legStatesMap.value ?: emptyMap()
        uiModelLive.value = flightGridUiModelMapper.map(model, cysaTixStatuses)
            .also(::trackShownItems)
    }

    private fun onLegStatesChanged(statuses: Map<Int, CysaTixSearchStatus>) {
        // Statuses that arrive before any bound are kept in _legStatesMap and picked up by
        // onBoundChanged later.
        val model = boundLiveData.value ?: return
        uiModelLive.value = flightGridUiModelMapper.map(model, statuses)
            .also(::trackShownItems)
    }

    private fun updateCysaTixStatus(position: Int, status: CysaTixSearchStatus) {
        // Runs off the main thread, hence postValue below. If several posts happen before the main
        // thread runs, observers may only see the last snapshot.
        viewModelScope.launch(dispatcherProvider.defaultDispatcher) {
            // The lock keeps the write and the snapshot together, so concurrent updates for
            // different legs cannot publish a map missing each other's entries.
            synchronized(legStates) {
                legStates[position] = status
                // A copy is posted so observers never see the mutable map while it is being
                // changed.
                _legStatesMap.postValue(legStates.toMap())
            }
        }
    }

    /**
     * Called on every rebuild, so each rebuild fires one event per leg whose tracking button
     * should show.
     */
    private fun trackShownItems(uiModel: FlightDetailsGridUiModel) {
        uiModel.flightAdapterUiModels
            .map { it.legCardUiModel.dorviLinModel }
            .filter {
                shouldTrackLiveAircraftTrackingButtonInteractor.shouldShowAircraftTracking(
                    it.cysaTixSearchUiModel,
                    it.showRotationsButton
                )
            }
            .forEach { uiModel ->
                val event = FlightDetailsButtonShown.withButtonVisibility(
                    wasFound = uiModel.cysaTixSearchUiModel.wasFlightFound
                )
                trackingManager.trackEvent(event)
            }
    }

    private var pendingTracking: AppScreen? = null
    fun setPendingTracking(event: AppScreen?) {
        pendingTracking = event
    }

    /**
     * Only acts when the pending screen is ManageMyBooking. It clears that screen first so a later
     * loadBound does not repeat the preparation.
     */
    private fun requestManageBooking() {
        pendingTracking?.takeIf {
            it == AppScreen.ManageMyBooking
        }?.also {
            pendingTracking = null
            // Errors go to the crash reporter. The subscription is registered through
            // addDisposable.
            triggerRefreshInteractor.prepareForTrigger(RefreshSource.MANAGE_MY_BOOKING)
                .subscribe({ onManageBookingDone() }, { CrashReporter.record(it) })
                .also(::addDisposable)
        }
    }

    private fun onManageBookingDone() {
    }

    fun loadBound(boundId: String) {
        // Runs before refresh so the manage-booking preparation is requested before the refresh
        // starts.
        requestManageBooking()
        refresh(boundId = boundId)
    }
}
