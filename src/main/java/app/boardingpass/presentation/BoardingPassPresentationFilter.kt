/*
 * Decides whether a new model for a grid cell would move that cell backwards in its rendering
 * progress, so the grid updater can drop the update.
 */
package app.boardingpass.presentation

import app.boardingpass.model.BoardingPassStatus
import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassWebViewUiModel

internal class BoardingPassPresentationFilter {

    private fun BoardingPassUiModel.isError() =
        this is BoardingPassStatusUiModel &&
            (status == BoardingPassStatus.NOT_LOADED || status == BoardingPassStatus.HTML_ERROR)

    private fun BoardingPassUiModel.isFetching() =
        this is BoardingPassStatusUiModel && status == BoardingPassStatus.FETCHING

    private fun BoardingPassUiModel.isFullyRendered() =
        this is BoardingPassWebViewUiModel && renderedPass != null

    private fun BoardingPassUiModel.isRendering() =
        this is BoardingPassStatusUiModel && status == BoardingPassStatus.RENDERING

    /**
     * Because && binds tighter than ||, this is true in three cases. A fully rendered web view
     * model is being replaced by anything not fully rendered. Or a RENDERING status is being
     * replaced by NOT_LOADED, HTML_ERROR or FETCHING. For example, RENDERING to HTML_ERROR is
     * rejected, but FETCHING to RENDERING passes.
     */
    fun isRenderingRegression(
        old: BoardingPassUiModel,
        new: BoardingPassUiModel,
    ) = old.isFullyRendered() && !new.isFullyRendered() ||
            old.isRendering() && new.isError() ||
            old.isRendering() && new.isFetching()
}
