/*
 * Shows an alert dialog built from a title and a message resource that are set through the chained
 * setters. The OK button, the optional Cancel button and a cancel all end in onClose.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** An information dialog: a title and a description (string ids); [onClose] runs when it is closed. */
class InfoDialog(private val onClose: () -> Unit) : DialogFragment() {

    /**
     * These stay zero until title() and description() run. onCreateDialog reads them when the
     * dialog is built, so set them before show.
     */
    private var titleId = 0
    private var descriptionId = 0
    private var closeIconShown = true

    /**
     * apply returns this dialog, so calls chain, as in
     * InfoDialog(cb).title(a).description(b).show(fm).
     */
    fun title(titleId: Int) = apply { this.titleId = titleId }

    fun description(descriptionId: Int) = apply { this.descriptionId = descriptionId }

    fun showCloseIcon(shown: Boolean) = apply { closeIconShown = shown }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, javaClass.simpleName)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(titleId).setMessage(descriptionId)
            .setPositiveButton(android.R.string.ok) { _, _ -> onClose() }
            .apply { if (closeIconShown) setNegativeButton(android.R.string.cancel) { _, _ -> onClose() } }
            .setOnCancelListener { onClose() }
            .create()

    /**
     * A cancel, such as the back key or a touch outside, also reports onClose, as the buttons do.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onClose()
    }
}
