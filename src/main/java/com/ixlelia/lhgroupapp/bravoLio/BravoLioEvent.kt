/*
 * Events the screen and its lifecycle send to the view model; only OnItemClick carries data, an
 * item identifier.
 */
package com.ixlelia.lhgroupapp.bravoLio

sealed interface BravoLioEvent {
    data object OnInit : BravoLioEvent
    data object OnBack : BravoLioEvent
    data object OnHelpAndFeedbackClick : BravoLioEvent
    data object OnResume : BravoLioEvent
    data class OnItemClick(val identifier: String) : BravoLioEvent
    data object OnProceedToReportBravoLio : BravoLioEvent
}
