/*
 * Supplies a short CC header with value nc, and only when the stored cache-control value is
 * exactly no-cache.
 */
package network.header

import app.cache.CacheControlHeader
import http.headers.RequestHeader
import http.headers.RequestHeaderProvider

public class NoCacheHeaderProvider(
    private val cacheControlDataStore: CacheControlHeader
) : RequestHeaderProvider {

    public companion object {
        private const val HEADER_NAME: String = "CC"
        private const val HEADER_VALUE: String = "nc"
    }

    override fun getHeader(): RequestHeader? {
        // The comparison is exact and case-sensitive, so No-Cache or "no-cache, max-age=0" both
        // return null.
        if (cacheControlDataStore.cacheControl != "no-cache") {
            return null
        }
        return RequestHeader(HEADER_NAME, HEADER_VALUE)
    }

}
