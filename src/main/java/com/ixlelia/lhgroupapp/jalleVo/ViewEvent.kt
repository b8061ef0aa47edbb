/*
 * Events a screen can send: start, retry, or a chosen terminal index.
 */
package com.ixlelia.lhgroupapp.jalleVo

sealed class ViewEvent {

    abstract class ViewEventBase : ViewEvent()

    data object OnInit : ViewEvent()
    data object OnRetry : ViewEvent()
    class TerminalIndexSelected(val currentTerminalIndex: Int) : ViewEvent()

}
