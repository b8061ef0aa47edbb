package app.webview2

import app.boardingpass.model.BoardingPassUiModel2
import app.boardingpass.ui.BoardingPassActions
import app.boardingpass.ui.BoardingPassItem
import app.customtabs.CustomTabsIntentFactory
import app.webview3.AppWebChromeClient

/**
 * Builds the item of a boarding pass with a page, its wallet and link taps going to the list's
 * shared actions.
 */
class WebContentFactory(
    private val webChromeClient: AppWebChromeClient,
    private val customTabsIntentFactory: CustomTabsIntentFactory,
) {
    fun create(uiModel: BoardingPassUiModel2, actions: BoardingPassActions): BoardingPassItem =
        BoardingPassItem(uiModel, webChromeClient, customTabsIntentFactory).apply {
            fileCallback = actions.fileCallback
            bookingCallback = actions.bookingCallback
        }
}
