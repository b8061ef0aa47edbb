package app.navigation5

import app.navigation6.NavDestination

interface NavigationController {
    fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean
    fun navigateTo(to: NavDestination)
    fun canNavigateBack(): Boolean
}
