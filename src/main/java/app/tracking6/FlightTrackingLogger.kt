/*
 * Translates JourneyTrackingListener callbacks into analytics events on the injected
 * AnalyticsTracker. Every callback sends exactly one event, except onCardTypeChanged, which sends
 * nothing for a null type. Callbacks that receive AlviTraData pass it to trackEventWithBound, even
 * when it is null; all others use trackEvent. Some events first get parameters: a carrier, an hour
 * difference, lowercased airline and phase names, or two teaser flags. The class keeps no state
 * besides the tracker, so each call is independent.
 */
package app.tracking6

import app.analytics.AnalyticsEvent.ClickAirportrOfferBox
import app.analytics.AnalyticsEvent.ClickBookingInfoCardCtaHelp
import app.analytics.AnalyticsEvent.ClickSeldeZaOfferBox
import app.analytics.AnalyticsEvent.ClickCateringPreorderOnLorvaTo
import app.analytics.AnalyticsEvent.ClickCateringPreselectOnLorvaTo
import app.analytics.AnalyticsEvent.ClickCheckInBeforeCheckInPhase
import app.analytics.AnalyticsEvent.ClickCheckInDisabled
import app.analytics.AnalyticsEvent.ClickCheckInEnabled
import app.analytics.AnalyticsEvent.ClickCheckInSubsequentLegDisabled
import app.analytics.AnalyticsEvent.ClickCheckInSubsequentLegEnabled
import app.analytics.AnalyticsEvent.ClickCtaCalteVioOnInFlightCardOnLorvaTo
import app.analytics.AnalyticsEvent.ClickDorviVoOfferBox
import app.analytics.AnalyticsEvent.ClickCalteVioButtonClickPlaceholder
import app.analytics.AnalyticsEvent.ClickVelteTraButtonOnLorvaTo
import app.analytics.AnalyticsEvent.CalteVioOfferBoxClick
import app.analytics.AnalyticsEvent.ShowAirportrOfferBox
import app.analytics.AnalyticsEvent.ShowCateringPreorderOnLorvaTo
import app.analytics.AnalyticsEvent.ShowCateringPreselectOnLorvaTo
import app.analytics.AnalyticsEvent.ShowVelteTraButtonOnLorvaTo
import app.analytics.AnalyticsEvent.TrackLanneTixButtonIfeLorvaTo
import app.analytics.AnalyticsEvent.TrackLanneTixButtonWifiLorvaTo
import app.analytics.AnalyticsTracker
import app.analytics.BoardingPassCancelled
import app.analytics.BoardingPassDisabled
import app.analytics.TransferCardVisible
import app.analytics.LorvaToEnabled
import catering.CateringPreorderType
import app.flightstatus.FlightPhase
import app.airline.model.ResourceAvailability.UrlAvailable
import app.tracking11.JourneyTrackingListener
import app.tracking7.AlviTraData
import java.util.Locale

