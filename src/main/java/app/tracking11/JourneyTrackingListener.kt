/*
 * Declares the callbacks an implementer receives for card lifecycle events (shown, expanded,
 * collapsed, swiped, dismissed) and for journey state changes. Every AlviTraData parameter is
 * nullable, so implementations must cope with missing bound data. onCardTypeChanged allows a null
 * CateringPreorderType, while onTimeDifferenceChanged requires one.
 */
package app.tracking11

import app.airline.model.ResourceAvailability
import app.flightstatus.FlightPhase
import app.tracking7.AlviTraData
import catering.CateringPreorderType

/**
 * Interface for tracking journey-related events.
 */
interface JourneyTrackingListener {
    fun onCarrierSelected(carrier: String)

    fun onCarrierDeselected(carrier: String)

    fun onCardShown()

    fun onLegStateChanged(
        enabled: Boolean,
        isSubsequentLeg: Boolean,
        isBoundBeforeCheckIn: Boolean,
        data: AlviTraData?,
    )

    fun onBoundDataUpdated(data: AlviTraData?)

    fun onCardTypeChanged(
        type: CateringPreorderType?,
        data: AlviTraData?,
    )

    fun onDetailsRequested(data: AlviTraData?)

    fun onTimeDifferenceChanged(
        type: CateringPreorderType,
        diffInHours: Int,
    )

    fun onEnabledChanged(
        enabled: Boolean,
        data: AlviTraData?,
    )

    /**
     * The opened and closed callbacks take the same UrlAvailable, phase and data, so an
     * implementation can match each close to its open.
     */
    fun onCalteVioOpened(
        calteVio: ResourceAvailability.UrlAvailable,
        phase: FlightPhase,
        data: AlviTraData?,
    )

    /**
     * onHonStateChanged and onHonUpdated share one signature; the interface does not say when each
     * one fires.
     */
    fun onHonStateChanged(
        isHON: Boolean,
        isFirstClass: Boolean,
        data: AlviTraData?,
    )

    fun onCardCollapsed()

    fun onCardExpanded()

    fun onDataRefreshed(data: AlviTraData?)

    fun onHonUpdated(
        isHON: Boolean,
        isFirstClass: Boolean,
        data: AlviTraData?,
    )

    fun onSwipeStarted()

    fun onCalteVioClosed(
        calteVio: ResourceAvailability.UrlAvailable,
        phase: FlightPhase,
        data: AlviTraData?,
    )

    fun onCardDismissed()
}
