package toolbar

/** A toolbar action a screen asks its ToolbarActionsController to run. */
sealed class ToolbarAction {
    data object Back : ToolbarAction()
    data object Help : ToolbarAction()
    data object Feedback : ToolbarAction()
    /** The menu button: leaves the screen for the menu it was opened from. */
    data object Menu : ToolbarAction()
    data class MessageCenter(val indicatorVisible: Boolean) : ToolbarAction()
    /** A screen's close: leaves it as back does. */
    data object Close : ToolbarAction()
    /** A screen's reset (the airport map's): the screen resets itself; nothing to navigate. */
    data object Reset : ToolbarAction()
}
