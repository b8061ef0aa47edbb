package app.toolbar

/** The actions a toolbar button asks for. */
sealed class ToolbarActionType {
    /** Help: the help center or help and feedback, as the feature config decides. */
    data object Booking : ToolbarActionType()
    data object Back : ToolbarActionType()
    /** Opens the notifications, reporting whether the unread indicator was shown. */
    data class MessageCenter(val indicatorVisible: Boolean) : ToolbarActionType()
}

/** Runs a toolbar action. */
interface ToolbarActionListener {
    fun handle(type: ToolbarActionType)
}
