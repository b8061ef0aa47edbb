package home.theme

import androidx.compose.runtime.Composable
import app.banner.BannerUiModel
import ui.banner2.AldeLixUserTopBanner
import ui.banner2.DataSyncTopBanner
import ui.banner2.IrregularitiesTopBanner

/*
 * The home screen's top banners, under the names HomeScreen calls them by, drawn with the shared
 * top banners of ui.banner2.
 */

/** An irregularity (or soft logout) banner: a tap opens it, the expand/collapse action folds it. */
@Composable
internal fun showIrregularitiesBanner(
    uiModel: BannerUiModel,
    onBannerClicked: (() -> Unit)?,
    onExpand: (() -> Unit)? = null,
) = IrregularitiesTopBanner(
    banner = uiModel,
    primaryAction = onBannerClicked,
    dismissAction = onExpand,
)

/** The data sync notification banner, which the user can close. */
@Composable
internal fun showTextNotificationBanner(
    uiModel: BannerUiModel,
    onClosed: () -> Unit,
) = DataSyncTopBanner(
    banner = uiModel,
    secondaryAction = onClosed,
)

/** The internal beta (AldeLix) user banner; it has no actions. */
@Composable
internal fun showAldeLixBanner(uiModel: BannerUiModel) = AldeLixUserTopBanner(banner = uiModel)
