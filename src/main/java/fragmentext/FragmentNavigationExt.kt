/*
 * Forwards to app.fragment's navigateIfAtDestination and addBackPressCallback with the same
 * arguments; a caller that leaves out navOptions passes null on.
 */
package fragmentext

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.fragment.addBackPressCallback as addFragmentBackPressCallback
import app.fragment.navigateIfAtDestination as navigateFragmentIfAtDestination

/** app.fragment's navigation helpers, under the package some screens import. */
fun Fragment.navigateIfAtDestination(
    @IdRes origin: Int,
    navDirections: NavDirections,
    navOptions: NavOptions? = null
) = navigateFragmentIfAtDestination(origin, navDirections, navOptions)

/**
 * Returns whatever the app.fragment helper returns.
 */
fun Fragment.addBackPressCallback(lifecycleOwner: LifecycleOwner, callback: () -> Unit) =
    addFragmentBackPressCallback(lifecycleOwner, callback)
