/*
 * Builds an alert dialog from fixed string resources and turns its three callbacks into feedback
 * UI events for the caller.
 */
package app.features

import androidx.compose.runtime.Composable
import app.res.R
import app.ui.dialog.GroupAppAlertDialog
import app.ui.dialog.AlertDialogUIModel

@Composable
fun PersistFeedbackPopup(
    onPushEvent: (FeedbackUiEvent) -> Unit
) {
    val alertDialogUIModel = AlertDialogUIModel(
        titleRes = R.string.shortTraffica_leaveFeedbackDialog_title,
        textRes = R.string.shortTraffica_leaveFeedbackDialog_description,
        positiveActionRes = R.string.shortTraffica_leaveFeedbackDialog_okButton,
        negativeActionRes = R.string.shortTraffica_leaveFeedbackDialog_cancelButton
    )

    // Positive maps to persist and negative to discard. Any other dismiss request, such as tapping
    // outside the dialog, sends OnClickOutside.
    GroupAppAlertDialog(
        uiModel = alertDialogUIModel,
        onPositiveClick = { onPushEvent(FeedbackUiEvent.OnPersistSelected) },
        onNegativeClick = { onPushEvent(FeedbackUiEvent.OnDiscardSelected) },
        onDismissRequest = { onPushEvent(FeedbackUiEvent.OnClickOutside) },
    )
}
