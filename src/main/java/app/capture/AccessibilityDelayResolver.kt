/*
 * Picks the capture delay: zero when manual capture toggling is enabled and accessibility with
 * touch exploration is on, otherwise the given delay. A null manager counts as inactive.
 */
package app.capture

import android.view.accessibility.AccessibilityManager

internal object AccessibilityDelayResolver {

    internal fun resolveCaptureDelay(
        accessibilityManager: AccessibilityManager?,
        isManualCaptureToggleEnabled: Boolean,
        manualCaptureToggleDelay: Long,
    ): Long {
        val isAccessibilityActive =
            accessibilityManager?.isEnabled == true &&
                    accessibilityManager.isTouchExplorationEnabled

        return if (isManualCaptureToggleEnabled && isAccessibilityActive) 0L
        else manualCaptureToggleDelay
    }

}
