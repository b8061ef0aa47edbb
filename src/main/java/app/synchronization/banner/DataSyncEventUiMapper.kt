/*
 * Turns a one-shot sync result event into the banner model to show. withAnimation is read from
 * consumed before consume() is called, so it reflects the state the event arrived in. Error kinds
 * get a fresh banner from the factory; Success and DismissedError hide the current banner but keep
 * its other fields. NetworkError and AkamaiError come before Error, so they win if they also match
 * it.
 */
package app.synchronization.banner

import app.banner.BannerUiModel
import app.events.PublishEvent
import app.syncstatus.BannerUiModelFactory
import app.syncstatus.ScreenResult

class DataSyncEventUiMapper(
    private val dataSyncEventsFactory: BannerUiModelFactory,
) {

    fun toUiModel(
        event: PublishEvent<out ScreenResult>,
        dataSyncNotificationBannerUiModel: BannerUiModel,
    ): BannerUiModel {
        val withAnimation = !event.consumed
        return when (val result = event.consume()) {
            is ScreenResult.NetworkError ->
                dataSyncEventsFactory.createNoInternetBanner(result.message, withAnimation)
            is ScreenResult.AkamaiError ->
                dataSyncEventsFactory.createAkamaiBanner(result.message, withAnimation)
            is ScreenResult.Error ->
                dataSyncEventsFactory.createWarningBanner(result.message, withAnimation)
            is ScreenResult.Success,
            is ScreenResult.DismissedError,
                ->
                dataSyncNotificationBannerUiModel.copy(isVisible = false, withAnimation = withAnimation)
        }
    }
}
