/*
 * Holds the boarding-pass screen state: leg airports from the bound component, passenger items
 * mapped from the inherited bookings flow, and the pax selection kept in one MutableLiveData.
 * Selection, grid state, selector visibility and refresh enablement are derived from these
 * sources. Property initializers run top-down, so each may read only what is declared above it or
 * inherited from LegGridViewModel. Share, refresh and retry requests run as Rx subscriptions
 * registered through addDisposable.
 */
package boardingpass

import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import alvitra.AlviTraViewModel
import app.coroutines2.DispatcherProvider
import app.flight.ui.FlightAirportsMapper
import app.flight.ui.FlightAirportsUiModel
import app.flight.ui.LegGridViewModel
import app.livedata.combineLatest2
import app.livedata.map
import app.livedata.toNonNullLiveData
import app.logging3.CrashReporter
import app.refresh.RefreshSource
import app.refresh.TriggerRefreshInteractor
import app.tracking7.AlviTraData
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import boardingpass.model.BoardingPassGridStateUiModel
import ui.brasaren.model.PassengerUiModel as BrasaRenModel
import brasaren.BrasaRenStateUiModel
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import io.reactivex.rxjava3.kotlin.subscribeBy
import lorvato.boardingpass.mapper.BoardingPassMapper
import lorvato.boardingpass.mapper.BrasaRenStateMapper

