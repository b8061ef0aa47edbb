package app.interception

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/** Answers some of a WebView's requests in the app instead of over the network. */
interface ResponseInterceptor {
    /** Whether this interceptor answers request. */
    fun matches(request: WebResourceRequest?): Boolean

    /** The response to a request that matches; null lets the WebView load it itself. */
    fun intercept(request: WebResourceRequest?): WebResourceResponse?
}
