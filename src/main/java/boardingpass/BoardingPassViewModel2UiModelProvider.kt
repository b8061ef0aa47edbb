package boardingpass

import app.boardingpass.model.BoardingPassUiModel
import io.reactivex.rxjava3.core.Flowable

/** [NotRenderedBoardingPassUiModelProvider] over the bound's [BoardingPassViewModel2]. */
class BoardingPassViewModel2UiModelProvider(
    private val viewModel: BoardingPassViewModel2,
) : NotRenderedBoardingPassUiModelProvider {

    override var boundId: String?
        get() = viewModel.getBoundId()
        set(value) {
            // A bound can be chosen but not unset: clearBoundId does that.
            if (value != null) viewModel.setBoundId(value)
        }

    override val seatGrid: Flowable<Array<Array<BoardingPassUiModel>>>
        get() = viewModel.getSeatGrid()

    override fun clearBoundId() = viewModel.clearBoundId()

    override fun observeLanleLor(): Flowable<BoardingPassUiModel> = viewModel.observeLanleLor()
}
