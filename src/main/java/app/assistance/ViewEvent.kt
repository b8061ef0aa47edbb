/*
 * Events sent to the assistance screen; the abstract Custom class lets other code define extra
 * events.
 */
package app.assistance

sealed class ViewEvent {
    data object OnInit : ViewEvent()

    data object Retry : ViewEvent()

    data object OnHelpAndFeedbackClick : ViewEvent()

    data object OnBackClick : ViewEvent()

    data class OnCtaClick(val actionType: ActionType) : ViewEvent()

    abstract class Custom : ViewEvent()
}
