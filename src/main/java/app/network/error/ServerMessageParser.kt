/*
 * Extracts a short server message from an HttpException's error body: the rest of the line after
 * the first separator, with HTML markup stripped; other throwables, or bodies lacking the
 * separator, give null.
 */
package app.network.error

import androidx.core.text.HtmlCompat
import app.defaults.emptyString
import auth.error.ErrorMessageMapper
import retrofit2.HttpException

class ServerMessageParser : ErrorMessageMapper {
    private val separator = "Reference"
    override fun toMessage(throwable: Throwable): String? = when (throwable) {
        is HttpException -> {
            // string() consumes the body, so it cannot be read again later.
            val errorCauseText = throwable.response()?.errorBody()?.string() ?: emptyString()
            val split = errorCauseText.split(separator)

            // Take the first line after the separator, with HTML markup removed
            if (split.size > 1) {
                val afterSpace = split[1].split("\n")[0]
                HtmlCompat.fromHtml(afterSpace, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            } else {
                null
            }
        }

        else -> null
    }

}
