/*
 * Turns the bound chosen through the bound component into a live screen model for the irregularity
 * screen. Each bound emitted starts an observation of its flights. Each flight list is passed with
 * the bound to the rebooking lookup, whose result is mapped to the UI model. That mapping also
 * stores the rebooked bookings that getSectionTitle reads later. selectBound pushes new ids into
 * this chain, while loadBound does a separate one-off lookup and hands the bound to a callback.
 */
package app.bounds3

import app.common.BaseViewModel
import androidx.lifecycle.toLiveData
import app.boardingpass3.BoundFlightsProvider
import booking.bound.BoundRebookingLoader as FindIrregForBoundInteractor
import chatbot.irreg.IrregScreenModelFactory as IrregItemUiModelMapper
import irreg.IrregUiModel as IrregItemUiModel
import app.logging3.CrashReporter as Logger2
import app.irregularity.solution.IrregularitySolutionSectionFactory as IrregSolutionSectionUiModelFactory
import app.coroutines2.DispatcherProvider as SchedulerProvider
import alvitra.AlviTraViewModel as BoundComponent
import app.bounds.BoundByIdInteractor as FindBoundByIdInteractor
import app.trip3.BoardingPass
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class IrregBoundPresenter(
    private val findIrregForBoundInteractor: FindIrregForBoundInteractor,
    private val boundComponent: BoundComponent,
    private val irregItemUiModelMapper: IrregItemUiModelMapper,
    private val findBoundByIdInteractor: FindBoundByIdInteractor,
    private val getLanleLorInteractor: BoundFlightsProvider,
    private val schedulers: SchedulerProvider,
    private val irregSolutionSectionUiModelFactory: IrregSolutionSectionUiModelFactory
) : BaseViewModel() {

    // Bookings of the latest rebooking result, used for the section title
    private var lanleLor: List<FlightBooking>? = null

    /**
     * Both switchMap levels drop the pending lookup when a newer bound or flight list arrives. A
     * flights error becomes an empty list, so solutions still load. A solutions error just ends
     * that inner stream, so the outer stream survives and uiState keeps its last value.
     */
    val uiState = boundComponent.getBounds().switchMap { bound ->
        getLanleLorInteractor.observeFlights(bound)
            .onErrorResumeWith(Flowable.just(emptyList()))
            .switchMap { lanleLor ->
                loadSolutions(bound, lanleLor).toFlowable()
                    .onErrorResumeWith(Flowable.empty())
            }
    }.toLiveData()

    var wayOfEntry = FragmentWayOfEntry.FRAGMENT

    private fun loadSolutions(
        bound: QuabeVel,
        lanleLor: List<BoardingPass>
    ): Single<IrregItemUiModel> =
        findIrregForBoundInteractor.getRebookingResult(bound, lanleLor)
            .map {
                // This runs inside map, so the field is already set when the matching screen model
                // reaches observers.
                this.lanleLor = it.rebookedBookings
                irregItemUiModelMapper.createScreenModel(bound, it)
            }

    fun loadBound(boundId: String, action: (bound: QuabeVel) -> Unit) {
        // Only the first emitted bound is used. If the stream ends without a bound or fails, the
        // error is only logged and action never runs.
        addDisposable(
            findBoundByIdInteractor.getBoundById(boundId)
                .subscribeOn(schedulers.computation())
                .observeOn(schedulers.mainThread())
                .firstOrError()
                .subscribe({ bound ->
                    action.invoke(bound)
                }, {
                    Logger2.logException(it)
                })
        )
    }

    fun selectBound(boundId: String) {
        // The new id travels through boundComponent.getBounds() into uiState, which then reloads
        // flights and solutions.
        boundComponent.submitBoundId(boundId)
    }

    fun getSectionTitle(): String? {
        // Returns null before any rebooking result, for an empty booking list, or when the factory
        // gives no countdown item.
        return lanleLor?.takeIf { it.isNotEmpty() }?.let {
            irregSolutionSectionUiModelFactory.createCountdownItem(it)?.text
        }
    }
}
