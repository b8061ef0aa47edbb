/*
 * Help-screen events; cookie-refresh completion is the only one.
 */
package app.help

sealed class HelpEvent {

	object CookiesRefreshed : HelpEvent()
}
