/*
 * Switch event for turning the internal beta on, whose label records the profile-login flag.
 */
package app.analytics

data object AldeLixEnabled : AnalyticsEvent(
    trackingEventName = "internal beta user enabled",
    category = "internal beta",
    action = "switch"
) {
    fun withProfileLoginEnabled(isProfileLogin: Boolean): AldeLixEnabled {
        val label = "internal beta user active profileLogin: $isProfileLogin"

        // The label is written onto the one shared instance, so it stays until the next call
        // overwrites it.
        this.label = label
        return this
    }

    override fun toString(): String = "Enabled"
}
