package app.cardbanner.theme

import androidx.compose.ui.unit.dp
import app.theme5.LightColors
import app.theme5.Typography

/**
 * Fixes labelMedium text, the onSecondaryFixed ripple and 4dp/8dp text-link margins for every icon
 * theme.
 */
internal sealed class IconCardBannerTheme(
    override val icon: Int,
    override val backgroundColor: Long,
    override val iconColor: Long,
    override val messageTextColor: Long,
) : CardBannerTheme(backgroundColor, icon, iconColor, Typography.labelMedium, messageTextColor, LightColors.onSecondaryFixed, 4.dp, 8.dp)
