/*
 * Reports whether the UI is in night mode as a Yes/No user property, based on the resource
 * configuration's uiMode.
 */
package app.tracking

import android.content.Context
import android.content.res.Configuration
import app.analytics.AnalyticsListener
import app.analytics.UserProperty

class DarkModeTracker(private val tracker: AnalyticsListener, private val context: Context) {

    fun trackDarkMode() {
        // The mask keeps only the night bits, so both NIGHT_NO and NIGHT_UNDEFINED report No.
        val isDarkTheme = context.resources.configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        tracker.onUserProperty(
            if (isDarkTheme) {
                UserProperty.DarkMode.Yes
            } else {
                UserProperty.DarkMode.No
            },
        )
    }
}
