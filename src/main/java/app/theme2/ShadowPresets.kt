/*
 * Defines shadow presets and the composition local that carries the current shadow, defaulting to
 * a zero-offset, zero-blur, unspecified-color shadow when no provider is present.
 */
package app.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import app.theme3.blackColor
import androidx.compose.ui.unit.Dp

object ShadowPresets {

    private val LocalShadows = staticCompositionLocalOf { createDefaultShadow() }

    /**
     * Alpha is 1.0 here, while every named preset uses 0.3 or less.
     */
    private fun createDefaultShadow() = GroupAppShadows(
        alpha = 1.0f,
        color = Color.Unspecified,
        xOffset = Dp(0f),
        yOffset = Dp(0f),
        blur = Dp(0f)
    )

    val elevatedShadow = GroupAppShadows(
        alpha = 0.2f,
        color = Color.Black,
        xOffset = Dp(0f),
        yOffset = Dp(0f),
        blur = Dp(8f)
    )

    /**
     * Holds the same values as elevatedShadow but as a separate instance; data class equality
     * still makes the two compare equal.
     */
    val cardShadow = GroupAppShadows(
        alpha = 0.2f,
        color = Color.Black,
        xOffset = Dp(0f),
        yOffset = Dp(0f),
        blur = Dp(8f)
    )

    val subtleShadow = GroupAppShadows(
        alpha = 0.1f,
        color = Color.Black,
        xOffset = Dp(0f),
        yOffset = Dp(0f),
        blur = Dp(5f)
    )

    val dialogShadow = GroupAppShadows(
        alpha = 0.3f,
        color = blackColor,
        xOffset = Dp(0f),
        yOffset = Dp(0f),
        blur = Dp(13f)
    )

    /**
     * The only preset with a nonzero offset, 2 dp on y, and the only one colored from
     * AppColors.text.
     */
    val floatingShadow = GroupAppShadows(
        alpha = 0.25f,
        color = AppColors.text,
        xOffset = Dp(0f),
        yOffset = Dp(2f),
        blur = Dp(6f)
    )

    val localShadows: ProvidableCompositionLocal<GroupAppShadows> get() = LocalShadows
}
