package com.ixlelia.lhgroupapp.common.webViews.client

import android.net.http.SslError

/**
 * custom [RuntimeException] describing a WebView [SslError]
 */
class WebviewSSLError(private val sslError: SslError?) : RuntimeException() {
    /**
     * Built on each read. A null error shows as "null" in the text.
     */
    override val message: String?
        get() = "WebviewSSLError: ${sslError?.toString()}"
}
