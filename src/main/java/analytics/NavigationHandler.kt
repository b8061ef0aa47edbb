/*
 * Contract for carrying out a NavigationDestination and reporting whether back navigation is
 * possible.
 */
package analytics

interface NavigationHandler {

    fun navigate(to: NavigationDestination)
    fun canGoBack(): Boolean

}
