/*
 * Builds the web view's error dialog model from a fixed title and a fixed message. The raw message
 * is appended on its own line only when techConfig.secure is set and the message is neither null
 * nor empty, so an empty message yields the fixed text alone.
 */
package app.navigation4

import app.webview.error.WebViewErrorUiModel
import app.config5.TechConfig
import app.res.ResourceIds
import app.common.ResourceProvider

class AlertModelMapper(private val stringProvider: ResourceProvider, private val techConfig: TechConfig) {

    fun toAlertUiModel(message: String?): WebViewErrorUiModel {
        val errorMessage = stringProvider.getStringFormatted(ResourceIds.ec)
        val messageWithDetails =
            if (techConfig.secure && !message.isNullOrEmpty()) {
                "$errorMessage\n$message"
            } else {
                errorMessage
            }
        return WebViewErrorUiModel(
            stringProvider.getStringFormatted(ResourceIds.hc),
            messageWithDetails
        )
    }
}
