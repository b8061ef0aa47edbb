package app.stream

import helpcenter.HelpCenterMenuModel
import helpcenter.HelpCenterStream
import helpcenter.PnrRequest
import kotlinx.coroutines.flow.StateFlow

interface StreamRepository {
    /**
     * The shown code never checks this before refreshing.
     */
    val isEnabled: Boolean

    /**
     * A StateFlow replays its latest Result to new collectors. Failures arrive as Result values,
     * not exceptions.
     */
    fun get(): StateFlow<Result<HelpCenterMenuModel>>
    // returns the menu model so that callers can update the notifications view
    suspend fun refreshStream(stream: HelpCenterStream, shouldReloadUi: Boolean): HelpCenterMenuModel
    suspend fun refreshStreamForPnr(stream: HelpCenterStream, pnr: PnrRequest, shouldReloadUi: Boolean): HelpCenterMenuModel

    val streamKey: String
}
