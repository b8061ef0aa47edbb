/*
 * Closed set of screen identities; each is a singleton object, so equality checks compare the same
 * instance.
 */
package app.inappmessage.screen

sealed class Screen {
    object HomeScreen : Screen()
    object SettingsScreen : Screen()
    object DetailScreen : Screen()
    object ListScreen : Screen()
    object SearchScreen : Screen()
    object ProfileScreen : Screen()
    object MessageCenterScreen : Screen()
    object CheckoutScreen : Screen()
    object OtherScreen : Screen()
}
