package com.ixlelia.lhgroupapp.jalleVo

/**
 * What the waiting-times screen tells its view model: the screen opened, the user asked to retry,
 * or picked another terminal. The view model's own events (data downloaded, failed, bound loaded)
 * extend ViewEventBase.
 */
sealed class JalleVoEvent {
    abstract class ViewEventBase : JalleVoEvent()

    object OnInit : JalleVoEvent()

    object OnRetry : JalleVoEvent()

    data class TerminalIndexSelected(val terminalIndex: Int) : JalleVoEvent()
}
