/*
 * Times a liveness check and counts its frames, and reports both as Metadata entries under the
 * TierType tier. Callers call reset, then startTimer, increment once per frame and call stopTimer
 * before reading getEntries.
 */
package capture.metrics

import app.entry.model.Metadata
import app.entry.model.Metadata.MetadataType
import device.MetadataSource
import metadata.tier.DocumentType

class LivenessMetrics : MetadataSource {
    private var frameCount: Int = 0
    private var category: DocumentType = DocumentType.TierType
    private var livenessTime: Long = 0
    private var startTime: Long = 0
    private var label: String = ""

    private fun createMetric(
        name: String,
        value: String
    ) = Metadata(
        name,
        value,
        getTier(),
        MetadataType.SIMPLE
    )

    fun incrementFrameCount() {
        frameCount+=1
    }

    /**
     * Category stays TierType; only the count and the times are cleared.
     */
    fun reset() {
        frameCount = 0
        livenessTime = 0
        startTime = 0
    }

    override fun getEntries(): List<Metadata> {
        val entries = mutableListOf<Metadata>()
        // Both entries are always returned, even at zero, unlike the capture metrics that skip
        // empty values.
        entries += createMetric("MJCS_METADATA_LIVENESS_TIME",livenessTime.toString())
        entries += createMetric("MJCS_METADATA_LIVENESS_FRAME_COUNT",frameCount.toString())

        return entries
    }

    override fun getTier(): DocumentType {
        return category
    }

    fun startTimer() {
        startTime = System.currentTimeMillis()
    }

    // Elapsed time in seconds
    fun stopTimer() {
        // Integer division truncates, so 1,999 ms becomes 1.
        livenessTime = (System.currentTimeMillis() - startTime)/1000
    }



}
