package brinenor

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.analytics.AnalyticsTracker
import javax.inject.Inject

/**
 * A dialog of the soft-logout flow: inflates [layoutId], optionally fills the screen, runs
 * [cancelAction] on Back, and shows itself only once per [dialogTag].
 */
abstract class BaseDialogFragment : DialogFragment() {

    @Inject
    lateinit var trackingManager: AnalyticsTracker

    @get:LayoutRes
    abstract val layoutId: Int
    abstract val dialogTag: String
    open val isFullScreenDialog: Boolean = false
    open val cancelAction: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = if (isFullScreenDialog) {
            Dialog(requireContext(), android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        } else {
            super.onCreateDialog(savedInstanceState)
        }
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back runs the cancel action once, on release; without one, Back is handled as usual.
        dialog.setOnKeyListener { _, keyCode, event ->
            val action = cancelAction
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && action != null) {
                action()
                true
            } else {
                false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBoundView(savedInstanceState)
    }

    open fun onBoundView(savedInstanceState: Bundle?) = Unit

    /** Shows the dialog unless one with the same tag is shown already. */
    fun show(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(dialogTag) == null) {
            show(fragmentManager, dialogTag)
        }
    }
}
