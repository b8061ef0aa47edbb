/*
 * Asks with the cancel-booking message. OK calls close() on the parent fragment when it is a
 * PnrNavigator and otherwise does nothing; Cancel only dismisses.
 */
package app.booking.flow

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.res.R
import app.webview.booking.PnrNavigator

/** Asks before the booking flow closes; confirming closes the page that shows it (its parent). */
class CloseBookingFlowDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.generic_cancel_booking)
            .setPositiveButton(android.R.string.ok) { _, _ -> (parentFragment as? PnrNavigator)?.close() }
            .setNegativeButton(android.R.string.cancel, null)
            .create()

    /**
     * Uses a fixed tag, so the fragment manager can find the dialog by that name.
     */
    fun show(fragmentManager: FragmentManager) = show(fragmentManager, "CloseBookingFlowDialog")
}
