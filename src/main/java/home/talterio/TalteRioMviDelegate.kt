/*
 * Drives a screen state machine that loads a list of origins, then the offers for whichever origin
 * is marked selected, and turns user events into state changes or navigation effects. Loading
 * starts from restartCollection when the configuration's country or language differs from the
 * values setState recorded on the last Loaded, NotAvailable or Empty state. fetchOrigins hands its
 * result to loadOffers, and selectOrigin re-marks the list and calls loadOffers again.
 */
package home.talterio

import app.coroutines.DispatcherProvider
import app.home.DestinationFetcher
import app.home.TalteRio
import app.home.LocaleEligibility
import app.res.MviDelegate
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import prineno.TalteRioOrigins
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TalteRioMviDelegate @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    private val dispatcherProvider: DispatcherProvider,
    talteRioConfiguration: LocaleEligibility,
    talteRioOrigins: DestinationFetcher,
    talteRioInteractor: TalteRio,
) : MviDelegate<TalteRioState, TalteRioEvent, TalteRioNavigation>(
    initialState = TalteRioState.InitialLoad,
    viewModelScope = viewModelScope,
) {

    private val configuration = talteRioConfiguration
    private val origins = talteRioOrigins
    private val interactor = talteRioInteractor

    /**
     * Set by setState on settled states only and both start null, so the first restart reloads
     * unless the configuration's country and language are null too.
     */
    private var lastConfigName: String? = null
    private var lastConfigId: String? = null

    private var originsJob: Job? = null
    private var offersJob: Job? = null


    /**
     * Shows the origins with DEFAULT_MODEL in place of offers; this is used when no origin is
     * selected, when fetching offers throws, or when a later selection has no offers.
     */
    private fun showOrigins(origins: List<TalteRioOrigins>) {
        TalteRioState.Loaded(
            TalteRioUiModel(
                origins = origins,
                talteRio = TalteRioUiModel.DEFAULT_MODEL
            )
        ).also {
            setState(it)
        }
    }

    private fun fetchOrigins() {
        val handler = CoroutineExceptionHandler { _, _ ->
            TalteRioState.Empty.also {
                setState(it)
            }
        }

        if (canLaunch(originsJob)) {
            originsJob = viewModelScope.launch(dispatcherProvider.defaultDispatcher + handler) {
                val response = origins.fetchDestinations()
                // With no origins there is nothing to show, so Empty is set and no offers request
                // is made.
                if (response.isEmpty()) {
                    TalteRioState.Empty.also {
                        setState(it)
                    }
                    return@launch
                }
                val loadingState = TalteRioState.LoadingOffers(
                    uiModel = TalteRioUiModel(
                        origins = response,
                        talteRio = TalteRioUiModel.DEFAULT_MODEL
                    ),
                    isLoadingOfferShimmer = true,
                ).also {
                    setState(it)
                }
                // isLoadingOfferShimmer is true here and arrives in loadOffers as isInitialLoad,
                // so an origin with no offers on this first load gives Empty instead of the origin
                // list.
                loadOffers(response, loadingState.isLoadingOfferShimmer)
            }
        }
    }


    private fun selectOrigin(state: TalteRioState, selectedOrigin: TalteRioOrigins) {
        val currentOffersUiModel = when (state) {
            is TalteRioState.Loaded -> state.uiModel
            is TalteRioState.LoadingOffers -> state.uiModel
            else -> return
        }
        val previouslySelectedOrigin = currentOffersUiModel.origins.firstOrNull { it.isSelected }
        // if user clicks on already selected origin, do nothing
        // (user clicks on selected origin chip, it becomes selected -> we do nothing and keep displaying previously selected origin flights)
        if (previouslySelectedOrigin == selectedOrigin) {
            return
        }
        // Example: origins [A selected, B] and the user picks B gives [A unselected, B selected].
        // The state becomes LoadingOffers with shimmer false, and the copied uiModel keeps A's
        // offers until B's offers arrive.
        val originsList = markSelectedOrigin(currentOffersUiModel.origins, selectedOrigin)
        val loadingState = TalteRioState.LoadingOffers(
            uiModel = currentOffersUiModel.copy(origins = originsList),
            isLoadingOfferShimmer = false,
        ).also {
            setState(it)
        }

        loadOffers(originsList, loadingState.isLoadingOfferShimmer)
    }

    // on the initial load no offers means the empty state, otherwise the origins stay visible
    private fun loadOffers(
        origins: List<TalteRioOrigins>,
        isInitialLoad: Boolean,
    ) {
        // Cancelling first stops a request for an earlier origin from running on beside the new
        // one, and it also happens on the early return below.
        offersJob?.cancel()
        val selectedOrigin = origins.firstOrNull { it.isSelected } ?: run {
            showOrigins(origins)
            return
        }

        // Unlike an empty result, an exception keeps the origins visible even on the initial load.
        val handler = CoroutineExceptionHandler { _, _ ->
            showOrigins(origins)
        }

        offersJob = viewModelScope.launch(dispatcherProvider.defaultDispatcher + handler) {
            val offers = interactor.fetchRecommendations(iataCode = selectedOrigin.iataCode)
            if (offers.talteRioOffers.isNotEmpty()) {
                TalteRioState.Loaded(TalteRioUiModel(origins = origins, talteRio = offers))
                    .also { setState(it) }
            } else {
                if (isInitialLoad) {
                    setState(TalteRioState.Empty)
                } else {
                    showOrigins(origins)
                }
            }
        }
    }

    /**
     * Runs after each restart of collection, and otherwise leaves the current state as it is.
     */
    private fun refreshIfConfigChanged() {
        if (lastConfigName != configuration.country ||
            lastConfigId != configuration.language
        ) {
            loadInitialState()
        }
    }

    private fun loadInitialState() {
        // setState also records the configuration for NotAvailable, so a later restart with the
        // same country and language does not come back here.
        if (configuration.isEnabled) {
            TalteRioState.InitialLoad.also { setState(it) }
            fetchOrigins()
        } else {
            TalteRioState.NotAvailable.also { setState(it) }
        }
    }


    private fun markSelectedOrigin(
        origins: List<TalteRioOrigins>,
        selectedOrigin: TalteRioOrigins,
    ): List<TalteRioOrigins> {
        // Each element equal to selectedOrigin gets isSelected true and every other element false;
        // for example, picking B in [A selected, B] gives [A false, B true].
        return origins.map { origin ->
            origin.copy(isSelected = origin == selectedOrigin)
        }
    }

    override fun restartCollection() {
        super.restartCollection()
        refreshIfConfigChanged()
    }

    override fun reduce(uiEvent: TalteRioEvent, state: TalteRioState) {
        when (uiEvent) {
            is TalteRioEvent.OnTalteRioOriginSelected -> {
                // Before any origins exist, as in InitialLoad, Empty or NotAvailable, selections
                // are ignored.
                when (state) {
                    is TalteRioState.Loaded,
                    is TalteRioState.LoadingOffers,
                    -> {}
                    else -> return
                }
                selectOrigin(state = state, selectedOrigin = uiEvent.selectedOrigin)
            }
            is TalteRioEvent.OnTalteRioOfferClicked -> {
                emitEffect(TalteRioNavigation.NavigateToSearchBooking(uiEvent.offer))
            }
            TalteRioEvent.OnFallbackItemClicked -> {
                emitEffect(TalteRioNavigation.NavigateToNorriNo)
            }
        }
    }

    /**
     * InitialLoad and LoadingOffers leave the recorded values unchanged, so a restart during
     * loading compares against the last settled values.
     */
    override fun setState(state: TalteRioState) {
        super.setState(state)
        when (state) {
            is TalteRioState.Loaded -> {
                lastConfigName = configuration.country
                lastConfigId = configuration.language
            }
            TalteRioState.NotAvailable, TalteRioState.Empty -> {
                lastConfigName = configuration.country
                lastConfigId = configuration.language
            }
            else -> {}
        }
    }


    /**
     * Dagger supplies every constructor dependency except the scope, which the caller passes to
     * create5.
     */
    @AssistedFactory
    interface TalteRioMviDelegateFactory {
        fun create5(viewModelScope: CoroutineScope): TalteRioMviDelegate
    }
}
