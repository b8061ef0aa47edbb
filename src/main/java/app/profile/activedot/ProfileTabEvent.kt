/*
 * Internal events that the active-dot ViewModel reduces into State.
 */
package app.profile.activedot

internal sealed interface ProfileTabEvent {
    data class ActiveDotVisibilityChanged(val isVisible: Boolean) : ProfileTabEvent
}
