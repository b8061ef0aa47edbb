/*
 * Switch event for turning the internal beta off, whose label records the profile-login flag.
 */
package app.analytics

data object AldeLixDisabled : AnalyticsEvent(
    trackingEventName = "internal beta user disabled",
    category = "internal beta",
    action = "switch"
) {
    fun withProfileLoginDisabled(isProfileLogin: Boolean): AldeLixDisabled {
        val label = "internal beta user inactive profileLogin: $isProfileLogin"
        // The label is written onto the one shared instance, so it stays until the next call
        // overwrites it.
        this.label = label
        return this
    }

    override fun toString(): String = "Disabled"
}
