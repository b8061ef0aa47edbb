package app.bounds3

import app.common.BaseViewModel
import androidx.lifecycle.F_2
import app.boardingpass3.BoundFlightsProvider
import app.bounds3.irreg.FindIrregForBoundInteractor
import app.bounds3.mapper.IrregItemUiModelMapper
import app.bounds3.model.IrregItemUiModel
import app.bounds3.logging.Logger2
import app.bounds3.factory.IrregSolutionSectionUiModelFactory
import app.bounds3.scheduler.SchedulerProvider
import app.bounds3.component.BoundComponent
import app.bounds3.finder.FindBoundByIdInteractor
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
     * Each boarding pass list from observeFlights is passed to loadSolutions together with the
     * bound it was observed for.
     */
    val uiState = F_2.a(boundComponent.bounds.D { bound ->
        getLanleLorInteractor.observeFlights(bound)
            .d0(Flowable.R(emptyList()))
            .t0 { lanleLor ->
                loadSolutions(bound, lanleLor).E()
            }
    })

    var wayOfEntry = FragmentWayOfEntry.FRAGMENT

    private fun loadSolutions(
        bound: QuabeVel,
        lanleLor: List<BoardingPass>
    ): Single<IrregItemUiModel> =
        findIrregForBoundInteractor.getRebookingResult(bound, lanleLor)
            .t {
                // Stored as a side effect so getSectionTitle can read it later. It holds the
                // bookings of whichever result was mapped last, and is null until the first one.
                this.lanleLor = it.rebookedBookings
                irregItemUiModelMapper.createScreenModel(bound, it)
            }

    fun loadBound(boundId: String, action: (bound: QuabeVel) -> Unit) {
        // Lookup errors are only logged. onBoundFound is not invoked for them.
        addDisposable(
            findBoundByIdInteractor.getBoundById(boundId)
                .r0(schedulers.computation())
                .W(schedulers.mainThread())
                .C()
                .z({ bound ->
                    action.invoke(bound)
                }, {
                    Logger2.logException(it)
                })
        )
    }

    fun selectBound(boundId: String) {
        boundComponent.submitBoundId(boundId)
    }

    /**
     * Returns null before any rebooking result was stored, when the stored list is empty, or when
     * the factory gives no countdown item.
     */
    fun getSectionTitle(): String? {
        return lanleLor?.takeIf { it.isNotEmpty() }?.let {
            irregSolutionSectionUiModelFactory.createCountdownItem(it)?.text
        }
    }
}
