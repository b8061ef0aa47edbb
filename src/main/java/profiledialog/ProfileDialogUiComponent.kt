package profiledialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one profile dialog (logout confirmation and the like) over the profile screen at a time,
 * and dismisses it again.
 */
class ProfileDialogUiComponent {

    private var shown: DialogFragment? = null

    fun show(fragmentManager: FragmentManager, dialog: DialogFragment, tag: String) {
        dismiss()
        shown = dialog
        dialog.show(fragmentManager, tag)
    }

    val isShowing: Boolean
        get() = shown?.isAdded == true

    fun dismiss() {
        shown?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        shown = null
    }
}
