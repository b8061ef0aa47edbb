package app.features

import androidx.compose.runtime.Composable
import app.res.R
import app.ui.dialog.AlertDialog
import app.ui.dialog.AlertDialogUIModel

@Composable
fun PersistFeedbackPopup(
    onPushEvent: (FeedbackUiEvent) -> Unit
) {
    val alertDialogUIModel = AlertDialogUIModel(
        titleRes = R.string.shortTraffica_leaveFeedbackDialog_title,
        okButtonTextRes = R.string.shortTraffica_leaveFeedbackDialog_okButton,
        cancelButtonTextRes = R.string.shortTraffica_leaveFeedbackDialog_cancelButton,
        descriptionRes = R.string.shortTraffica_leaveFeedbackDialog_description
    )

    // Ok persists, cancel discards, and dismissing by touching outside sends a separate event, so
    // that case is neither persist nor discard.
    AlertDialog(
        data = alertDialogUIModel,
        onOkPressed = { onPushEvent(FeedbackUiEvent.OnPersistSelected) },
        onCancelPressed = { onPushEvent(FeedbackUiEvent.OnDiscardSelected) },
        onDismiss = { onPushEvent(FeedbackUiEvent.OnClickOutside) },
    )
}
