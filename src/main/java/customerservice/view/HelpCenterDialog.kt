/*
 * Shows help-center dialogs that have a header, a description and one cancel button, all built on
 * the shared default dialog. The dial-number variant takes its header and description from string
 * resources, inserts the phone number into the description, and hands off to the general dialog.
 */
package customerservice.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.dialog.DefaultDialog
import app.res.R
import app.ui.compose.testTagResId
import chatbot.state.CustomerServiceViewIds

@Composable
fun HelpCenterDialNumberDialog(
    phoneNumber: String,
    isCancelable: Boolean = false,
    onDismissEvent: () -> Unit,
) {
    HelpCenterDialog(
        header = stringResource(R.string.service_center_dialog_header),
        description = stringResource(R.string.service_center_dialog_description, phoneNumber),
        isCancelable = isCancelable,
        onDismissEvent = onDismissEvent,
    )
}

@Composable
fun HelpCenterDialog(
    header: String,
    description: String,
    isCancelable: Boolean,
    onDismissEvent: () -> Unit,
) {
    DefaultDialog(
        modifier = Modifier.testTagResId(CustomerServiceViewIds.HELP_CENTER_DIALOG_VIEW_ID),
        header = header,
        enabled = true,
        description = description,
        secondaryButtonText = stringResource(R.string.global_cancel),
        secondaryButtonAction = onDismissEvent,
        onDismissAction = if (isCancelable) onDismissEvent else { {} },
    )
}
