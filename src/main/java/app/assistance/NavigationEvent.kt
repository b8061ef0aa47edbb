/*
 * Navigation targets the assistance screen emits: back, or help and feedback.
 */
package app.assistance

sealed class NavigationEvent {
    data object NavigateBack : NavigationEvent()

    data object NavigateToHelpAndFeedback : NavigationEvent()
}
