/*
 * Logs the type field of an unrecognised web message, together with its source, to the error
 * reporter.
 */
package app.webview.error

import app.errorreporting.ErrorReporter
import app.json.JsonConverter
import com.ixlelia.lhgroupapp.webview.error.UnknownMessage

class UnknownMessageLogger(
    private val jsonAdapter: JsonConverter,
    private val errorReportLogger: ErrorReporter
) {

    private val fallbackType = "-"

    /**
     * A null message is parsed as an empty string; a null result, a null type or any parse
     * exception all yield "-".
     */
    private fun parseMessageType(message: String?): String = try {
        val unknownMessage = jsonAdapter.fromJson2(message.orEmpty(), UnknownMessage::class.java)
        unknownMessage?.type ?: fallbackType
    } catch (e: Exception) {
        fallbackType
    }

    fun reportUnknownMessage(details: String?, source: String) {
        val messageType = parseMessageType(details)
        errorReportLogger.log("Unknown web message type: $messageType in $source")
    }
}
