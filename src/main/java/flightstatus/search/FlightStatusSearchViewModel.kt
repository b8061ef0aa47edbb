/*
 * Runs flight status searches and publishes their outcome, banner state and refresh requests
 * through LiveData. search turns loading on, subscribes to the interactor's stream and receives
 * results on the main thread. Both success and failure become a FlightStatusResult paired with a
 * flight list and wrapped in PublishEvent. Loading is turned off in doFinally. Banners come from
 * SearchBannerFactory, and the retry banner's action emits GET_UPDATE on the update stream for the
 * screen to handle.
 */
package flightstatus.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.banner.BannerUiModel
import app.base.BaseViewModel
import app.coroutines2.DispatcherProvider
import app.events.PublishEvent
import app.flightsearch.FlightSearchInteractor
import app.flightstatus5.OldFlightStatusSearchCriteria as FlightStatusSearchCriteria
import app.trip3.Flight
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry

class FlightStatusSearchViewModel(
    private val searchInteractor: FlightSearchInteractor,
    private val bannerUiModelFactory: SearchBannerFactory,
    private val coreSchedulers: DispatcherProvider,
    private val trackingManager: AnalyticsTracker
) : BaseViewModel() {

    /**
     * Error outcomes carry an empty list; success outcomes carry the flights exactly as returned.
     */
    private val flightsResult = MutableLiveData<PublishEvent<Pair<FlightStatusResult, List<Flight>>>>()
    /**
     * Starts with BannerUiModel.empty(), so an observer receives a value as soon as it subscribes.
     */
    private val bannerUiModel = MutableLiveData(BannerUiModel.empty())
    private val updateEvents = MutableLiveData<PublishEvent<FlightStatusAction>>()

    /**
     * Assigns value directly, which LiveData allows only on the main thread; the same applies to
     * postFlightsResult.
     */
    private fun postBanner(bannerUiModel: BannerUiModel) {
        this.bannerUiModel.value = bannerUiModel
    }

    private fun postFlightsResult(result: Pair<FlightStatusResult, List<Flight>>) {
        flightsResult.value = PublishEvent(result)
    }

    /**
     * Kept as fields so that search passes the same handler instances to subscribe and doFinally
     * on every call.
     */
    private val onSearchError: (Throwable) -> Unit = {
        toFlightsError(it)
    }

    private val onSearchSuccess: (List<Flight>) -> Unit = {
        toFlightsResult(it)
    }

    private val onSearchFinally: () -> Unit = {
        setLoading(false)
    }

    /**
     * EntryNotFoundException maps to NO_FLIGHTS_FOUND_ERROR, the same result as an empty
     * successful search; any exception other than the two listed becomes OTHER_ERROR.
     */
    private fun toFlightsError(throwable: Throwable) {
        val errorResult = when (throwable) {
            is EntryNotFoundException -> FlightStatusResult.NO_FLIGHTS_FOUND_ERROR
            is EndpointGoneException -> FlightStatusResult.ENDPOINT_GONE_ERROR
            else -> FlightStatusResult.OTHER_ERROR
        }
        postFlightsResult(Pair(errorResult, emptyList()))
    }

    private fun toFlightsResult(flights: List<Flight>) {
        // For example, 0 flights gives NO_FLIGHTS_FOUND_ERROR, 1 gives FLIGHT_FOUND, and 3 gives
        // FLIGHTS_FOUND.
        val result = when (flights.size) {
            0 -> FlightStatusResult.NO_FLIGHTS_FOUND_ERROR
            1 -> FlightStatusResult.FLIGHT_FOUND
            else -> FlightStatusResult.FLIGHTS_FOUND
        }
        postFlightsResult(Pair(result, flights))
    }

    fun requestUpdate() {
        // Uses postValue, so it may be called from any thread, unlike the value assignments used
        // for results and banners.
        updateEvents.postValue(PublishEvent(FlightStatusAction.GET_UPDATE))
    }

    fun trackShortcutEntry(wayOfEntry: FragmentWayOfEntry) {
        // Identity comparison is enough here because each enum entry is a single instance.
        if (wayOfEntry === FragmentWayOfEntry.SHORTCUT_FLIGHT_STATUS) {
            trackingManager.trackFlightStatusShortcut()
        }
    }

    fun search(searchCriteria: FlightStatusSearchCriteria) {
        setLoading(true)
        // The disposable is registered with the base class, and results are delivered on the main
        // thread, where the handlers set LiveData values directly.
        addDisposable(
            searchInteractor.search(searchCriteria)
                .doFinally(onSearchFinally)
                .observeOn(coreSchedulers.mainThread())
                .subscribe(onSearchSuccess, onSearchError)
        )
    }

    fun showRetryBanner() {
        // The banner's action is a reference to requestUpdate, so triggering it emits GET_UPDATE
        // on the update stream.
        postBanner(bannerUiModelFactory.actionBanner(::requestUpdate))
    }

    fun showNetworkErrorBanner() {
        postBanner(bannerUiModelFactory.networkErrorBanner())
    }

    fun observeBanner(): LiveData<BannerUiModel> = bannerUiModel

    fun observeUpdateEvents(): MutableLiveData<PublishEvent<FlightStatusAction>> = updateEvents

    fun observeFlightsResult(): LiveData<PublishEvent<Pair<FlightStatusResult, List<Flight>>>> = flightsResult

    fun showErrorBanner() {
        postBanner(bannerUiModelFactory.errorBanner())
    }

    fun dismissBanner() {
        // Keeps the current banner content and only sets isVisible to false; if no banner value is
        // present, the value stays null.
        bannerUiModel.value = bannerUiModel.value?.copy(isVisible = false)
    }
}
