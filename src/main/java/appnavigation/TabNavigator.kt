package appnavigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions

/**
 * Opens the destinations of the root graph: a tab keeps and restores its own back stack (as the
 * bottom bar does), a first screen is put on top of the start destination.
 */
class TabNavigator(private val navController: NavController) {

    fun navigate(destination: RootDestination) {
        val isTab = destination is TabDestination
        val options = navOptions {
            launchSingleTop = true
            popUpTo(navController.graph.findStartDestination().id) {
                saveState = isTab
            }
            restoreState = isTab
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
