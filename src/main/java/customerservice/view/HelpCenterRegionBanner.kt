/*
 * Draws the help-center region banner at the top, passing its primary action straight to the
 * caller and turning the secondary action into a toggle of the expanded state.
 */
package customerservice.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.TopBanner
import app.banner.BannerUiModel
import app.ui.compose.testTagResId
import chatbot.state.CustomerServiceViewIds

@Composable
fun HelpCenterRegionBanner(
    bannerUiModel: BannerUiModel,
    onAction: () -> Unit,
    onToggleRegionBannerExpandedState: (Boolean) -> Unit,
) {
    TopBanner(
        modifier = Modifier.testTagResId(CustomerServiceViewIds.APP_ROUTER_HEADER_VIEW_ID),
        uiModel = bannerUiModel,
        onPrimaryAction = onAction,
        onSecondaryAction = { toggleRegionBannerExpanded(onToggleRegionBannerExpandedState, bannerUiModel) },
    )
}

private fun toggleRegionBannerExpanded(
    onToggleRegionBannerExpandedState: (Boolean) -> Unit,
    bannerUiModel: BannerUiModel,
) {
    // Sends the negation of isCollapsed, so a collapsed banner reports true and an expanded one
    // false; the value is read from the passed model, not from local state.
    onToggleRegionBannerExpandedState(!bannerUiModel.isCollapsed)
}
