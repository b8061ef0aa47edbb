package app.boardingpass.tracking

/**
 * The one placeholder-action holder a boarding pass list shares among its placeholder items: the
 * screen sets its callback to act on (and track) a press of a placeholder's button.
 */
typealias BoardingPassTracker = app.boardingpass.placeholder.BoardingPassPlaceHolderActions
