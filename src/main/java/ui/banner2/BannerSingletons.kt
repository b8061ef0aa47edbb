/*
 * Holds one composable lambda for the network error banner, so every caller reuses the same
 * content. The banner shows an error message with no close or collapse button.
 */
package ui.banner2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.banner.BannerType
import app.banner.BannerUiModel
import app.banner.TopBanner
import app.res.ResourceIds

internal object BannerSingletons {
    val bannerContent = @Composable {
        TopBanner(
            uiModel = BannerUiModel(
                bannerType = BannerType.ERROR,
                message = stringResource(ResourceIds.networkError),
                showCloseButton = false,
                showCollapseButton = false,
                isVisible = true
            )
        )
    }
}
