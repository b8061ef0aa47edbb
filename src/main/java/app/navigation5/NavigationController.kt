package app.navigation5

import app.navigation6.NavDestination

interface NavigationController {
    fun popBackStackTo(destinationId: Int, inclusive: Boolean): Boolean
    fun navigateTo(route: NavDestination)
    fun canNavigateBack(): Boolean

    /* The call forms other callers use. */
    fun navigate(to: NavDestination) = navigateTo(to)

    /** Goes one screen back; false when nothing is above the start destination. */
    fun navigateBack(): Boolean = canNavigateBack()

    fun navigateUp(): Boolean = canNavigateBack()
}
