package app.brandtheme

import androidx.compose.ui.graphics.Color
import app.theme4.LhColors

/**
 * Roles of the lh palette that the filled card-banner styles read: a light filled background with
 * primary icons and dark text, and the secondary (accent) container with its own foreground.
 */
object BrandColors {
    fun onPrimary(): Color = LhColors.onPrimary
    fun onSecondary(): Color = LhColors.onSecondary
    fun secondaryContainer(): Color = LhColors.secondary
    fun filledBackground(): Color = LhColors.background
    fun onFilled(): Color = LhColors.primary
    fun giftFilledBackground(): Color = LhColors.secondary
    fun onGiftFilled(): Color = LhColors.onSecondary
    fun messageText(): Color = LhColors.onBackground
    /** The pressed state: the primary colour at 12 % opacity. */
    fun ripple(): Color = LhColors.primary.copy(alpha = 0.12f)
}
