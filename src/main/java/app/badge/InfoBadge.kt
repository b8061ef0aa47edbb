/*
 * Renders a Badge styled from the INFO banner theme, reusing that theme's background, text and
 * icon colors and its icon drawable.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.banner.BannerType
import app.banner.TopBannerTheme

@Composable
fun InfoBadge(modifier: Modifier, text: String, iconContentDescription: String?) {
    // The badge colors and the icon drawable below all come from this one theme lookup.
    val theme = TopBannerTheme.value(BannerType.INFO)
    Badge(
        modifier = modifier,
        type = BadgeSize.MStraightCorners,
        color = theme.backgroundColor,
        textColor = theme.textColor,
        text = text,
        icon = IconUIModel(
            icon = theme.iconRes,
            iconTint = theme.iconColor,
            contentDescription = iconContentDescription
        )
    )
}
