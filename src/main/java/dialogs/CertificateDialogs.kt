/*
 * Yes/no certificate dialogs. The open base class builds an alert from a title and a message
 * resource and routes the yes and no buttons to its two callbacks. Each of the three subclasses
 * only fixes the strings for replacing, deleting or cancelling a certificate.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.R

/** A yes/no question about the certificate; the answer goes to the callbacks it is made with. */
open class CertificateDialog(
    private val titleId: Int,
    private val messageId: Int,
    private val onPositiveOptionSelected: () -> Unit,
    private val onNegativeOptionSelected: () -> Unit,
) : DialogFragment() {

    /**
     * A dismissal without a button, such as the back key, calls neither callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(R.string.certificate_dialog_yes) { _, _ -> onPositiveOptionSelected() }
            .setNegativeButton(R.string.certificate_dialog_no) { _, _ -> onNegativeOptionSelected() }
            .create()

    /**
     * The fragment is tagged with the subclass's simple name, so each dialog kind has its own tag.
     */
    fun showDialog(fragmentManager: FragmentManager) = show(fragmentManager, javaClass.simpleName)
}

class ReplaceCertificateDialog(onPositiveOptionSelected: () -> Unit, onNegativeOptionSelected: () -> Unit) :
    CertificateDialog(R.string.replace_certificate_dialog_title, R.string.replace_certificate_dialog_message,
        onPositiveOptionSelected, onNegativeOptionSelected)

/**
 * Only a yes answer acts here. No passes an empty callback, so it just closes the dialog.
 */
class DeleteCertificateDialog(onPositiveOptionSelected: () -> Unit) :
    CertificateDialog(R.string.delete_certificate_dialog_title, R.string.delete_certificate_dialog_message,
        onPositiveOptionSelected, {})

class CancelCertificateDialog(onPositiveOptionSelected: () -> Unit, onNegativeOptionSelected: () -> Unit) :
    CertificateDialog(R.string.cancel_certificate_dialog_title, R.string.cancel_certificate_dialog_message,
        onPositiveOptionSelected, onNegativeOptionSelected)
