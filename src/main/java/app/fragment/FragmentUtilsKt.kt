/*
 * Extension functions that act on a fragment's host window (flags, brightness, soft input), its
 * NavController, its back-press dispatcher and its arguments. The window and dispatcher helpers go
 * through requireActivity, so they must be called while the fragment is attached.
 */
package app.fragment

import androidx.navigation.NavDirections
import android.os.Bundle
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.logging.Logger2
import app.logging3.CrashReporter
import androidx.activity.OnBackPressedCallback

/**
 * True only when all five checks pass: not removing, activity present, not detached, added, and a
 * view exists.
 */
internal fun Fragment.isFragmentAttached(): Boolean = !this.isRemoving && this.activity != null && !this.isDetached &&
        this.isAdded && this.view != null

fun Fragment.addWindowFlags(flags: Int) {
    requireActivity().window.addFlags(flags)
}

internal fun Fragment.resetScreenBrightness() {
    // Forces the window brightness override to full.
    setScreenBrightness(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL)
}

internal fun Fragment.setScreenBrightness(screenBrightness: Float) {
    requireActivity().window.run {
        try {
            // Assigning attributes back makes the window apply the new brightness; any exception
            // is reported and not rethrown.
            attributes = attributes.apply {
                this.screenBrightness = screenBrightness
            }
        } catch (e: Exception) {
            CrashReporter.reportException(e)
        }
    }
}

internal fun Fragment.getScreenBrightness(): Float = requireActivity().window.attributes.screenBrightness

internal fun Fragment.navigateTo(navDirections: NavDirections, navOptions: NavOptions? = null) {
    val navController = NavHostFragment.findNavController(this)
    Logger2.log("Navigating! NavController: $navController\norigin: $this")
    navController.navigate(navDirections, navOptions)
}

internal fun Fragment.navigateIfAtDestination(
    @IdRes origin: Int,
    navDirections: NavDirections,
    navOptions: NavOptions? = null
) {
    val navController = NavHostFragment.findNavController(this)
    // Navigates only while the controller still sits at origin, so a repeated call made after the
    // first navigation has moved away does nothing.
    if (navController.currentDestination?.id == origin) {
        Logger2.log("Navigating! NavController: $navController\norigin: $this")
        navController.navigate(navDirections, navOptions)
    }
}

internal fun Fragment.addBackPressCallback(lifecycleOwner: LifecycleOwner, callback: () -> Unit) =
    requireActivity().onBackPressedDispatcher.addCallback(lifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = callback()
    })

private fun Fragment.applySoftInputMode(mode: Int) = requireActivity().window.setSoftInputMode(mode)

/**
 * Combines resize-on-keyboard with a hidden initial keyboard state by bitwise or.
 */
fun Fragment.setAdjustResizeVisible() = applySoftInputMode(
    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
)

fun Fragment.setAdjustPan() = applySoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

fun Fragment.clearWindowFlags(flags: Int) {
    requireActivity().window.clearFlags(flags)
}

fun Fragment.getOrCreateArguments(): Bundle {
    // Stores a new empty Bundle once, so later calls return the same arguments object.
    if (arguments == null) {
        arguments = Bundle()
    }
    return arguments!!
}
