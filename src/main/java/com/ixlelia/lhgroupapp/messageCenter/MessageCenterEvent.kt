/*
 * Inputs to MessageCenterViewModel.sendEvent: the fragment sends OnInit when its view is created
 * and OnJsonReceived for argument JSON, and the screen's onEvent can send any case.
 */
package com.ixlelia.lhgroupapp.messageCenter

import app.messagecenter3.MessageCenterViewData

sealed class MessageCenterEvent {
    data object OnInit : MessageCenterEvent()
    data object OnRetry : MessageCenterEvent()
    data object OnBack : MessageCenterEvent()
    abstract class UnspecifiedEvent : MessageCenterEvent()
    class OnJsonReceived(val jsonData: String) : MessageCenterEvent()
    data class OnItemClick(val viewData: MessageCenterViewData) : MessageCenterEvent()
}
