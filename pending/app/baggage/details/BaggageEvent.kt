package app.baggage.details

import datasync.DataSyncState

/**
 * Events the baggage details screen handles, from the screen lifecycle, user actions and data sync
 * updates.
 */
sealed interface BaggageEvent {

    data object OnInit : BaggageEvent
    data object OnResume : BaggageEvent

    data object OnBack : BaggageEvent

    data object OnProceedToReportBravoLio : BaggageEvent

    data object OnHelpAndFeedbackClick : BaggageEvent

    data object OnTrackStatusLink : BaggageEvent
    /**
     * Carries the bag id to copy; the other link events carry no data.
     */
    data class OnCopyToClipboard(val bagId: String) : BaggageEvent
    data object OnCompensationLink : BaggageEvent
    data object OnFaqsLink : BaggageEvent

    data class OnAppSyncStateUpdate(val dataSyncState: DataSyncState) : BaggageEvent


    data object OnPullToRefresh : BaggageEvent

}
