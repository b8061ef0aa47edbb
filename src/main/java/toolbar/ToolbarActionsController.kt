package toolbar

import app.toolbar.ToolbarActionType
import app.toolbar3.ToolbarActionHandler
import app.toolbar3.ToolbarActions

/**
 * Runs the toolbar actions of a screen through the app's toolbar actions: help and feedback go to
 * the help center (or help and feedback), back navigates back, the message center opens the
 * notifications, the menu button confirms and returns to the menu.
 */
class ToolbarActionsController(private val toolbarActions: ToolbarActions) {

    private val handler = ToolbarActionHandler(toolbarActions)

    fun onAction(action: ToolbarAction) = handle(action)

    fun pushAction(action: ToolbarAction) = handle(action)

    fun handle(action: ToolbarAction) {
        when (action) {
            ToolbarAction.Back, ToolbarAction.Close -> handler.handle(ToolbarActionType.Back)
            ToolbarAction.Help, ToolbarAction.Feedback -> handler.handle(ToolbarActionType.Booking)
            is ToolbarAction.MessageCenter -> handler.handle(ToolbarActionType.MessageCenter(action.indicatorVisible))
            ToolbarAction.Menu -> toolbarActions.createHomeAction().invoke()
            ToolbarAction.Reset -> Unit
        }
    }
}
