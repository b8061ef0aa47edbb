package fragments

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/**
 * Hands the system back press to [onBackPressed] while [owner] is at least started (the activity's
 * OnBackPressedDispatcher); the callback goes with the owner.
 */
fun Fragment.addBackPressCallback(owner: LifecycleOwner, onBackPressed: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(owner) { onBackPressed() }
}
