/*
 * A closed set of logout outcomes, where toString gives the simple class name, such as
 * PnrLogoutEvent.
 */
package app.logout

sealed class LogoutEvent {
    object PnrLogoutEvent : LogoutEvent()

    object SoftProfileLogoutEvent : LogoutEvent()

    object ProfileLogoutEvent : LogoutEvent()

    override fun toString(): String = this::class.java.simpleName
}
