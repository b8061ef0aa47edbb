package boardingpass

import app.boardingpass.model.BoardingPassUiModel
import io.reactivex.rxjava3.core.Flowable

/**
 * The boarding pass models of the selected bound before any is rendered: the grid of placeholders
 * built when the bound changes, then one model per passenger and flight as passes arrive.
 * BoardingPassViewModel2 computes them; this is the view the rendering view model reads.
 */
interface NotRenderedBoardingPassUiModelProvider {
    /** The selected bound; null before any is chosen, empty after [clearBoundId]. */
    var boundId: String?

    val seatGrid: Flowable<Array<Array<BoardingPassUiModel>>>

    fun clearBoundId()

    fun observeLanleLor(): Flowable<BoardingPassUiModel>
}
