/*
 * Inputs pushed into the dialog view model by the fragment and its composable: Init, close and
 * dismiss signals, button clicks and updated view data.
 */
package app.messagecenter.dialog

import app.messagecenter3.MessageCenterViewData

sealed class DialogEvent {
    data object OnCloseClicked : DialogEvent()
    data object OnDismissedByUser : DialogEvent()
    data object OnDismissedAutomatically : DialogEvent()
    data class OnPrimaryButtonClicked(val viewData: MessageCenterViewData) : DialogEvent()
    data class OnSecondaryButtonClicked(val hasDataLoadingError: Boolean) : DialogEvent()
    data class OnViewDataUpdated(val viewData: MessageCenterViewData) : DialogEvent()
    data object Init: DialogEvent()
}
