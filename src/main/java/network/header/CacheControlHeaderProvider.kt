/*
 * Supplies a Cache-Control request header carrying the value currently held in the injected store.
 */
package network.header

import app.cache.CacheControlHeader
import http.headers.RequestHeader
import http.headers.RequestHeaderProvider

public class CacheControlHeaderProvider(
    private val cacheControlDataStore: CacheControlHeader
) : RequestHeaderProvider {

    public companion object {
        private const val HEADER_NAME: String = "Cache-Control"
    }

    override fun getHeader(): RequestHeader? {
        val cacheControl = cacheControlDataStore.cacheControl
        // An empty value returns null rather than a header with an empty value.
        if (cacheControl.isEmpty()) {
            return null
        }
        return RequestHeader(HEADER_NAME, cacheControl)
    }

}
