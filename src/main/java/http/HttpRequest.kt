package http

import android.net.Uri

/**
 * A request that a WebView of the app loads: a GET of a URL, sent with extra headers, or a POST of
 * a body to a URL. Get, UrlOnly and Text are GETs; Post and PaymentConfirmationPayload are POSTs,
 * so a loader needs to tell only GetRequest from PaymentConfirmationPayload.
 */
sealed class HttpRequest {
    abstract val url: String

    /** A GET of url; headers go with the WebView's own. */
    open class GetRequest(
        override val url: String,
        val headers: Map<String, String> = emptyMap(),
    ) : HttpRequest() {
        constructor(uri: Uri) : this(uri.toString())

        override fun equals(other: Any?) =
            other is GetRequest && other.javaClass == javaClass && other.url == url && other.headers == headers

        override fun hashCode() = 31 * url.hashCode() + headers.hashCode()

        override fun toString() = "${javaClass.simpleName}(url=$url, headers=$headers)"
    }

    /** A GET of url. */
    class Get(url: String) : GetRequest(url)

    /** A GET of url, without a body for it. */
    class UrlOnly(url: String) : GetRequest(url)

    /** A GET of a text page at url. */
    class Text(url: String) : GetRequest(url)

    /** A POST of body (form-encoded bytes) to url. */
    open class PaymentConfirmationPayload(
        override val url: String,
        val body: ByteArray,
    ) : HttpRequest() {
        override fun equals(other: Any?) =
            other is PaymentConfirmationPayload && other.javaClass == javaClass && other.url == url &&
                other.body.contentEquals(body)

        override fun hashCode() = 31 * url.hashCode() + body.contentHashCode()

        override fun toString() = "${javaClass.simpleName}(url=$url, body=${body.size} bytes)"
    }

    /** A POST of body to url. */
    class Post(url: String, body: ByteArray) : PaymentConfirmationPayload(url, body)
}
