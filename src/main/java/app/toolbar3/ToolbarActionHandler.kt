/*
 * Maps each toolbar action type to a lambda from ToolbarActions and runs it at once; MessageCenter
 * passes its indicatorVisible flag, and Booking passes no bound id.
 */
package app.toolbar3

import app.toolbar.ToolbarActionListener
import app.toolbar.ToolbarActionType

class ToolbarActionHandler(private val defaultToolbarActions: ToolbarActions) : ToolbarActionListener {
    override fun handle(type: ToolbarActionType) {
        val action = when (type) {
            is ToolbarActionType.Booking -> defaultToolbarActions.createBookingAction()
            is ToolbarActionType.Back -> defaultToolbarActions.createBackAction()
            is ToolbarActionType.MessageCenter -> defaultToolbarActions.createMessageCenterAction(type.indicatorVisible)
        }
        action()
    }
}
