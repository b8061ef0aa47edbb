/*
 * Builds the list item for a boarding pass from its model, giving it the shared web chrome client
 * and custom tabs factory, then setting its identifier and copying two callbacks from the actions.
 */
package app.webview2

import app.boardingpass.model.BoardingPassUiModel2
import app.boardingpass.ui.BoardingPassActions
import app.boardingpass.ui.BoardingPassItem
import app.webview.CustomTabsIntentFactory
import app.webview3.AppWebChromeClient

class WebContentFactory(
    private val webChromeClient: AppWebChromeClient,
    private val customTabsIntentFactory: CustomTabsIntentFactory
) {

    fun create(uiModel: BoardingPassUiModel2, actions: BoardingPassActions): BoardingPassItem {
        // also returns the item itself once its fields are set, so the caller gets a ready item.
        return BoardingPassItem(uiModel, webChromeClient, customTabsIntentFactory).also { item ->
            item.identifier = uiModel.id.hashCode().toLong()
            item.fileCallback = actions.fileCallback
            item.bookingCallback = actions.bookingCallback
        }
    }

}
