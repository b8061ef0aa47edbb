/*
 * Supplies a SynchronizationType header saying whether the app is in the foreground at the moment
 * the header is built.
 */
package network.header

import app.cache.ForegroundState
import http.headers.RequestHeader
import http.headers.RequestHeaderProvider

public class ForegroundStateHeaderProvider(
    private val applicationForegroundStateDataStore: ForegroundState
) : RequestHeaderProvider {

    public companion object {
        private const val HEADER_NAME: String = "SynchronizationType"
    }

    /**
     * Never returns null, so the value is always either foreground or background.
     */
    override fun getHeader(): RequestHeader {
        val headerValue = getStateLabel()
        return RequestHeader(HEADER_NAME, headerValue)
    }

    private fun getStateLabel(): String {
        return if (applicationForegroundStateDataStore.isInForeground()) "foreground" else "background"
    }

}
