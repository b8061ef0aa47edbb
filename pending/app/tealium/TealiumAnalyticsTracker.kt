package app.tealium

import app.analytics.AnalyticsLogger
import app.config.FeatureConfig
import com.tealium.core.Tealium
import com.tealium.dispatcher.TealiumEvent
import com.tealium.dispatcher.TealiumView
import javax.inject.Provider

class TealiumAnalyticsTracker(
    private val featureConfig: FeatureConfig,
    private val tealium: Provider<Tealium>,
    private val tealiumAnalyticsConfig: TealiumAnalyticsConfig
) : AnalyticsLogger {

    /**
     * Returns a new map and leaves the caller's map unchanged. The config version replaces any
     * "metadata.version" key the caller supplied.
     */
    private fun addMetadataVersion(data: Map<String, Any?>): Map<String, Any> =
        data.filterValues { it != null }.mapValues { it.value!! } + ("metadata.version" to tealiumAnalyticsConfig.version)

    override fun logEvent(
        eventTitle: String,
        data: Map<String, Any?>
    ) {
        // The flag is read on every call, so a change applies at once. While it is off,
        // tealium.get() is never called.
        if (featureConfig.isTealiumTrackingEnabled) {
            tealium.get().track(
                TealiumEvent(
                    eventTitle,
                    addMetadataVersion(data)
                )
            )
        }
    }

    override fun logScreen(
        screenTitle: String,
        data: Map<String, Any?>
    ) {
        if (featureConfig.isTealiumTrackingEnabled) {
            tealium.get().track(
                TealiumView(
                    screenTitle,
                    addMetadataVersion(data)
                )
            )
        }
    }
}
