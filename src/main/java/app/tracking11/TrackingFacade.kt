/*
 * Wraps AnalyticsTracker with one method per user action, and each method sends one fixed event.
 * Four tracker calls are used: trackEvent with no extra data, trackEventWithBound with
 * AlviTraData, trackEventWithParams with a decisionId map, and trackScreenWithParams for card
 * screens. The facade keeps no state, so its methods can be called in any order.
 */
package app.tracking11

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import app.analytics.LiveActivitiesCompact
import app.analytics.LiveActivitiesExpanded
import app.tracking7.AlviTraData

class TrackingFacade(private val trackingManager: AnalyticsTracker) {
    fun trackCardOpened() {
        trackingManager.trackEvent(AnalyticsEvent.ClickBaggageClaimNotification)
    }

    fun trackCardDismissed() {
        trackingManager.trackEvent(AnalyticsEvent.ClickBaggageDeliveryNotification)
    }

    fun trackBoundData(alviTraData: AlviTraData) {
        // Bound variants pass the given AlviTraData to the tracker along with the event.
        trackingManager.trackEventWithBound(AnalyticsEvent.ClickBaggageDeliveryStartedNotification, alviTraData)
    }

    fun trackJourneyStarted() {
        trackingManager.trackEvent(AnalyticsEvent.ClickCheckInOpenNotification)
    }

    fun trackAchievable() {
        // The three connection methods send the same event type and differ only in the status
        // label passed to it.
        trackingManager.trackEvent(AnalyticsEvent.ClickConnectionInfoNotification("achievable"))
    }

    fun trackAtRisk() {
        trackingManager.trackEvent(AnalyticsEvent.ClickConnectionInfoNotification("at risk"))
    }

    fun trackUnachievable() {
        trackingManager.trackEvent(AnalyticsEvent.ClickConnectionInfoNotification("unachievable"))
    }

    fun trackDetailsViewed() {
        trackingManager.trackEvent(AnalyticsEvent.ClickDelayRemovedNotification)
    }

    fun trackCheckInOpened(alviTraData: AlviTraData) {
        trackingManager.trackEventWithBound(AnalyticsEvent.ClickElvoLia, alviTraData)
    }

    fun trackBoardingOpened(alviTraData: AlviTraData) {
        trackingManager.trackEventWithBound(AnalyticsEvent.ClickQuariRexNotification, alviTraData)
    }

    fun trackNotificationShown() {
        trackingManager.trackEvent(AnalyticsEvent.ClickFlightNextInfoNotification)
    }

    fun trackNotificationDismissed() {
        trackingManager.trackEvent(AnalyticsEvent.ClickFlightReinstatementNotification)
    }

    fun trackFlightUpdated(alviTraData: AlviTraData) {
        trackingManager.trackEventWithBound(AnalyticsEvent.ClickGateChangeNotification, alviTraData)
    }

    fun trackJourneyStatus(
        journeyStatus: String,
        flightStatus: String,
    ) {
        // The compact and expanded live-activity events carry the same two status strings; each
        // event is built by the factory on its own type.
        trackingManager.trackEvent(LiveActivitiesCompact.withJourneyAndFlightStatus(journeyStatus, flightStatus))
    }

    fun trackFlightStatus(
        journeyStatus: String,
        flightStatus: String,
    ) {
        trackingManager.trackEvent(LiveActivitiesExpanded.withJourneyAndFlightStatusExpanded(journeyStatus, flightStatus))
    }

    fun trackSupportOpened() {
        trackingManager.trackEvent(AnalyticsEvent.ClickMbpInfoNotification)
    }

    fun trackHelpOpened() {
        trackingManager.trackEvent(AnalyticsEvent.ClickMbpInfoStdbyNotification)
    }

    fun trackSettingsOpened() {
        trackingManager.trackEvent(AnalyticsEvent.ClickOfferNoUrlNotification)
    }

    fun trackRefreshed() {
        trackingManager.trackEvent(AnalyticsEvent.ClickPaxWaitListedNotification)
    }

    fun trackDecisionAccepted(decisionId: String) {
        // The three decision methods each send a one-entry map keyed decisionId, with a different
        // event for each.
        trackingManager.trackEventWithParams(AnalyticsEvent.ClickPmaAdvanceSeatReservationNotification, mapOf("decisionId" to decisionId))
    }

    fun trackDecisionRejected(decisionId: String) {
        trackingManager.trackEventWithParams(AnalyticsEvent.ClickPmaSeldeZaNotification, mapOf("decisionId" to decisionId))
    }

    fun trackDecisionDeferred(decisionId: String) {
        trackingManager.trackEventWithParams(AnalyticsEvent.ClickPmaFirstBagNotification, mapOf("decisionId" to decisionId))
    }

    fun trackCardAction(
        cardType: AppScreen.LorvaToCard,
        alviTraData: AlviTraData,
        additionalParams: Map<String, String>,
    ) {
        // Bound parameters come first and additionalParams are added after. Kotlin's map plus
        // keeps the right-hand entry, so on a shared key the additional value replaces the bound
        // one.
        trackingManager.trackScreenWithParams(
            cardType,
            boundParameters = trackingManager.getBoundParameters(alviTraData) + additionalParams,
        )
    }

    fun trackCardClosed() {
        trackingManager.trackEvent(AnalyticsEvent.ClickWebCkiInviteNotification)
    }
}
