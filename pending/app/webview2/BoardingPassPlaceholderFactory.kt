/*
 * Builds a placeholder list item for a boarding pass status and passes the given handlers to it
 * unchanged.
 */
package app.webview2

import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass.placeholder.BoardingPassPlaceHolderActions
import lorvato.boardingpass.placeholder.BoardingPassPlaceHolderItem

class BoardingPassPlaceholderFactory() {

    /**
     * The identifier is the id's hashCode widened to Long, so equal ids always get the same
     * identifier.
     */
    fun create(
        uiModel: BoardingPassStatusUiModel,
        boardingPassPlaceHolderActions: BoardingPassPlaceHolderActions
    ): BoardingPassPlaceHolderItem = BoardingPassPlaceHolderItem(uiModel)
        .withIdentifier(uiModel.id.hashCode().toLong())
        .withActions(boardingPassPlaceHolderActions)
}
