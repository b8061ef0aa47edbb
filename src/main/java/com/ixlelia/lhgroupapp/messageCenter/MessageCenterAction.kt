/*
 * Effects that MessageCenterFragment receives from its view model; handleAction maps each case to
 * a login navigation, a back call, a redirect or a popup.
 */
package com.ixlelia.lhgroupapp.messageCenter

import app.messagecenter3.MessageCenterViewData
import app.messagecenter.RedirectData

sealed class MessageCenterAction {
    data object NavigateBack : MessageCenterAction()
    class NavigateToSourceFragment : MessageCenterAction()
    data class NavigateToItemDestination(val data: RedirectData) : MessageCenterAction()
    data class ShowPopup(val data: MessageCenterViewData) : MessageCenterAction()


}
