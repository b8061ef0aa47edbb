package app.webview2

import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass.tracking.BoardingPassTracker
import lorvato.boardingpass.placeholder.BoardingPassPlaceHolderItem

/**
 * Builds the placeholder item of a boarding pass without a page; its button goes to the list's
 * tracker.
 */
class BoardingPassPlaceholderFactory {
    fun create(uiModel: BoardingPassStatusUiModel, tracker: BoardingPassTracker): BoardingPassPlaceHolderItem =
        BoardingPassPlaceHolderItem(uiModel).withActions(tracker)
}
