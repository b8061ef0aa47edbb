package base

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

/** Navigates by [directions] only while [currentDestinationId] is the current destination, so a repeated tap does not navigate twice. */
fun Fragment.navigateSafely(currentDestinationId: Int, directions: NavDirections) {
    val navController = findNavController()
    if (navController.currentDestination?.id == currentDestinationId) {
        navController.navigate(directions)
    }
}
