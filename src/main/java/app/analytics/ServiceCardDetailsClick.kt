/*
 * Click event on the digital service card details button, with the fixed label "home".
 */
package app.analytics

data object ServiceCardDetailsClick : AnalyticsEvent(
    trackingEventName = "digital service card details button click",
    category = "digital service card",
    action = "click",
    label = "home"
) {
    override fun toString(): String = "ServiceCardDetails"
}
