package appnavigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

/**
 * Opens the destinations of the root graph: a tab keeps and restores its own back stack (as the
 * bottom bar does), a first screen is put on top of the start destination. The home tab is the
 * start destination: the screens above it are popped, not kept, so it shows its own screen.
 */
class TabNavigator(private val navController: NavController) {

    fun navigate(destination: RootDestination) {
        val startId = navController.graph.findStartDestination().id
        val keepsStack = destination is TabDestination && destination.destinationId != startId
        val options = navOptions {
            launchSingleTop = true
            popUpTo(startId) {
                saveState = keepsStack
            }
            restoreState = keepsStack
        }
        val arguments = when (destination) {
            is TabDestination.Trips -> bundleOf(ARG_SCROLL_TO_TOP to destination.scrollToTop)
            else -> null
        }
        navController.navigate(destination.destinationId, arguments, options)
    }

    companion object {
        const val ARG_SCROLL_TO_TOP = "scrollToTop"
    }
}
