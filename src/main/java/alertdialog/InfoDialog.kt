/*
 * Open, single-button information dialog: title and message ids live in the arguments bundle, and
 * the confirm button runs the callback set through setOnConfirmCallback.
 */
package alertdialog

import android.app.AlertDialog
import androidx.annotation.StringRes
import app.fragment.getOrCreateArguments
import app.res.ResourceIds
import app.ui.extension.setPositiveButton2

open class InfoDialog : BaseAlertDialogFragment() {

    override val dialogTag: String = "INFO_DIALOG"

    /**
     * Kept as a plain field rather than in the arguments, and a no-op until set.
     */
    private var onConfirmCallback: () -> Unit = {}

    override fun buildUiModel() = AlertDialogUiModel(
        titleId = getOrCreateArguments().getInt("TITLE_ID"),
        messageId = getOrCreateArguments().getInt("MESSAGE_ID"),
    )

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setPositiveButton2(ResourceIds.confirmButton) {
            onConfirmCallback()
        }
    }

    open fun setOnConfirmCallback(callback: () -> Unit) =
        apply { onConfirmCallback = callback }

    /**
     * Each setter returns the dialog, so calls chain.
     */
    open fun setTitleId(@StringRes titleId: Int) = apply { getOrCreateArguments().putInt("TITLE_ID", titleId) }
    open fun setMessageId(@StringRes messageId: Int) = apply { getOrCreateArguments().putInt("MESSAGE_ID", messageId) }

    companion object
}
