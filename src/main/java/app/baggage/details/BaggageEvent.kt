/*
 * Closed set of baggage details events; because it is sealed, a when over BaggageEvent can cover
 * every case without an else.
 */
package app.baggage.details

import datasync.DataSyncState

sealed interface BaggageEvent {

    data object Init : BaggageEvent
    data object Resume : BaggageEvent

    data object Back : BaggageEvent

    data object ProceedToReportBravoLio : BaggageEvent

    data object HelpAndFeedbackClick : BaggageEvent

    data object TrackStatusLink : BaggageEvent
    data class CopyToClipboard(val bagId: String) : BaggageEvent
    data object CompensationLink : BaggageEvent
    data object FaqsLink : BaggageEvent

    /**
     * Wraps a DataSyncState; besides CopyToClipboard, this is the only event that carries data.
     */
    data class AppSyncStateUpdate(val dataSyncState: DataSyncState) : BaggageEvent


    data object PullToRefresh : BaggageEvent

}
