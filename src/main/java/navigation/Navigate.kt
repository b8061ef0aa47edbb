package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/**
 * Navigates with the directions only while this fragment's controller is still at fromTabId (the
 * destination or a graph holding it), so a
 * second tap (or a late callback after the screen was left) does not navigate twice.
 */
fun Fragment.navigate(fromTabId: Int, direction: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.hierarchy?.any { it.id == fromTabId } == true) {
        navController.navigate(direction)
    }
}
