package app.navigation6

/** The web destinations of NavDestination under the name other callers build them with. */
object WebRoute {
    fun WebViewSubPageFragment(url: String): NavDestination = NavDestination.WebViewSubPageFragment(url)

    fun OpenExternallyUsingChromeCustomTabs(url: String): NavDestination = NavDestination.OpenExternallyUsingChromeCustomTabs(url)
}
