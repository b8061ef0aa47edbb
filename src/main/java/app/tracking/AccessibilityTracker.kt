/*
 * Reports accessibility-related user properties to an AnalyticsListener. It reads them from the
 * context's resource configuration and from the system accessibility service. track runs the
 * font-scale, font-weight and screen-reader checks in that order, and each check sends at most one
 * property. A call therefore sends between one and three properties, depending on API level and
 * whether the accessibility service is available.
 */
package app.tracking

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import app.analytics.AnalyticsListener
import app.analytics.Tracker
import app.analytics.UserProperty

class AccessibilityTracker(
    private val tracker: AnalyticsListener,
    private val context: Context,
) : Tracker {

    /**
     * Only API 31 and above expose fontWeightAdjustment, so older devices send no bold-font
     * property at all. Any nonzero adjustment, including a negative one, is reported as Yes.
     */
    private fun trackFontWeight() {
        if (Build.VERSION.SDK_INT >= 31) {
            tracker.onUserProperty(
                if (context.resources.configuration.fontWeightAdjustment != 0) {
                    UserProperty.PrefersBoldFonts.PrefersBoldFontsYes
                } else {
                    UserProperty.PrefersBoldFonts.PrefersBoldFontsNo
                },
            )
        }
    }

    private fun trackFontScale() {
        val fontScale = context.resources.configuration.fontScale.toDouble()
        // The scale is compared against exactly 1. A scale of 1.15 reports Bigger, 0.85 reports
        // Smaller, and only an exact 1.0 reports Default.
        when {
            fontScale < 1 -> tracker.onUserProperty(UserProperty.FontSizeDeviation.FontSizeDeviationSmaller)
            fontScale > 1 -> tracker.onUserProperty(UserProperty.FontSizeDeviation.FontSizeDeviationBigger)
            else -> tracker.onUserProperty(UserProperty.FontSizeDeviation.FontSizeDeviationDefault)
        }
    }

    private fun trackAccessibilityService() {
        // If the lookup does not yield an AccessibilityManager, the safe cast gives null and no
        // text-to-speech property is sent.
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        accessibilityManager?.also { manager ->
            tracker.onUserProperty(
                if (manager.isEnabled && manager.isTouchExplorationEnabled) {
                    UserProperty.UsesTextToSpeech.UsesTextToSpeechYes
                } else {
                    UserProperty.UsesTextToSpeech.UsesTextToSpeechNo
                },
            )
        }
    }

    override fun track() {
        trackFontScale()
        trackFontWeight()
        trackAccessibilityService()
    }
}
