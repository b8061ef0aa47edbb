package app.navigation2

import app.navigation6.NavDestination

/** Turns a feature's destinations into the navigation request that reaches them. */
interface DestinationResolver<T : NavDestination> {
    fun resolve(destination: T): NavigationRequest
}
