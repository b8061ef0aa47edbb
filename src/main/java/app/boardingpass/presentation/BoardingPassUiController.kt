/*
 * Relays between presenter and view model. Web view models go to the presenter for rendering, and
 * rendered results go to the host's view model.
 */
package app.boardingpass.presentation

import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassWebViewUiModel
import uicomponent.UiComponentHolder

internal class BoardingPassUiController : UiComponentHolder<BoardingPassPresenter>(){

    fun onUiModel(uiModel: BoardingPassWebViewUiModel) =
        uiComponent.renderUiModel(uiModel)

    fun onRenderedBoardingPass(renderedBoardingPass: BoardingPassUiModel) =
        uiComponent.host.viewModel.onBoardingPassRendered(renderedBoardingPass)

}
