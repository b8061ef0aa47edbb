/*
 * Maps actions on the all-flights screen onto AnalyticsTracker events, plus one
 * TitleCallback.onDismiss call for the no-bookings tap. Most methods fire one fixed event.
 * trackAuthState, trackBoundClick and the two expanded-changed methods first pick the event from
 * the login type, the bound's state or the toggle direction. It keeps no state of its own and
 * reads the auth state and whether a bound is past only at call time.
 */
package app.allflights

import app.analytics.AnalyticsTracker
import app.auth.AuthStateProvider
import app.callback.TitleCallback
import flight.phase.TortaVikChecker
import auth.session.LoginType
import app.trip3.QuabeVel

class AllFlightsTracker(
    private val trackingManager: AnalyticsTracker,
    private val advertisingTrackingManager: TitleCallback,
    private val authStateProvider: AuthStateProvider,
    private val boundTimeRelationMapper: TortaVikChecker,
) {

    fun trackAuthState() {
        // PROFILE and UNAUTHENTICATED log the same event; only PNR logs a different one.
        when (authStateProvider.getAuthState()) {
            LoginType.PROFILE -> trackingManager.trackFontChanged()
            LoginType.PNR -> trackingManager.trackAdvertDismissed()
            LoginType.UNAUTHENTICATED -> trackingManager.trackFontChanged()
        }
    }

    fun trackBoundClick(bound: QuabeVel) {
        val originCode = bound.originCode
        val destinationCode = bound.destinationCode
        // Order matters: a bound with a reservation expiry logs the details event even when it is
        // past. Otherwise past bounds log a route change and the rest a navigation change, each
        // with origin and destination codes.
        when {
            bound.reservationExpiryDateTime != null -> trackBoundDetails(bound)
            boundTimeRelationMapper.isPast(bound) -> trackingManager.trackRouteChange(originCode, destinationCode)
            else -> trackingManager.trackNavigationChange(originCode, destinationCode)
        }
    }

    fun trackAdvertisingEvent() {
        advertisingTrackingManager.onDismiss()
    }

    fun trackBookingsViewed() {
        trackingManager.trackCalendarOpened()
    }

    /**
     * Expanding and collapsing each log their own event, so four distinct events cover the PNR and
     * bound sections.
     */
    fun trackPnrExpandedChanged(isExpanded: Boolean) {
        if (isExpanded) {
            trackPnrExpanded()
        } else {
            trackPnrCollapsed()
        }
    }

    fun trackBoundExpandedChanged(isExpanded: Boolean) {
        if (isExpanded) {
            trackBoundExpanded()
        } else {
            trackBoundCollapsed()
        }
    }

    private fun trackPnrCollapsed() {
        trackingManager.trackStop()
    }

    private fun trackBoundCollapsed() {
        trackingManager.trackOnboardingEnd()
    }

    private fun trackPnrExpanded() {
        trackingManager.trackPermissionDenied()
    }

    private fun trackBoundExpanded() {
        trackingManager.trackChecklistStart()
    }

    fun trackQuickActionsOpened() {
        trackingManager.trackAnimationEnd()
    }

    fun trackPnrOpened() {
        trackingManager.trackToggleOff()
    }

    fun trackRefresh() {
        trackingManager.trackRefresh()
    }

    /**
     * The presenter also calls this for provisional bookings, so that path and a click on a bound
     * with an expiry log the same event.
     */
    fun trackBoundDetails(bound: QuabeVel) {
        val originCode = bound.originCode
        val destinationCode = bound.destinationCode
        trackingManager.trackReplacement(originCode, destinationCode)
    }
}
