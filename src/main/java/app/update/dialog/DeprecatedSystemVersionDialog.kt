/*
 * Describes a non-cancelable alert about a deprecated system version. buildUiModel supplies its
 * title, message and tracking screen, and configureDialog adds one button whose action is empty.
 */
package app.update.dialog

import android.app.AlertDialog
import android.content.Context
import app.analytics.AppScreen
import app.res.ResourceIds
import alertdialog.AlertDialogUiModel
import alertdialog.BaseAlertDialogFragment
import app.ui.extension.setPositiveButton2

class DeprecatedSystemVersionDialog : BaseAlertDialogFragment() {

    override val dialogTag = "DEPRECATED_SYSTEM_VERSION"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set after super.onAttach so that back presses and outside taps cannot dismiss the
        // dialog.
        isCancelable = false
    }

    override fun buildUiModel(): AlertDialogUiModel {
        return AlertDialogUiModel(
            titleId = ResourceIds.deprecated_system_version_title,
            messageId = ResourceIds.deprecated_system_version_message,
            trackingID = AppScreen.DeprecatedSystemVersion
        )
    }

    override fun configureDialog(builder: AlertDialog.Builder) {
        // The button only closes the dialog
        builder.setPositiveButton2(ResourceIds.deprecated_system_version_button) {}
    }

    companion object
}
