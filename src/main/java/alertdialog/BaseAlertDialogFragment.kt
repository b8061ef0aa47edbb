/*
 * Base for alert dialog fragments. A subclass supplies an AlertDialogUiModel, and onCreateDialog
 * turns it into a themed AlertDialog with styled title and message from AlertDialogTextBuilder,
 * then lets the subclass add buttons through configureDialog. onAttach has to run first, because
 * its injection fills spannableFactory.
 */
package alertdialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import app.common.lazyNone
import app.res.Styles
import com.ixlelia.lhgroupapp.ui.dialogfragment.BaseDialogFragment
import dagger.hilt.EntryPoints
import di.FragmentInjector
import security.Airport

abstract class BaseAlertDialogFragment : BaseDialogFragment() {
    lateinit var spannableFactory: AlertDialogTextBuilder

    /**
     * Built once, on first read, so a subclass's arguments must be in place before anything reads
     * it.
     */
    protected val uiModel: AlertDialogUiModel by lazyNone { buildUiModel() }

    abstract fun buildUiModel(): AlertDialogUiModel

    /** The dialog's members come from the app component (di.FragmentInjector) on attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        EntryPoints.get(context.applicationContext, FragmentInjector::class.java).inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireActivity(), Styles.alertDialogTheme)

        // An id of 0 counts as no title; likewise a null or 0 message id leaves the message out.
        if (uiModel.titleId != 0) {
            builder.setTitle(spannableFactory.createTitle(uiModel.titleId, uiModel.titleArgs))
        }
        if (uiModel.messageId != null && uiModel.messageId != 0) {
            builder.setMessage(spannableFactory.createMessage(uiModel.messageId!!, uiModel.messageArgs))
        }

        configureDialog(builder)

        // The window's decor view gets the model's confidential flag; if the dialog has no window,
        // the flag is not applied.
        return builder.create().also { dialog ->
            dialog.window?.decorView?.let { airport ->
                Airport.setConfidential(airport, uiModel.isConfidential)
            }
        }
    }

    protected open fun configureDialog(builder: AlertDialog.Builder) {
        // default: do nothing
    }

    override fun onResume() {
        super.onResume()
        uiModel.trackingID?.let { trackingManager.trackScreen(it) }
    }
}
