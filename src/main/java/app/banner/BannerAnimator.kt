/*
 * Wraps banner content in Compose AnimatedVisibility, which is driven by isVisible. withAnimation
 * chooses between a vertical expand/shrink and no transition at all, and content is composed only
 * while the banner is shown or leaving.
 */
package app.banner

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

object BannerAnimator {
    @Composable
    fun AnimatedBanner(
        withAnimation: Boolean,
        isVisible: Boolean,
        content: @Composable () -> Unit
    ) {
        AnimatedVisibility(
            visible = isVisible,
            enter =
                if (withAnimation) {
                    // Enter and exit share a 500 ms tween, so the banner grows or collapses its
                    // height over half a second.
                    expandVertically(tween(durationMillis = 500))
                } else {
                    EnterTransition.None
                },
            exit =
                if (withAnimation) {
                    shrinkVertically(tween(durationMillis = 500))
                } else {
                    ExitTransition.None
                }
        ) {
            content()
        }
    }
}
