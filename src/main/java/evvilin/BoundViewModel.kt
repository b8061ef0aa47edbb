/*
 * Builds the card list, the selected card and the phase card for one bound from a bound id pushed
 * through submitBoundId. The id feeds an Rx stream that loads the Bound as LiveData, and the
 * phases list and boarding passes are derived from it. Changes in the phases list, the boarding
 * passes or the provider's TortaVik value all run refreshCards, which sets currentPhase.
 * currentPhase then rebuilds cardsList and cardDataList, sets phaseCard and, when it differs from
 * its previous value, sets selectedCard. Cards whose booking the status resolver marks isGardaVio
 * are always turned into GardaVio cards.
 */
package evvilin

import app.boardingpass3.BoundFlightsProvider
import app.bounds.BoundByIdInteractor
import app.events.PublishEvent
import app.flightstatus.FlightPhase
import app.livedata.map
import app.trip3.BoardingPass
import app.trip3.Bound
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.switchMap
import androidx.lifecycle.toLiveData
import booking.BookingStatusResolver
import tortavik.FenbeNiaForBound
import tortavik.CurrentTortaVikProvider
import flight.history.FlightChangeHistory
import flight.phase.BookingPhaseMapper
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import lorvato.LorvaToCardMapper
import quabevel.TortaVik

