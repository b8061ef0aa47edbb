/*
 * Lifecycle checks on whether an activity, a fragment's host activity or a progress dialog is
 * still usable. A fragment with no activity counts as not alive.
 */
package app.capture

import android.app.ProgressDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal fun FragmentActivity.isProgressDialogShowing(progress: ProgressDialog?): Boolean {
    return progress != null && !isDestroyed && progress.isShowing
}

internal val FragmentActivity.isActivityAlive: Boolean
    get() = !isFinishing && !isDestroyed

internal val Fragment.isFragmentAlive: Boolean
    get() = activity?.isActivityAlive ?: false
