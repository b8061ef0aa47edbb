/*
 * Holds an optional handler that the placeholder button calls with its ui model.
 */
package lorvato.boardingpass.placeholder

import app.boardingpass.model.BoardingPassStatusUiModel

class BoardingPassActions {

    var callback: ((BoardingPassStatusUiModel) -> Unit)? = null
}