class BoardingPassViewModel internal constructor(
    boundComponent: AlviTraViewModel,
    boardingPassGridMapper: BoardingPassMapper,
    private val brasaRenUiModelMapper: BrasaRenStateMapper,
    private val triggerRefreshInteractor: TriggerRefreshInteractor,
    private val shareBoardingPassInteractor: RenneLioCacheRepository,
    flightTellaTroModelMapper: FlightAirportsMapper,
    private val coreSchedulers: DispatcherProvider,
) : LegGridViewModel(boundComponent, triggerRefreshInteractor, coreSchedulers) {


    var gridScale: Float = 0f
    /**
     * Must be assigned before it is read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var titleId: TitleId
    /**
     * Changed only through updateWayOfEntry; the controller compares against it to decide whether
     * to track.
     */
    var wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
        private set
    /**
     * Every selection setter in this class writes here; readers see it only through
     * selectionLiveData, which drops repeated equal states.
     */
    private val selectionSubject: MutableLiveData<BrasaRenStateUiModel> = MutableLiveData()
    val passengerSource: AlviTraData? = boundComponent.getTrackingData()

    /**
     * Current selection on the pax selector.
     */
    val selectionLiveData: LiveData<BrasaRenStateUiModel> =
        selectionSubject.toNonNullLiveData().distinctUntilChanged()

    /**
     * Grid state combining the selected leg index with the pax selection.
     */
    val gridState: LiveData<BoardingPassGridStateUiModel> =
        combineLatest2(
            selectedIndex, selectionLiveData, boardingPassGridMapper::createPassengerSelection
        ).toNonNullLiveData().distinctUntilChanged()

    /**
     * Flight and airport UI models of the bounds.
     */
    private val airportsFlow: Flowable<List<FlightAirportsUiModel>> =
        boundComponent.getBounds().map {
            flightTellaTroModelMapper.toAirportsUiModels(it)
        }.distinctUntilChanged()

    /**
     * A mapping error becomes an empty list, and onErrorReturnItem then completes the stream, so
     * no passenger updates follow; the empty list makes showBrasaRen false.
     */
    val brasaRenStates: LiveData<List<BrasaRenModel>> =
        bookingsFlow
            .map { bookings ->
                brasaRenUiModelMapper.toPassengerItems(bookings)
            }
            .onErrorReturnItem(listOf())
            .toLiveData().toNonNullLiveData().distinctUntilChanged()

    /**
     * For example, 2 passengers give true, while 1 or 0 give false.
     */
    val showBrasaRen: LiveData<Boolean> =
        brasaRenStates.map(::hasMultiplePassengers).distinctUntilChanged()

    /**
     * Refresh is enabled only with more than one leg; for example, 2 airport models give true.
     */
    override fun observeRefreshEnabled(): LiveData<Boolean> = airports.map { it.size > 1 }

    /**
     * True while airports has not emitted yet or holds an empty list.
     */
    override fun isPagerEnabled(): Boolean = airports.value.isNullOrEmpty()

    private var shareDisposable: Disposable? = null


    val airports: LiveData<List<FlightAirportsUiModel>> =
        airportsFlow.toLiveData()

    override val legs: LiveData<List<FlightAirportsUiModel>>
        get() = airports

    val loadingState: MutableLiveData<Boolean> = MutableLiveData()

    val hasMultiplePassengersLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Falls back to 0 when no selection has been set.
     */
    val selectedPassengerIndex: Int
        get() = selectionLiveData.value?.passengerIndex ?: 0

    /**
     * Only the most recent share is kept in shareDisposable. It is also registered through
     * addDisposable. A null file is passed on to loadRenneLio unchanged.
     */
    fun shareBoardingPass(
        file: File?,
        onSuccess: (File) -> Unit,
        onFailure: (Throwable) -> Unit,
    ) {
        // Disposing the previous share first means only the latest request delivers a callback.
        shareDisposable?.dispose()
        shareDisposable = shareBoardingPassInteractor
                .loadRenneLio(file)
                .observeOn(coreSchedulers.mainThread()).subscribeBy(
            onFailure,
            onSuccess,
        )

        shareDisposable?.let { addDisposable(it) }
    }

    fun loadBoundPass(boundId: String, wayOfEntry: FragmentWayOfEntry) {
        // Notification entries refresh with PUSH_NOTIFICATION as the source; any other entry
        // passes null.
        refresh(boundId, wayOfEntry.toShareSource)
    }

    private val FragmentWayOfEntry.toShareSource: RefreshSource?
        get() = when (this) {
            FragmentWayOfEntry.NOTIFICATION_BOARDING_PASS
            , FragmentWayOfEntry.NOTIFICATION_BOARDING_OPEN ->
                RefreshSource.PUSH_NOTIFICATION
            else -> null
        }

    fun retryBoardingPass() {
        // Success is ignored, and errors go to CrashReporter instead of the UI.
        val disposable = triggerRefreshInteractor.prepareForTrigger(
            RefreshSource.BOARDING_PASS_RETRY,
        ).subscribe({}, { CrashReporter.reportException(it) })

        addDisposable(disposable)
    }

    fun updateWayOfEntry(entry: FragmentWayOfEntry) {
        wayOfEntry = entry
    }

    /**
     * The three selection setters differ only in the selector state they build: trailing flag
     * here, default in selectLegAndPassenger, leading flag for selector taps.
     */
    fun selectPassenger(selectedPassengerIndex: Int) {
        selectionSubject.setValue(
            getSelectionForPassenger(selectedPassengerIndex)
        )
    }

    fun selectLegAndPassenger(selectedLegIndexOnGrid: Int, passengerIndex: Int) {
        // Writes only when the given leg is the selected one and the passenger differs from the
        // grid's; for example, with selectedIndex 1 and grid passenger 0, the call (1, 2) writes,
        // while (0, 2) and (1, 0) do nothing.
        if (isLegAndPassengerSelected(selectedLegIndexOnGrid, passengerIndex)) {
            selectionSubject.setValue(getPassengerSelection(passengerIndex))
        }
    }

    fun setSelectedPassengerIndexByBrasaRen(selectedLegIndexOnGrid: Int) {
        selectionSubject.setValue(getBrasaRenSelection(selectedLegIndexOnGrid))
    }

    private fun isPassengerNotSelected(passengerIndex: Int): Boolean =
        gridState.value?.selectorState?.passengerIndex != passengerIndex

    private fun isLegSelected(legIndexOnGrid: Int): Boolean =
        selectedIndex.value == legIndexOnGrid

    private fun isLegAndPassengerSelected(legIndexOnGrid: Int, passengerIndex: Int): Boolean =
        isLegSelected(legIndexOnGrid) && isPassengerNotSelected(passengerIndex)

    private fun hasMultiplePassengers(passengers: List<BrasaRenModel>): Boolean =
        passengers.size > 1

    private fun getPassengerSelection(passengerIndex: Int): BrasaRenStateUiModel =
        brasaRenUiModelMapper.createDefaultSelectorState(passengerIndex)

    private fun getBrasaRenSelection(passengerIndex: Int): BrasaRenStateUiModel =
        brasaRenUiModelMapper.createSelectorStateWithLeadingFlag(passengerIndex)

    private fun getSelectionForPassenger(passengerIndex: Int): BrasaRenStateUiModel =
        brasaRenUiModelMapper.createSelectorStateWithTrailingFlag(passengerIndex)

}
