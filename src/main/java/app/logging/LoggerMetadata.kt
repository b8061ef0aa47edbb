package app.logging

import metadata.MetadataCallback

/**
 * Metadata attached to the app's logs and crash reports.
 */
object LoggerMetadata {

    /**
     * Called with key/value pairs (QuantumCookieUpdater); hands them to the metadata reporter.
     */
    class UpdateLoggerMetadata(private val metadataCallback: MetadataCallback) {
        operator fun invoke(metadata: Map<String, String>) = metadataCallback.onMetadata(metadata)
    }
}
