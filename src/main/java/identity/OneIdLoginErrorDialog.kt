package identity

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixlelia.lhgroupapp.login.R

/** Tells the user that the OneID login failed; its OK leaves the login as a cancel does (the login screen's finishActivity). */
class OneIdLoginErrorDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.oneid_login_error_title)
            .setMessage(R.string.oneid_login_error_message)
            .setPositiveButton(R.string.oneid_login_error_ok) { _, _ -> (parentFragment as? OneIdLoginView)?.finishActivity() }
            .create()

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, TAG)
    }

    companion object {
        const val TAG = "OneIdLoginErrorDialog"
    }
}
