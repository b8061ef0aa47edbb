/*
 * One-off UI actions: dismiss, or open a URL and optionally pop.
 */
package taltevel

sealed class Effect {
    object Dismiss : Effect()
    class NavigateToUrl(val url: String, val popBackstack: Boolean) : Effect()
}
