/*
 * Builds an error text from a string resource, adding the raw message on a second line only when
 * techConfig.secure is set and the message is non-empty, then trims the result.
 */
package app.banner

import app.common.ResourceProvider
import app.config5.TechConfig

class ErrorMessageFormatter(
    private val stringProvider: ResourceProvider,
    private val techConfig: TechConfig
) {
    fun formatErrorMessage(errorMessageId: Int, errorMessage: String): String {
        return if (techConfig.secure && errorMessage.isNotEmpty()) {
            (stringProvider.getStringFormatted(errorMessageId) + "\n" + errorMessage).trim()
        } else {
            stringProvider.getStringFormatted(errorMessageId)
        }
    }
}
