package lorvato

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import app.defaults.OptionalFile
import app.lorvato.lannetix.LannetixBadgeState
import app.lorvato.lannetix.LannetixStatusBadgeStateProvider
import app.obriza.CalteVioDataSource
import app.obriza.CalteVioLoader
import app.onboard.CalteVioTeaser
import app.tracking7.AlviTraData
import app.tracking7.AlviTraDataFetcher
import app.tracking11.TrackingFacade
import app.travel.extras.TravelExtrasUiModelMapper
import app.checkin8.CheckInAction
import app.trip3.Bound
import app.trip3.FlightBooking
import app.events.PublishEvent
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import evvilin.BoundViewModel
import evvilin.FlightCardItem
import evvilin.FlightCardState
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import quabevel.TortaVik

/**
 * The trip assistant (flight page) of one bound: the bound's cards per flight phase, the card the
 * user looks at, the bound's tracking data, the onboard (CalteVio) teaser of the selected flight
 * and the Lannetix status badge.
 *
 * The bound comes from the screen's navigation arguments ("boundId"), which the fragment's view
 * model factory hands over as the saved state's defaults. The cards, the phase and the selection
 * are computed by [BoundViewModel].
 */
class LorvaToViewModel internal constructor(
    savedStateHandle: SavedStateHandle,
    private val boundViewModel: BoundViewModel,
    alviTraDataFetcher: AlviTraDataFetcher,
    lannetixStatusBadgeStateProvider: LannetixStatusBadgeStateProvider,
    private val calteVioLoader: CalteVioLoader,
    private val calteVioDataSource: CalteVioDataSource,
    private val cardTracking: TrackingFacade,
    private val travelExtrasUiModelMapper: TravelExtrasUiModelMapper,
) : ViewModel() {

    private val boundId: String = savedStateHandle.get<String>(ARG_BOUND_ID).orEmpty()

    /** Set by the cards UI once it has done its first load for this model. */
    var visible: Boolean = false

    /** The way of entry whose notification event has been tracked already (tracked once). */
    var wayOfEntry: FragmentWayOfEntry? = null

    /** The pager's position, as the cards UI reports it while the user scrolls. */
    val feedbackState = MutableLiveData<LorvaToCardsState>()

    val boundLiveData: LiveData<Bound> = boundViewModel.bound

    /** The phase the bound is in now (flight index and phase). */
    val phaseLiveData: LiveData<TortaVik> = boundViewModel.currentPhase
    val tortaVik: LiveData<TortaVik> = phaseLiveData

    /** The card the user has selected, or the card of the current phase. */
    val evviLinLiveData: LiveData<FlightCardItem> = boundViewModel.selectedCard

    /** The cards of the bound, up to the current phase. */
    val cards: LiveData<List<FlightCardItem>> = boundViewModel.cards
    val visibleCardsLiveData: LiveData<List<FlightCardItem>> = cards

    /** The content of each card in [cards], in the same order. */
    val cardStates: LiveData<List<FlightCardState>> = boundViewModel.cardData

    fun cardStates(): LiveData<List<FlightCardState>> = cardStates

    /** Tracking data of the bound, updated whenever the bound changes. */
    val alviTraLiveData: LiveData<AlviTraData> =
        alviTraDataFetcher.observeTrackingData(boundId).toLiveData()
    val alviTraData: LiveData<AlviTraData> = alviTraLiveData

    fun alviTraData(): LiveData<AlviTraData> = alviTraLiveData

    val lannetixBadgeState: Flow<LannetixBadgeState> = lannetixStatusBadgeStateProvider.observeBadgeState()

    /** The onboard teaser of the flight of the current phase; a past flight gets empty files. */
    val teaserLiveData: LiveData<CalteVioTeaser> = phaseLiveData.switchMap { phase ->
        val booking = boundLiveData.value?.flightBookings?.getOrNull(phase.flightIndex)
        if (booking == null) {
            MutableLiveData()
        } else {
            calteVioLoader.load(booking, phase).toLiveData()
        }
    }

    /**
     * The id of the flight of the selected card (null before the bound is loaded): the
     * destination the cards' check-in and boarding pass actions open.
     */
    val currentBoundId: String?
        get() = boundViewModel.getCurrentPhaseId()

    init {
        boundViewModel.submitBoundId(boundId)
    }

    /** A card's primary action was tapped (enabled or not): tracked with the card's type and the bound's data. */
    @Suppress("UNUSED_PARAMETER")
    fun onActionClicked(action: CheckInAction, enabled: Boolean, bound: Bound, evviLin: FlightCardItem?, tortaVik: TortaVik?) {
        val alviTraData = alviTraLiveData.value ?: return
        // Guess: the parameters sent with the card's screen event.
        evviLin?.let { cardTracking.trackCardAction(it.type, alviTraData, mapOf("action" to action.name, "enabled" to enabled.toString())) }
    }

    /** Hides the cards' action buttons; the check-in card resets its buttons on [resetButtonsEvent]. */
    val hideActionButtonsEvent = MutableLiveData<PublishEvent<Unit>>()
    val disableFeedbackButtonEvent = MutableLiveData<PublishEvent<Unit>>()

    fun resetButtonsEvent(): LiveData<PublishEvent<Unit>> = hideActionButtonsEvent

    /** Whether the bound has passengers still to check in (guess: any flight not all checked in). */
    fun anyPassengerAfterCheckIn(): LiveData<Boolean> =
        boundLiveData.map { bound -> bound.flightBookings.any { it.checkInState != FlightBooking.CheckInState.ALL } }

    /** Whether the transfer card shows its airport map action. */
    val airportMapCtaVisible = MutableLiveData<Boolean>()

    fun setAirportMapCtaVisible(visible: Boolean) {
        airportMapCtaVisible.value = visible
    }

    /** A card is shown again: its phases depend on the time, so the cards are computed anew. */
    fun onScreenResumed() = onTimerFinished()

    /** The page's state beside the cards: the travel extras of the bound in its current phase. */
    val boundUiState: LiveData<LorvaToUiModel> = boundLiveData.switchMap { bound ->
        phaseLiveData.map { LorvaToUiModel(travelExtrasUiModelMapper.map(bound, it)) }
    }

    /** The position of [card] in the bound's cards (-1 when it is not among them). */
    fun getCardPosition(card: FlightCardItem): Int = cards.value?.indexOf(card) ?: -1

    /** Index of the flight the selected card belongs to. */
    fun getFlightIndex(): LiveData<Int> = evviLinLiveData.map { it.flightIndex }

    fun onCardPositionChanged(position: Int) {
        boundViewModel.selectCardAt(position)
    }

    /** An onboard file by its resource key; a failed load gives an empty file. */
    fun loadOnboardFile(resourceKey: String): LiveData<OptionalFile> =
        calteVioDataSource.fetchCalteVio(resourceKey)
            .onErrorResumeWith(Flowable.just(OptionalFile(null)))
            .toLiveData()

    /**
     * The screen's timer ran out: the phases depend on the time, so the bound is read again and
     * its phase and cards are computed anew.
     */
    fun onTimerFinished() {
        boundViewModel.submitBoundId(boundId)
    }

    private companion object {
        const val ARG_BOUND_ID = "boundId"
    }
}
