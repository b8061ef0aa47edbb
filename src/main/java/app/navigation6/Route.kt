package app.navigation6

/**
 * Contract which represents a destination with potential navigation arguments.
 */
sealed interface Route : NavDestination
