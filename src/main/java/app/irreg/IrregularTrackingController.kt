/*
 * Reports irregularity banner events to the banner event listener, keyed by the message type's
 * documentPath, and navigates to the url of a clicked banner.
 */
package app.irreg

import app.banner.BannerUiModel
import app.navigation5.NavigationController
import app.navigation6.IrregDestination
import banner.BannerEventListener
import obnoria.IrregularMessageType
import uicomponent.UiComponentHolder

public class IrregularTrackingController(
    private val irregTrackingManager: BannerEventListener,
    private val navigator: NavigationController
) : UiComponentHolder<IrregularMessageComponent>() {

    private fun trackBannerCollapse(bannerName: String, isCollapsed: Boolean) {
        irregTrackingManager.updateBannerState(bannerName, isCollapsed)
    }

    /**
     * The collapse state is reported only for a visible banner; hidden banners are not tracked.
     */
    fun trackBannerVisibility(uiModel: BannerUiModel, irregMessageType: IrregularMessageType) {
        if (uiModel.isVisible) {
            trackBannerCollapse(irregMessageType.documentPath, uiModel.isCollapsed)
        }
    }

    /**
     * The banner is removed from the listener's state before the app navigates to the url
     * destination.
     */
    fun onBannerAction(url: String, bannerType: IrregularMessageType) {
        irregTrackingManager.removeBanner(bannerType.documentPath)
        navigator.navigateTo(IrregDestination.Url(url))
    }
}
