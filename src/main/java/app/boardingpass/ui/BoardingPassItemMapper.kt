/*
 * Turns each UI model into one list item, keeping order and size. Status models become
 * placeholders that get only the shared tracker; BoardingPassUiModel2 models become web items that
 * get the whole actions object.
 */
package app.boardingpass.ui

import adapter.base.BaseBindingItem
import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.BoardingPassUiModel2
import app.webview2.BoardingPassPlaceholderFactory
import app.webview2.WebContentFactory
import androidx.viewbinding.ViewBinding as Binding

class BoardingPassItemMapper(
    private val boardingPassItemFactory: WebContentFactory,
    private val placeHolderItemFactory: BoardingPassPlaceholderFactory,
) {

    fun map(
        lanleLorUiModel: List<BoardingPassUiModel>,
        actions: BoardingPassActions
    ): List<BaseBindingItem<*, out Binding>> =
        lanleLorUiModel.map { uiModel ->
            when (uiModel) {
                is BoardingPassStatusUiModel -> placeHolderItemFactory.create(uiModel, actions.tracker)
                is BoardingPassUiModel2 -> boardingPassItemFactory.create(uiModel, actions)
            }
        }

}
