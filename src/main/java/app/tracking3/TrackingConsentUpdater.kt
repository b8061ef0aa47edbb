/*
 * Sends analytics the AldeLixUser user property, Yes when the session is logged in and No
 * otherwise, and reads the login state anew each time it is invoked.
 */
package app.tracking3

import app.analytics.AnalyticsListener
import app.analytics.UserProperty
import app.callback2.VoidAction
import auth.session.SessionState

class TrackingConsentUpdater(
    private val tracker: AnalyticsListener,
    private val userPreferences: SessionState
) : VoidAction {

    override fun invoke() {
        val userProperty = if (userPreferences.isLoggedIn()) {
            UserProperty.AldeLixUser.AldeLixUserYes
        } else {
            UserProperty.AldeLixUser.AldeLixUserNo
        }

        tracker.onUserProperty(userProperty)
    }
}