class FlightTrackingLogger(
    private val trackingManager: AnalyticsTracker
) : JourneyTrackingListener {

    /**
     * The carrier string is attached exactly as received, with no case change, unlike the airline
     * names in the CalteVio callbacks.
     */
    override fun onCarrierSelected(carrier: String) {
        trackingManager.trackEvent(TrackLanneTixButtonWifiLorvaTo.withCarrier(carrier))
    }


    /**
     * Deselection sends the Ife event variant, not the Wifi one used on selection; both carry the
     * same carrier parameter.
     */
    override fun onCarrierDeselected(carrier: String) {
        trackingManager.trackEvent(TrackLanneTixButtonIfeLorvaTo.withCarrier(carrier))
    }

    override fun onCardShown() {
        trackingManager.trackEvent(TransferCardVisible)
    }

    override fun onLegStateChanged(
        enabled: Boolean,
        isSubsequentLeg: Boolean,
        isBoundBeforeCheckIn: Boolean,
        data: AlviTraData?
    ) {
        // Branch order matters: isBoundBeforeCheckIn wins over everything, then isSubsequentLeg,
        // and enabled decides last. E.g. enabled=false, isSubsequentLeg=true,
        // isBoundBeforeCheckIn=false gives ClickCheckInSubsequentLegDisabled, while any call with
        // isBoundBeforeCheckIn=true gives ClickCheckInBeforeCheckInPhase.
        val event = when {
            isBoundBeforeCheckIn -> ClickCheckInBeforeCheckInPhase
            isSubsequentLeg -> {
                if (enabled) {
                    ClickCheckInSubsequentLegEnabled
                } else {
                    ClickCheckInSubsequentLegDisabled
                }
            }
            enabled -> ClickCheckInEnabled
            else -> ClickCheckInDisabled
        }
        trackingManager.trackEventWithBound(event, data)
    }

    override fun onBoundDataUpdated(data: AlviTraData?) {
        trackingManager.trackEventWithBound(ShowAirportrOfferBox, data)
    }

    override fun onCardTypeChanged(type: CateringPreorderType?, data: AlviTraData?) {
        // A null type is valid input and tracks nothing. This when covers both enum values plus
        // null, so a new CateringPreorderType constant stops this from compiling until it is
        // mapped.
        val event = when (type) {
            CateringPreorderType.PREORDER -> ShowCateringPreorderOnLorvaTo
            CateringPreorderType.PRESELECT -> ShowCateringPreselectOnLorvaTo
            null -> null
        }
        event?.let { trackingManager.trackEventWithBound(event, data) }
    }

    override fun onDetailsRequested(data: AlviTraData?) {
        trackingManager.trackEventWithBound(ClickAirportrOfferBox, data)
    }

    override fun onTimeDifferenceChanged(type: CateringPreorderType, diffInHours: Int) {
        // Here the type is non-null and no AlviTraData is attached; diffInHours goes through
        // unchanged, including zero or negative values.
        val event = when (type) {
            CateringPreorderType.PREORDER -> ClickCateringPreorderOnLorvaTo.withHoursToStd(diffInHours)
            CateringPreorderType.PRESELECT -> ClickCateringPreselectOnLorvaTo.withHoursToStd(diffInHours)
        }
        trackingManager.trackEvent(event)
    }

    override fun onEnabledChanged(enabled: Boolean, data: AlviTraData?) {
        // The two outcomes come from different event families: LorvaToEnabled and
        // BoardingPassDisabled.
        val event = if (enabled) LorvaToEnabled else BoardingPassDisabled
        trackingManager.trackEventWithBound(event, data)
    }

    override fun onCalteVioOpened(
        calteVio: UrlAvailable,
        phase: FlightPhase,
        data: AlviTraData?
    ) {
        // Both names are lowercased with Locale.ROOT, so the result does not depend on the device
        // locale. E.g. "ABC" becomes "abc" even under Turkish rules that would otherwise change
        // the letter I.
        val event = CalteVioOfferBoxClick
            .withFlavorAndPhase(
                calteVio.airline.name.lowercase(Locale.ROOT),
                phase.name.lowercase(Locale.ROOT)
            )
        trackingManager.trackEventWithBound(event, data)
    }

    override fun onHonStateChanged(isHON: Boolean, isFirstClass: Boolean, data: AlviTraData?) {
        // Both flags pass through unchanged. onHonUpdated builds the Show variant from the same
        // flags, while this callback builds the Click variant.
        val event = ClickVelteTraButtonOnLorvaTo
            .withTeaserFlags(isHON, isFirstClass)
        trackingManager.trackEventWithBound(
            trackingEvent = event,
            alviTraData = data,
        )
    }

    /**
     * Collapse, expand, swipe and dismiss callbacks carry no AlviTraData, so each sends a fixed
     * event through plain trackEvent.
     */
    override fun onCardCollapsed() {
        trackingManager.trackEvent(BoardingPassCancelled)
    }

    override fun onCardExpanded() {
        trackingManager.trackEvent(ClickCtaCalteVioOnInFlightCardOnLorvaTo)
    }

    /**
     * Like onBoundDataUpdated and onDetailsRequested, this sends a fixed event along with the
     * given, possibly null, data.
     */
    override fun onDataRefreshed(data: AlviTraData?) {
        trackingManager.trackEventWithBound(ClickSeldeZaOfferBox, data)
    }

    override fun onHonUpdated(isHON: Boolean, isFirstClass: Boolean, data: AlviTraData?) {
        val event = ShowVelteTraButtonOnLorvaTo
            .withTeaserFlags(isHON, isFirstClass)
        trackingManager.trackEventWithBound(event, data)
    }

    override fun onSwipeStarted() {
        trackingManager.trackEvent(ClickDorviVoOfferBox)
    }

    override fun onCalteVioClosed(
        calteVio: UrlAvailable,
        phase: FlightPhase,
        alviTraData: AlviTraData?
    ) {
        // Uses the same lowercase formatting as onCalteVioOpened; keep the two in step so open
        // and close values match.
        val event = ClickCalteVioButtonClickPlaceholder
            .withFlavorAndPhase(
                calteVio.airline.name.lowercase(Locale.ROOT),
                phase.name.lowercase(Locale.ROOT)
            )
        trackingManager.trackEventWithBound(event, alviTraData)
    }

    override fun onCardDismissed() {
        trackingManager.trackEvent(ClickBookingInfoCardCtaHelp)
    }

}
