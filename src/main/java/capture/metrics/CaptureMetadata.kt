/*
 * Collects statistics for one document capture journey: frame counts by kind, smart capture and
 * IDES durations, change in memory use and camera data. It reports them as Metadata entries tagged
 * with a tier. Callers call reset to clear the counters and take a memory and battery baseline.
 * They then feed events through the increment, start/stop and setter methods, and finally read
 * getEntries. The tier set through setCategory both tags each entry and decides whether getEntries
 * returns anything.
 */
package capture.metrics

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.entry.model.Metadata
import app.entry.model.Metadata.MetadataType
import camera.CameraParamaters
import com.wellenix.ides.data.Region
import device.MetadataSource
import metadata.tier.DocumentType
import profile2.ProfileManager
import kotlin.math.abs

class CaptureMetadata(private val context: Context) : MetadataSource {
    /**
     * Each counter stays at zero until its increment method runs, and getEntries omits any counter
     * still at zero.
     */
    private var blurryFrameCount: Int = 0
    private var glareFrameCount: Int = 0
    private var lowResFrameCount: Int = 0
    private var manualFrameCount: Int = 0
    private var smartCaptureFrameCount: Int = 0
    /**
     * Elapsed smart capture time in whole seconds, set by stopSmartCapture.
     */
    private var smartCaptureTime: Long = 0
    /**
     * Used-memory baseline in decimal megabytes, taken by reset and compared against in
     * memoryUsageDelta.
     */
    private var memoryAtStart: Long = 0
    private var manualToggleEnabled: Boolean = false
    private var batteryAtStart: Float = 0f
    private var smartCaptureStartTime: Long = 0
    private var idesStartTime: Long = 0
    private var idesProcessTime: Long = 0L
    /**
     * Start guards: once set, repeated start calls keep the first start time until reset clears
     * them.
     */
    private var smartCaptureStarted: Boolean = false
    private var idesStarted: Boolean = false
    private var captureMethod: CaptureMethod =  CaptureMethod.SMART_CAPTURE
    private var documentType: String? = null
    private var detectedRegion: Region? = null
    /**
     * Defaults to CaptureTier; getEntries returns nothing while this is TierType.
     */
    private var category: DocumentType = DocumentType.CaptureTier
    private var cameraParams: CameraParamaters? = null
    private var profileName = ProfileManager.listProfiles().firstOrNull()?.tag?:""
    enum class CaptureMethod {
        SMART_CAPTURE,
        MANUAL_CAPTURE,
    }

    /**
     * Divides by 1,000,000 with integer truncation, so 2,500,000 bytes gives 2.
     */
    private fun Long.toMegabytes(): Long = this / 1000L / 1000L

    private fun batteryLevel(): Float {
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the sticky battery intent
        // without subscribing; when there is none, the level is 0.
        val batteryStatus: Intent = IntentFilter(Intent.ACTION_BATTERY_CHANGED).let { ifilter ->
            context.registerReceiver(null, ifilter)
        } ?: return 0f

        val level: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale: Int = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0)

