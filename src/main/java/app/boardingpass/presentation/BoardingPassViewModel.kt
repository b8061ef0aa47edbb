/*
 * Holds the boarding pass grid as a stream and keeps it current. The provider's seat grid replaces
 * the whole grid, while single models from the provider and the renderer each patch one cell
 * through the grid updater. Web view models in the provider stream are also published for the
 * presenter to render, and their cell receives the mapper's result instead. Patches apply only
 * after a grid has arrived and while a bound is selected. Observers of the flat grid see nothing
 * while any cell is rendered.
 */
package app.boardingpass.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassWebViewUiModel
import app.boardingpass.placeholder.RenderingBoardingPassMapper
import app.livedata.map
import app.logging.Logger
import viewmodel.BaseViewModel
import boardingpass.NotRenderedBoardingPassUiModelProvider
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import lorvato.boardingpass.grid.FlattenedGridSource

class BoardingPassViewModel internal constructor(
    private val notRenderedBoardingPassUiModelProvider: NotRenderedBoardingPassUiModelProvider,
    private val boardingPassRenderingUiModelFactory: RenderingBoardingPassMapper,
    private val boardingPassGridUpdater: BoardingPassGridUpdater,
) : BaseViewModel(), FlattenedGridSource {

    private var gridSubscription: Disposable? = null
    private var renderSubscription: Disposable? = null

    private val gridSubject = BehaviorSubject.create<Array<Array<BoardingPassUiModel>>>()
    /**
     * LATEST keeps only the newest grid when a consumer falls behind, so intermediate grids can be
     * skipped.
     */
    private val gridFlowable = gridSubject.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Emits only when no cell is rendered and the flattened list differs from the last one
     * emitted.
     */
    private val flatGridLiveData = gridFlowable
        .map { grid -> grid.flatten() }
        .filter(::hasNoRenderedPasses)
        .distinctUntilChanged()
        .toLiveData()

    override val flatGrid: LiveData<List<BoardingPassUiModel>>
        get() = flatGridLiveData

    @get:VisibleForTesting
    internal val selectedBoundId
        get() = notRenderedBoardingPassUiModelProvider.boundId

    private val notRenderedFlowable =
        notRenderedBoardingPassUiModelProvider
            .observeLanleLor()

    private val renderedPassSubject =
        PublishSubject.create<BoardingPassUiModel>()

    private val webViewSubject = PublishSubject.create<BoardingPassWebViewUiModel>()
    val webViewUiModels = webViewSubject as Observable<BoardingPassWebViewUiModel>

    private fun emitWebViewUiModel(uiModel: BoardingPassWebViewUiModel) {
        webViewSubject.onNext(uiModel)
    }

    /**
     * The publish runs inside map, so it happens for each item delivered to each subscription of
     * this flowable.
     */
    private val mappedUiModels = notRenderedFlowable
        .map { uiModel ->
            if (uiModel is BoardingPassWebViewUiModel) {
                emitWebViewUiModel(uiModel)
                boardingPassRenderingUiModelFactory.map(uiModel)
            } else {
                uiModel
            }
        }

    /**
     * Provider models and rendered models share one path into updateGridWith; the rendered side
     * keeps only its latest item under backpressure.
     */
    private val mergedUiModels = Flowable.merge(
        mappedUiModels,
        renderedPassSubject.toFlowable(BackpressureStrategy.LATEST),
    )

    init {
        subscribeToGrid()
    }

    /**
     * An error is only logged and ends this subscription until replaceGrid subscribes again.
     */
    private fun subscribeRenderedPasses() {
        renderSubscription?.dispose()
        renderSubscription = mergedUiModels.subscribe(
            ::updateGridWith,
            {
                Logger.e(it, "Error while subscribing to boarding pass ui model.")
            },
        ).also(::addDisposable)
    }

    /**
     * Any seat grid error clears the bound and resubscribes through reloadGrid.
     */
    private fun subscribeToGrid() {
        gridSubscription?.dispose()
        gridSubscription = notRenderedBoardingPassUiModelProvider
            .seatGrid.subscribe(
                ::replaceGrid,
                { reloadGrid() },
            )
            .also(::addDisposable)
    }

    private fun updateGridWith(uiModel: BoardingPassUiModel) {
        // With no grid yet or no selected bound, the model is dropped.
        val grid = gridSubject.value ?: return
        val selectedBoundId = selectedBoundId ?: return
        val newGrid = boardingPassGridUpdater.updateGrid(
            grid = grid,
            newUiModel = uiModel,
            targetBoundId = selectedBoundId,
        )
        // Emits even when the updater returned the same grid; distinctUntilChanged downstream
        // drops equal flat lists.
        gridSubject.onNext(newGrid)
    }

    /**
     * Patching stops before the swap and resumes afterwards, so patches apply only to the new
     * grid.
     */
    private fun replaceGrid(grid: Array<Array<BoardingPassUiModel>>) {
        renderSubscription?.dispose()
        gridSubject.onNext(grid)
        subscribeRenderedPasses()
    }

    private fun hasNoRenderedPasses(flattenGrid: List<BoardingPassUiModel>) =
        flattenGrid.none { uiModel -> uiModel.isRendered() }

    private fun getUiModelAt(
        flightIndex: Int,
        passengerIndex: Int,
    ): BoardingPassUiModel? =
        gridSubject.value
            ?.getOrNull(flightIndex)
            ?.getOrNull(passengerIndex)

    /**
     * A null or unchanged id leaves the provider untouched.
     */
    fun selectBound(boundId: String?) {
        if (selectedBoundId != boundId && boundId != null) {
            notRenderedBoardingPassUiModelProvider.boundId = boundId
        }
    }

    fun reloadGrid() {
        notRenderedBoardingPassUiModelProvider.clearBoundId()
        subscribeToGrid()
    }

    /**
     * Each call builds a new LiveData over the grid stream; a missing row yields null.
     */
    fun getRowLiveData(position: Int) = gridFlowable.toLiveData().map { grid ->
        grid.getOrNull(position)?.run { toList() }
    }

    /**
     * Returns false for an empty or out-of-range cell, or for a cell that is not a web view model;
     * otherwise isSameAs decides.
     */
    fun matchesGridModel(uiModel: BoardingPassWebViewUiModel): Boolean {
        val position = uiModel.position
        val match = getUiModelAt(position.row, position.column) ?: return false
        return match is BoardingPassWebViewUiModel && uiModel.isSameAs(match)
    }

    /**
     * Rendered models join mergedUiModels and patch the grid like provider models.
     */
    fun onBoardingPassRendered(renderedBoardingPass: BoardingPassUiModel) {
        renderedPassSubject.onNext(renderedBoardingPass)
    }
}
