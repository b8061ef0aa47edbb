/*
 * User actions from the dialog: transfer attempt, close click, dismissal.
 */
package app.brivolia

sealed class BrivoLiaEvent {
    data object OnTryToTransferClick : BrivoLiaEvent()
    data object OnCloseClicked : BrivoLiaEvent()
    data object OnDismiss : BrivoLiaEvent()
}
