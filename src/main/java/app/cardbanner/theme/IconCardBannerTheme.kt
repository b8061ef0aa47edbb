/*
 * Base for banner themes that set icon and colors per subclass, with fixed medium label text, a
 * fixed ripple color, and link margins of 4dp above and 8dp below.
 */
package app.cardbanner.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme5.LightColors
import app.theme5.Typography

internal sealed class IconCardBannerTheme(
    override val icon: Int,
    override val backgroundColor: Color,
    override val iconColor: Color,
    override val messageTextColor: Color,
) : CardBannerTheme(backgroundColor, icon, iconColor, Typography.labelMedium, messageTextColor, LightColors.onSecondaryFixed, 4.dp, 8.dp)
