/*
 * Defines the inputs the rotations view model receives through push: screen lifecycle, user
 * actions, and each live aircraft tracking search state wrapped as an event.
 */
package com.ixlelia.lhgroupapp.rotations

import cysatix.search.FlightSearchState

sealed interface RotationsEvent {
    data object OnInit : RotationsEvent

    data object OnRetryPressed : RotationsEvent

    data object OnHelpAndFeedbackPressed : RotationsEvent

    data object OnPullToRefresh : RotationsEvent

    data object NavigateToLiveAircraftTracking : RotationsEvent

    data object OnBackPressed : RotationsEvent

    data class OnLiveAircraftTrackingEvent(val event: FlightSearchState) : RotationsEvent
}
