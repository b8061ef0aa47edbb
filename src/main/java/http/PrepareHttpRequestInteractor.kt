package http

import auth.cookie.CookieRefresher
import io.reactivex.rxjava3.core.Single

/**
 * Readies a request for a WebView: the profile's session cookies are refreshed first (where a
 * profile is active), so the page loads signed in. Emits the same request once that completes, or
 * the refresh's error.
 */
class PrepareHttpRequestInteractor(
    private val cookieRefresher: CookieRefresher,
) {
    fun prepare(httpRequest: HttpRequest): Single<HttpRequest> =
        cookieRefresher.refresh().andThen(Single.just(httpRequest))
}
