/*
 * Defines the home-screen check-in click event, which shares its tracking name with
 * CheckInButtonClick and differs in category.
 */
package app.analytics

data object CheckInHomeClick : AnalyticsEvent(
    trackingEventName = "click checkin button",
    category = "home",
    action = "click",
    label = "checkin button home screen",
) {
    override fun toString(): String = "CheckIn"
}
