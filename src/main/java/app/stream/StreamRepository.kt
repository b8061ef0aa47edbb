package app.stream

import helpcenter.HelpCenterMenuModel
import helpcenter.HelpCenterStream
import helpcenter.PnrRequest
import kotlinx.coroutines.flow.SharedFlow

interface StreamRepository {
    /**
     * The shown code never checks this before refreshing.
     */
    val isEnabled: Boolean

    /**
     * The shared flow replays its latest Result to new collectors. Failures arrive as Result values,
     * not exceptions.
     */
    fun get(): SharedFlow<Result<HelpCenterMenuModel>>
    // returns the menu model so that callers can update the notifications view
    suspend fun loadDataFromLocal(stream: HelpCenterStream, shouldReloadUi: Boolean): HelpCenterMenuModel?
    suspend fun callApi(stream: HelpCenterStream, pnr: PnrRequest?, shouldReloadUi: Boolean): HelpCenterMenuModel?

    val streamKey: String
}
