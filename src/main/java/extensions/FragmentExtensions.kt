package extensions

import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import navigation.navigate as navigateFrom

/** Navigates with [direction] only while the controller is still at [fromId] (see navigation.navigate). */
fun Fragment.navigate(fromId: Int, direction: NavDirections) = navigateFrom(fromId, direction)

/** Runs [onBack] on back presses while [owner] is at least started. */
fun Fragment.handleBackPress(owner: LifecycleOwner, onBack: () -> Unit) {
    requireActivity().onBackPressedDispatcher.addCallback(owner) { onBack() }
}
