/*
 * Stores a new session id and passes it to the logger metadata callback under the key "sessionId".
 */
package app.tracking

import app.analytics.TrackingIdStore
import metadata.MetadataCallback

class SessionMetadataUpdater(
    private val sessionIdStore: TrackingIdStore,
    private val updateLoggerMetadata: MetadataCallback,
) {

    companion object

    fun updateSessionId(sessionId: String) {
        sessionIdStore.trackingId = sessionId
        updateLoggerMetadata.onMetadata(mapOf("sessionId" to sessionId))
    }
}
