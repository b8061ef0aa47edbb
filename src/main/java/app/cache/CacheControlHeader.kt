/*
 * Holds a Cache-Control header value that callers switch between no-cache and empty, logging each
 * change. It starts empty.
 */
package app.cache

import com.orhanobut.logger.Logger

class CacheControlHeader {
    companion object {
        private const val NO_CACHE_VALUE = "no-cache"
        private const val EMPTY = ""
    }

    private var value = EMPTY

    private fun setCacheControl(cacheControl: String) {
        Logger.i("set Cache-Control value: $cacheControl")
        value = cacheControl
    }

    /**
     * Empty means reset or never set.
     */
    val cacheControl: String get() = value

    fun resetCacheControl() {
        setCacheControl(EMPTY)
    }

    fun setNoCache() {
        setCacheControl(NO_CACHE_VALUE)
    }
}
