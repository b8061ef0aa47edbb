/*
 * Requests a token exchange over the network, turns each Set-Cookie header of the response into a
 * Cookie, and passes the list to OneIdCookieUpdater for storage. The request runs on the network
 * scheduler and the storage on the disk scheduler. Errors from the request or from mapping the
 * headers reach the subscriber of exchangeTokenAndUpdate. Storage errors do not reach it, because
 * the writer swallows them.
 */
package auth.cookies

import net.http.Cookie
import app.coroutines2.DispatcherProvider
import app.http.extensions.getSetCookieHeaders
import app.logging.Logger
import app.tokenexchange.TokenExchangeApi
import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

class OneIdTokenExchanger(
    private val oneIdTokenExchangeService: TokenExchangeApi,
    private val coreSchedulers: DispatcherProvider,
    private val oneIdCookieUpdater: OneIdCookieUpdater
) {
    // Reads the Set-Cookie headers of the response, parses them and logs failures
    private fun fetchCookies(): Single<List<Cookie>> =
        oneIdTokenExchangeService.requestTokenExchange()
            .map { response: Response<Void> -> response.getSetCookieHeaders() }
            .map { cookies: List<String> -> cookies.map { Cookie.parse(it, dateFormatter) } }
            .doOnError { Logger.log("Error when refreshing ${it.localizedMessage}") }

    // Fetches on the network scheduler, then stores the cookies
    fun exchangeTokenAndUpdate(): Completable =
        fetchCookies()
            .subscribeOn(coreSchedulers.networkIO())
            .flatMapCompletable(oneIdCookieUpdater::updateCookies)

    companion object {
        // Expiry dates are parsed with English weekday and month abbreviations and read as UTC, so
        // parsing does not depend on the device's locale or time zone.
        private val dateFormatter: DateTimeFormatter =
            DateTimeFormat.forPattern("EEE MMM dd HH:mm:ss yyyy")
                .withLocale(Locale.US)
                .withZoneUTC()
    }
}
