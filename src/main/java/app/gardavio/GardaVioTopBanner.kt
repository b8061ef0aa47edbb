/*
 * Shows the banner through BannerAnimator using the model's animation and visibility flags. A null
 * model or null banner renders nothing.
 */
package app.gardavio

import androidx.compose.runtime.Composable
import app.banner.BannerAnimator
import app.banner.TopBanner

@Composable
fun GardaVioTopBanner(
    gardaVioBannerUiModel: GardaVioBannerUiModel? = null,
    onPrimaryAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null
) {
    gardaVioBannerUiModel?.bannerUiModel?.let{ model ->
        BannerAnimator.AnimatedBanner(model.withAnimation, model.isVisible) {
            TopBanner(
                uiModel = model,
                onDismissAction = onDismiss,
                onPrimaryAction = onPrimaryAction
            )
        }
    }
}
