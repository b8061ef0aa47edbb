package app.boardingpass.placeholder

/**
 * What a boarding pass placeholder's button does: the placeholder items' action holder, whose
 * callback receives the placeholder's model.
 */
typealias BoardingPassPlaceHolderActions = lorvato.boardingpass.placeholder.BoardingPassActions
