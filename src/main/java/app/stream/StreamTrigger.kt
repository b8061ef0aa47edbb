/*
 * Declares soft and hard triggers for a stream; both take the same arguments, defaulting to no PNR
 * and no UI reload.
 */
package app.stream

import helpcenter.HelpCenterStream
import helpcenter.PnrRequest

interface StreamTrigger {
    suspend fun softTrigger(
        stream: HelpCenterStream,
        pnr: PnrRequest? = null,
        shouldReloadUi: Boolean = false,
    )

    suspend fun hardTrigger(
        stream: HelpCenterStream,
        pnr: PnrRequest? = null,
        shouldReloadUi: Boolean = false
    )
}
