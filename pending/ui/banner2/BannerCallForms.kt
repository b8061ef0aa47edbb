package ui.banner2

import androidx.compose.runtime.Composable
import app.banner.BannerUiModel

/* The top banners under the names their components call. */

/**
 * [DataSyncTopBanner] under the name DataSyncBannerComponent calls; the banner's secondary action
 * dismisses it.
 */
@Composable
fun showDataSyncBanner(bannerUiModel: BannerUiModel?, onDismiss: () -> Unit) =
    DataSyncTopBanner(banner = bannerUiModel, secondaryAction = onDismiss)

/**
 * [IrregularitiesTopBanner] under the name BrineNorUiComponent calls; the banner's primary action
 * runs navigationAction.
 */
@Composable
fun showIrregularitiesBanner(model: BannerUiModel?, navigationAction: () -> Unit) =
    IrregularitiesTopBanner(banner = model, primaryAction = navigationAction)
