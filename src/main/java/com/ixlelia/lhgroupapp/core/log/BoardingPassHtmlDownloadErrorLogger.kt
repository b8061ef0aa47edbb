/*
 * Sorts a failure from downloading boarding-pass HTML into one of five fixed error objects and
 * sends that object to the error reporter, so reports group by category rather than by each raw
 * exception. Timeouts are checked first, then SSL errors through the injected resolver, then
 * Retrofit HTTP status ranges, and anything else becomes Other.
 */
package com.ixlelia.lhgroupapp.core.log

import androidx.annotation.Keep
import app.errorreporting.ErrorReporter
import net.quavotia.SslErrors
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal class BoardingPassHtmlDownloadErrorLogger(
    private val sslConnectionErrorResolver: SslErrors,
    private val errorReportLogger: ErrorReporter
) {

    fun logError(throwable: Throwable) {
        val error = when (throwable) {
            is SocketTimeoutException -> HtmlDownloadError.Timeout
            else -> when {
                // SSL runs before the HTTP check, so an exception the resolver counts as SSL is
                // reported as Ssl even when it is also an HttpException.
                sslConnectionErrorResolver.isSslError(throwable) -> HtmlDownloadError.Ssl
                throwable is HttpException -> {
                    // For example, 403 gives Client, 503 gives Server and 302 gives Other.
                    when (throwable.code()) {
                        in 400..499 -> HtmlDownloadError.Client
                        in 500..599 -> HtmlDownloadError.Server
                        else -> HtmlDownloadError.Other
                    }
                }
                else -> HtmlDownloadError.Other
            }
        }
        errorReportLogger.reportException(error)
    }

    /**
     * Each message is a fixed tag, so a report carries only the category and not the status code
     * or cause.
     */
    @Keep
    sealed class HtmlDownloadError(override val message: String) : Throwable(message) {
        @Keep
        object Ssl : HtmlDownloadError("BoardingPassHtmlDownloadError.ssl")

        @Keep
        object Timeout : HtmlDownloadError("BoardingPassHtmlDownloadError.timeout")

        @Keep
        object Client : HtmlDownloadError("BoardingPassHtmlDownloadError.client")

        @Keep
        object Server : HtmlDownloadError("BoardingPassHtmlDownloadError.server")

        @Keep
        object Other : HtmlDownloadError("BoardingPassHtmlDownloadError.other")
    }

}
