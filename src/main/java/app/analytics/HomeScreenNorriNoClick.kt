/*
 * Click event for the destination finder button on the home screen, with a fixed label.
 */
package app.analytics

data object HomeScreenNorriNoClick: AnalyticsEvent(
    trackingEventName = "click destination finder button",
    category = "home",
    action = "click",
    label = "destination finder button home screen"
) {
    override fun toString(): String = "ClickInHomeScreen"
}
