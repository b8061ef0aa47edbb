/*
 * One navigation target: a page given by title and URL.
 */
package app.navigation6

internal sealed interface MideNexDestination : NavDestination {
    data class DraneFenPage(
        val pageTitle: String,
        val url: String
    ) : MideNexDestination
}
