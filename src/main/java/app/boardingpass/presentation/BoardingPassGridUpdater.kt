package app.boardingpass.presentation

import app.boardingpass.model.BoardingPassUiModel

/**
 * Applies one model update to the seat grid, keeping only changes that belong to the selected
 * bound and move rendering forward.
 */
internal class BoardingPassGridUpdater(
    private val presentationFilter: BoardingPassPresentationFilter,
) {

    private fun hasDifferentBoundId(
        uiModel: BoardingPassUiModel,
        targetBoundId: String,
    ) = uiModel.position.boundId != targetBoundId

    private fun findInGrid(
        newUiModel: BoardingPassUiModel,
        grid: Array<Array<BoardingPassUiModel>>,
    ): BoardingPassUiModel? {
        val position = newUiModel.position
        return grid.getOrNull(position.row)?.getOrNull(position.column)
    }

    // copies the outer array and the changed row, the other rows are shared with the current grid
    private fun replaceInGrid(
        currentGrid: Array<Array<BoardingPassUiModel>>,
        newUiModel: BoardingPassUiModel,
    ) = currentGrid.copyOf().also { grid ->
        val position = newUiModel.position
        grid[position.row] = grid[position.row].copyOf()
        grid[position.row][position.column] = newUiModel
    }

    /**
     * Checks run in order (bound, position, equality, regression), and the grid passed in is
     * returned as is whenever any of them rejects the model.
     */
    fun updateGrid(
        grid: Array<Array<BoardingPassUiModel>>,
        newUiModel: BoardingPassUiModel,
        targetBoundId: String,
    ): Array<Array<BoardingPassUiModel>> {

        // don't update the grid if the model is not from the selected bound
        if (hasDifferentBoundId(newUiModel, targetBoundId)) {
            return grid
        }

        // A model whose row or column lies outside the grid is dropped instead of throwing.
        val current = findInGrid(newUiModel, grid) ?: return grid

        // don't update the grid if the new model is the same
        if (newUiModel == current) {
            return grid
        }

        // don't update the grid if we are regressing on the rendering status
        if (presentationFilter.isRenderingRegression(current, newUiModel)) {
            return grid
        }

        return replaceInGrid(grid, newUiModel)
    }
}
