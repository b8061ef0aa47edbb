/*
 * Shows a cancelable confirmation dialog for removing a PNR, with a message that lists the PNR's
 * routes. The positive button calls removePnr on the AllFlightsViewModel it shares with the parent
 * fragment. Callers set the PNR and bounds through withPnr and withBounds, which write them into
 * the arguments bundle that the pnr and bounds delegates read back.
 */
package ui.removepnr

import android.app.AlertDialog
import android.content.Context
import androidx.fragment.app.viewModels
import allflights.model.BoundInfoUiModel
import app.allflights.AllFlightsViewModel
import app.common.lazyNone
import app.fragment.getOrCreateArguments
import app.res.ResourceIds
import alertdialog.AlertDialogUiModel
import alertdialog.BaseAlertDialogFragment
import app.ui.extension.setNegativeButton2
import app.ui.extension.setPositiveButton2
import javax.inject.Inject

class RemovePnrConfirmationDialog : BaseAlertDialogFragment() {

    @Inject
    lateinit var removePnrConfirmationSpannableBuilder: RemovePnrMessageBuilder

    /**
     * requireParentFragment throws if the dialog is not shown as a child fragment.
     */
    private val viewModel: AllFlightsViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * A missing PNR argument yields an empty string, and missing bounds yield null, which
     * buildMessage treats as no routes.
     */
    private val pnr by lazyNone { getOrCreateArguments().getString(ARG_PNR, "") }
    private val bounds by lazyNone { getOrCreateArguments().getStringArrayList(ARG_BOUNDS) }

    override val dialogTag = "REMOVE_PNR_CONFIRMATION_DIALOG"

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isCancelable = true
    }

    override fun buildUiModel(): AlertDialogUiModel =
        AlertDialogUiModel(titleId = ResourceIds.removePnrConfirmationTitle, isConfidential = true)

    override fun configureDialog(builder: AlertDialog.Builder) {
        builder.setMessage(removePnrConfirmationSpannableBuilder.buildMessage(pnr, bounds))
        builder.setPositiveButton2(ResourceIds.removePnrConfirmButton) { viewModel.removePnr(pnr) }
        builder.setNegativeButton2(ResourceIds.cancelButton)
    }

    /**
     * For example, departure CDG and arrival JFK become "CDG ; JFK", which RemovePnrMessageBuilder
     * later splits on the semicolon.
     */
    private fun List<BoundInfoUiModel>.toArgumentList(): ArrayList<String> =
        map { "${it.departure} ; ${it.arrival}" }.toCollection(ArrayList())

    fun withBounds(boundsInfo: List<BoundInfoUiModel>): RemovePnrConfirmationDialog {
        getOrCreateArguments()
            .putStringArrayList(ARG_BOUNDS, boundsInfo.toArgumentList())
        return this
    }

    fun withPnr(pnr: String): RemovePnrConfirmationDialog {
        getOrCreateArguments().putString(ARG_PNR, pnr)
        return this
    }

    companion object {
        private const val ARG_PNR = "ARG_PNR"
        private const val ARG_BOUNDS = "ARG_BOUNDS"
    }
}