        // Gives a percentage of the scale, e.g. level 45 with scale 100 gives 45.0.
        return (level / scale.toFloat()) * 100.0f
    }

    private fun usedMemory(): Long {
        val runtime = Runtime.getRuntime()
        // Computed as the heap ceiling minus free heap, in decimal megabytes.
        return (runtime.maxMemory() - runtime.freeMemory()).toMegabytes()
    }

    private fun memoryUsageDelta(): Long {
        // Takes the absolute value, so a drop from a 120 MB baseline to 95 MB reports 25, the same
        // as a rise to 145.
        return abs(usedMemory() - memoryAtStart)
    }

    /**
     * Each entry carries the tier current when it is created and the SIMPLE type.
     */
    private fun createMetric(
        name: String,
        value: String
    ) = Metadata(
        name,
        value,
        getTier(),
        MetadataType.SIMPLE
    )

    override fun getEntries(): List<Metadata> {
        val entries = mutableListOf<Metadata>()

        // Under TierType the result is an empty list.
        if (getTier() != DocumentType.TierType) {
            //check if the metadata should be captured for the part
            documentType?.let {
                entries += createMetric("MJCS_METADATA_DOC_TYPE", it)
            }
            // Zero means the timer was not stopped since reset, or ran under one second, because
            // stopSmartCapture truncates to whole seconds.
            if (smartCaptureTime != 0L) {
                entries += createMetric(
                    "MJCS_METADATA_SMART_CAPTURE_TIME",
                    smartCaptureTime.toString()
                )
            }

            if (idesProcessTime != 0L) {
                entries += createMetric(
                    "MJCS_METADATA_IDES_PROCESS_TIME",
                    idesProcessTime.toString()
                )
            }
            if (blurryFrameCount != 0) {
                entries += createMetric(
                    "MJCS_METADATA_BLURRY_FRAME_COUNT",
                    blurryFrameCount.toString()
                )
            }
            if (glareFrameCount != 0) {
                entries += createMetric(
                    "MJCS_METADATA_GLARY_FRAME_COUNT",
                    glareFrameCount.toString()
                )
            }
            if (lowResFrameCount != 0) {
                entries += createMetric(
                    "MJCS_METADATA_LOW_RES_FRAME_COUNT",
                    lowResFrameCount.toString()
                )
            }
            if (smartCaptureFrameCount != 0) {
                entries += createMetric(
                    "MJCS_METADATA_SMART_CAPTURE_FRAME_COUNT",
                    smartCaptureFrameCount.toString()
                )
            }
            // Unlike the counters above, the toggle, memory change and capture method entries are
            // added on every call.
            entries += createMetric(
                "MJCS_METADATA_CONFIG_MANUAL_CAPTURE_TOGGLE_ENABLED",
                if (manualToggleEnabled) "1" else "0"
            )

            entries += createMetric(
                "MJCS_METADATA_JOURNEY_MEMORY_USAGE",
                memoryUsageDelta().toString()
            )
            entries += createMetric(
                "MJCS_METADATA_CAPTURE_METHOD",
                captureMethod.toString()
            )
            cameraParams?.let {
                entries += createMetric("MJCS_METADATA_VIDEO_FRAME_RESOLUTION", it.videoFrameResolution.toString())
                entries += createMetric("MJCS_METADATA_CAMERA_ISO", it.iso.toString())
                // Reported as the literal true whenever camera parameters are present.
                entries += createMetric("MJCS_METADATA_CAMERA_AUTO_EXPOSURE", "true")
                entries += createMetric("MJCS_METADATA_CAMERA_MAX_RESOLUTION", it.maxResolution.toString())
            }

            detectedRegion?.let {
                // Joins the four corners into one space-separated string, using each corner's own
                // toString.
                entries += createMetric(
                    "MJCS_METADATA_DETECTED_DOCUMENT_CORNERS", "topLeft:${it.topLeft} topRight:${it.topRight} " +
                            "bottomLeft:${it.bottomLeft} bottomRight:${it.bottomRight}"
                )
            }
        }

        return entries

    }

    override fun getTier(): DocumentType {
        return category
    }

    fun incrementBlurryFrames() {
        ++blurryFrameCount
    }

    fun incrementManualFrames() {
        ++manualFrameCount
    }

    fun incrementGlareFrames() {
        ++glareFrameCount
    }

    fun incrementLowResFrames() {
        ++lowResFrameCount
    }

    fun incrementSmartCaptureFrames() {
        ++smartCaptureFrameCount
    }

    /**
     * Leaves captureMethod, manualToggleEnabled, category, cameraParams and detectedRegion
     * unchanged.
     */
    fun reset() {
        memoryAtStart = 0
        batteryAtStart = 0f
        blurryFrameCount = 0
        glareFrameCount = 0
        lowResFrameCount = 0
        manualFrameCount = 0
        smartCaptureFrameCount = 0
        smartCaptureTime = 0
        smartCaptureStartTime = 0
        smartCaptureStarted = false
        idesStarted = false
        idesProcessTime = 0
        idesStartTime = 0
        // The baselines are taken last, after the counters are cleared, so later memoryUsageDelta
        // calls measure from this point.
        memoryAtStart = usedMemory()
        batteryAtStart = batteryLevel()
        documentType = null
    }

    fun setCaptureMethod(captureMethod: CaptureMethod) {
        this.captureMethod = captureMethod
    }

    fun setDocumentType(type: String?) {
        this.documentType = type
    }

    fun startIdes() {
        if (!idesStarted) {
            idesStartTime = System.currentTimeMillis()
            idesStarted = true
        }
    }

    fun stopIdes() {
        // Gives whole seconds, truncated, so 2,999 ms gives 2. It does not clear idesStarted, so a
        // later startIdes keeps the first start time and a second stop measures from it.
        idesProcessTime = (System.currentTimeMillis() - idesStartTime)/1000
    }

    fun setManualToggleEnabled(enabled: Boolean) {
        this.manualToggleEnabled = enabled
    }

    fun startSmartCapture() {
        if (!smartCaptureStarted) {
            smartCaptureStartTime = System.currentTimeMillis()
            smartCaptureStarted = true
        }
    }

    fun stopSmartCapture() {
        // Follows the same truncation and flag rule as stopIdes.
        smartCaptureTime = (System.currentTimeMillis() - smartCaptureStartTime)/1000
    }


    /**
     * Changes the tier used both to gate getEntries and to tag every entry made afterwards.
     */
    fun setCategory(category: DocumentType) {
        this.category = category
    }
}