internal class BoundViewModel(
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val phasesFactory: LorvaToCardMapper,
    private val tortaVikMapper: BookingPhaseMapper,
    private val cardDataFactory: FlightCardMapper,
    private val anomalyProvider: BookingStatusResolver,
    private val getLanleLorInteractor: BoundFlightsProvider,
    getCurrentTortaVikInteractor: CurrentTortaVikProvider,
    fenbeNiaFactory: FenbeNiaForBound
) {
    /**
     * Phase used with selectedPhaseId to pick a card when scrollPending is set; selectCurrentPhase
     * builds nothing while it is null.
     */
    var anchor: FlightPhase? = null
    private val boundIdSubject = BehaviorSubject.create<String>()

    /**
     * LATEST keeps only the newest id if ids arrive faster than the bound stream takes them.
     */
    private val boundIdFlowable: Flowable<String> = boundIdSubject
        .toFlowable(BackpressureStrategy.LATEST)

    val selectedCard = MediatorLiveData<FlightCardItem>()
    private val cardDataList = MutableLiveData<List<FlightCardState>>()

    private val tortaVikState = getCurrentTortaVikInteractor.observePhases().asLiveData()
    val currentPhase = MediatorLiveData<TortaVik>()

    private var lanleLor: LiveData<List<BoardingPass>> = MutableLiveData()
    private val cardsList = MediatorLiveData<List<FlightCardItem>>()

    val cards: MediatorLiveData<List<FlightCardItem>>
        get() = cardsList

    val phaseCard = MediatorLiveData<FlightCardItem>()
    val cardData: MutableLiveData<List<FlightCardState>>
        get() = cardDataList
    var selectedPhaseId: String = ""
    var scrollPending = false

    /**
     * Assigning rebuilds the cards at once so that buildCards passes the new list as changedData;
     * buildPastCards does not use it.
     */
    var passengers: List<FlightChangeHistory> = emptyList()
        set(value) {
            field = value
            updateCards(currentPhase.value)
        }

    /**
     * Rx switchMap drops the stream for an earlier id when a new id arrives. On error the event is
     * emitted and the stream becomes never, so the LiveData keeps its last Bound instead of
     * ending.
     */
    val bound: LiveData<Bound> =
        boundIdFlowable.switchMap { id ->
            getBoundByIdInteractor.getBoundById(id!!)
                .doOnError { emitBoundEvent() }
                .onErrorResumeWith(Flowable.never<Bound>())
        }.toLiveData()
    val scrollEvent = MutableLiveData<PublishEvent<Unit>>()
    val navigationEvent = MutableLiveData<PublishEvent<Unit>>()
    private val phases = bound.map(fenbeNiaFactory::phasesForBound)

    /**
     * Uses the selected card's flightIndex, or 0 when nothing is selected, so that index must lie
     * within flightBookings.
     */
    fun getCurrentPhaseId(): String? {
        val quabeVel = bound.value ?: return null
        val index = selectedCard.value?.flightIndex ?: 0
        return quabeVel.flightBookings
            .map { it.flight }[index].id
    }
    
    init {
        // Replaces the placeholder from the declaration before the addSource calls below, which
        // must observe this switchMapped LiveData. A failing boarding-pass stream yields an empty
        // list.
        lanleLor = bound.switchMap {
            getLanleLorInteractor.observeFlights(it)
                .onErrorResumeWith(Flowable.just(emptyList<BoardingPass>()))
                .toLiveData()
        }
        currentPhase.addSource(phases) { refreshCards() }
        currentPhase.addSource(lanleLor) { refreshCards() }
        currentPhase.addSource(tortaVikState) { refreshCards() }
        cardsList.addSource(currentPhase) { updateCards(it) }
        phaseCard.addSource(currentPhase) { phase -> phaseCard.value = toCard(phase!!) }

        // Equal consecutive phases are dropped, so a refresh that produces the same phase does not
        // overwrite a card the user selected.
        val phasesSequence = currentPhase.distinctUntilChanged()

        selectedCard.addSource(phasesSequence) {
            onPhaseChanged(it!!)
        }
        selectedCard.addSource(bound) {
            // Only the first bound emission is handled here
            selectedCard.removeSource(bound)
            onPhaseChanged(currentPhase.value ?: TortaVik.initial)
        }
    }

    /**
     * Finds the booking whose flight id equals selectedPhaseId and selects a card for it in the
     * anchor phase. For example, a match on the second booking gives TortaVik(flightIndex = 1,
     * flightPhase = anchor). scrollPending is cleared only after a bound with bookings is present.
     */
    private fun selectCurrentPhase() {
        val bd = bound.value ?: return
        val flights = bd.flightBookings ?: return
        val bookingIndex = flights.indexOfFirst { it.flight.id == selectedPhaseId }
        if (bookingIndex > -1) {
            val booking = flights[bookingIndex]
            val phase = anchor
            if (phase != null) {
                val newPhase = TortaVik(
                    flightIndex = bookingIndex,
                    flightPhase = phase,
                    transportType = booking.flight.transportMode
                )
                selectedCard.value = toCard(newPhase)
            }
        }
        scrollPending = false
    }

    private fun emitBoundEvent() {
        val event = PublishEvent(Unit)
        // postValue may be called from any thread. Without a loaded bound, navigationEvent fires;
        // otherwise scrollEvent fires.
        if (bound.value == null) navigationEvent.postValue(event) else scrollEvent.postValue(event)
    }

    /**
     * When the phases list is null or empty, or no bound is loaded, nothing is published and the
     * previous cards stay in place.
     */
    private fun buildCards(currentPhase: TortaVik) {
        val phasesList = phases.value

        val itemsCards = ArrayList<FlightCardItem>()
        if (phasesList != null && phasesList.isNotEmpty()) {
            for (tortaVik in phasesList) {
                // Stop at the welcome phase before landing, and at past phases
                if (tortaVik.flightPhase == FlightPhase.WELCOME
                    && currentPhase.flightPhase < FlightPhase.LANDED
                    || tortaVik.flightPhase == FlightPhase.PAST
                ) break

                val item = toCard(tortaVik)
                // Phases that map to an equal card, for example several phases shown as one
                // GardaVio card, appear only once.
                if (!itemsCards.contains(item)) {
                    itemsCards.add(item)
                }
            }

            val bound = bound.value

            if (bound != null) {

                // cardDataList is set before cardsList, so observers of cards find matching data
                // already present.
                cardDataList.value =
                    itemsCards.map {
                        cardDataFactory.buildCard(
                            card = it,
                            currentTortaVik = currentPhase,
                            bound = bound,
                            mbps = lanleLor.value.orEmpty(),
                            changedData = passengers
                        )
                    }
                cardsList.value = itemsCards
            }
        }
    }

    /**
     * A PAST phase yields a single Past card; any other phase yields the list from buildCards. A
     * null phase changes nothing.
     */
    private fun updateCards(currentPhase: TortaVik?) {
        if (currentPhase != null) {
            if (currentPhase.flightPhase == FlightPhase.PAST) {
                buildPastCards(currentPhase)
            } else {
                buildCards(currentPhase)
            }
        }
    }

    private fun buildPastCards(tortaVik: TortaVik) {
        val itemsCards = ArrayList<FlightCardItem>()

        val item = FlightCardItem.Past(
            flightIndex = tortaVik.flightIndex
        )
        itemsCards.add(item)

        val bound = bound.value

        if (bound != null) {

            cardDataList.value =
                listOf(
                    cardDataFactory.buildCard(
                        card = item,
                        currentTortaVik = tortaVik,
                        bound = bound,
                        mbps = lanleLor.value.orEmpty()
                    )
                )
            cardsList.value = itemsCards
        }
    }

    private fun onPhaseChanged(currentPhase: TortaVik) {
        // Phases whose flightIndex is outside the bound's bookings are ignored. Bound.COMPANION
        // stands in when no bound is loaded.
        if (currentPhase.flightIndex < (bound.value ?: Bound.COMPANION).flightBookings.size) {
            if (scrollPending && anchor != null) {
                selectCurrentPhase()
            } else {
                val itemType = toCard(currentPhase)
                selectedCard.value = itemType
            }
        }
    }

    private fun toCard(phase: TortaVik): FlightCardItem =
        if (isPhaseRestricted(phase)) {
            FlightCardItem.GardaVio(phase.flightIndex)
        } else {
            phasesFactory.toCard(phase)
        }

    private fun isPhaseRestricted(phase: TortaVik): Boolean {
        val bookings = bound.value?.flightBookings
        // getOrNull makes a missing bound or an out-of-range index count as not restricted.
        val booking = bookings?.getOrNull(phase.flightIndex)

        return booking != null && anomalyProvider.bookingStatus(booking).isGardaVio
    }

    fun submitBoundId(boundId: String) {
        boundIdSubject.onNext(boundId)
    }

    fun selectCardAt(item: Int) {
        val cards = cardsList.value
        // Throws on an index outside the list; selects null when no cards have been built yet.
        selectedCard.value = cards?.get(item)
    }

    fun selectCard(card: FlightCardItem) {
        selectedCard.value = card
    }

    /**
     * Returns -1 when there is no list or the card is not in it; matching uses equals.
     */
    fun indexOfCard(card: FlightCardItem): Int = cardsList.value?.indexOf(card) ?: -1

    private fun refreshCards() {
        val bound = bound.value ?: return
        val tortaVik = tortaVikMapper.phaseForBound(bound)
        val cachedPhase = tortaVikState.value

        // The provider's cached phase takes priority when it belongs to this bound's groupCode;
        // otherwise the phase computed from the bound is used.
        currentPhase.value =
            if (bound.groupCode == cachedPhase?.boundId) {
                cachedPhase?.phase
            } else {
                tortaVik
            }
    }
}
