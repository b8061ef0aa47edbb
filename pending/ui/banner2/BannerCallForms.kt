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
