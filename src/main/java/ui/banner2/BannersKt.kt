/*
 * Composable wrappers that place a top banner inside the animated banner container. Each wrapper
 * that takes a nullable model draws nothing when the model is null, and otherwise reads visibility
 * and animation from it. The wrappers differ only in which actions they wire to the banner. The
 * network error variant takes just a visibility flag and always animates.
 */
package ui.banner2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.BannerAnimator.AnimatedBanner
import app.banner.BannerUiModel
import app.banner.TopBanner
import app.res.ColorRes
import app.ui.compose.testTagResId

@Composable
fun DataSyncTopBanner(
     banner: BannerUiModel?,
     secondaryAction: (()-> Unit)? = null
) {
    // A null model skips the whole block, so nothing is composed, not even the animation
    // container.
    banner?.run {
        AnimatedBanner(
            withAnimation = banner.withAnimation,
            isVisible = banner.isVisible
        ) {
            // Only the secondary action is passed here; the primary and dismiss actions are not
            // set.
            TopBanner(
                uiModel = banner,
                onSecondaryAction = secondaryAction
            )
        }
    }
}

@Composable
fun AldeLixUserTopBanner(banner: BannerUiModel?) {
    banner?.run {
        AnimatedBanner(
            withAnimation = banner.withAnimation,
            isVisible = banner.isVisible
        ) {
            // Both actions are passed as null, so this banner has no tap or dismiss handling.
            TopBanner(
                uiModel = banner,
                onPrimaryAction = null,
                onDismissAction = null
            )
        }
    }
}

@Composable
fun IrregularitiesTopBanner(
     banner: BannerUiModel?,
     primaryAction: (()-> Unit)? = null,
     dismissAction: (()-> Unit)? = null
) {
    banner?.run {
        AnimatedBanner(
            withAnimation = banner.withAnimation,
            isVisible = banner.isVisible
        ) {
            TopBanner(
                uiModel = banner,
                onPrimaryAction = primaryAction,
                onDismissAction = dismissAction
            )
        }
    }
}

@Composable
fun NetworkErrorTopBanner(isVisible: Boolean) {
    // Animation is forced on and the content comes from the shared singleton, so only visibility
    // changes between calls.
    AnimatedBanner(
        withAnimation = true,
        isVisible = isVisible,
        content = BannerSingletons.bannerContent
    )
}

@Composable
fun TextNotificationTopBanner(banner: BannerUiModel?, modifier: Modifier = Modifier) {
    banner?.run {
        AnimatedBanner(
            withAnimation = banner.withAnimation,
            isVisible = banner.isVisible
        ) {
            // The test tag is added on top of the caller's modifier, so whatever the caller set is
            // kept.
            TopBanner(
                modifier = modifier.testTagResId(ColorRes.textNotificationBanner),
                uiModel = banner
            )
        }
    }
}

/** [NetworkErrorTopBanner] under the name most screens call. */
@Composable
fun showNetworkErrorBanner(isVisible: Boolean) = NetworkErrorTopBanner(isVisible)

/** [IrregularitiesTopBanner] under the name the soft logout banner calls: the tap on its action navigates. */
@Composable
fun showIrregularitiesBanner(model: BannerUiModel?, navigationAction: () -> Unit) =
    IrregularitiesTopBanner(banner = model, primaryAction = navigationAction)
