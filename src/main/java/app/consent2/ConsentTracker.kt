/*
 * Sends consent-dialog analytics events through the injected tracker, each labelled with the
 * user's consent choices. Each public track method picks one AnalyticsEvent and passes it to
 * applyConsent. applyConsent sets the label from buildConsentString, then the event goes to
 * trackEvent.
 */
package app.consent2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import consent.ConsentSettings
import result.toInt

class ConsentTracker(
    private val trackingManager: AnalyticsTracker
) {

    fun trackChangeSelection(consent: ConsentSettings?) {
        trackingManager.trackEvent(applyConsent(AnalyticsEvent.ChangeSelection, consent))
    }

    fun trackSubmitAll(consent: ConsentSettings?) {
        trackingManager.trackEvent(applyConsent(AnalyticsEvent.SubmitAll, consent))
    }

    fun trackSubmitNone(consent: ConsentSettings?) {
        trackingManager.trackEvent(applyConsent(AnalyticsEvent.SubmitNone, consent))
    }

    fun trackSubmitSelection(consent: ConsentSettings?) {
        trackingManager.trackEvent(applyConsent(AnalyticsEvent.SubmitSelection, consent))
    }

    /**
     * Reports the alert-accepted event through the tracker, with no consent data attached.
     */
    fun clearConsent() {
        trackingManager.trackAlertAccepted()
    }

    private fun applyConsent(event: AnalyticsEvent, consentSettings: ConsentSettings?): AnalyticsEvent {
        // A null consentSettings gives an empty label. The event is still tracked.
        val encodedConsent = consentSettings?.let { buildConsentString(it) }.orEmpty()
        // Sets the label on the passed event and returns that same instance, not a copy.
        event.setLabel(encodedConsent)
        return event
    }

    // Encodes the three consent flags as "s<analytics>|c<personalization>|p<advertising>".
    private fun buildConsentString(consentSettings: ConsentSettings): String {
        return "s${consentSettings.agreedAnalytics.toInt()}" +
            "|c${consentSettings.agreedPersonalization.toInt()}" +
            "|p${consentSettings.agreedAdvertising.toInt()}"
    }
}
