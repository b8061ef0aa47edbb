/*
 * Base for banner themes that set icon and colors per subclass, with a fixed body-small text
 * style, the app ripple color, and link margins of 2dp above and 8dp below.
 */
package app.cardbanner.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography

internal sealed class AltIconCardBannerTheme(
    override val icon: Int,
    override val backgroundColor: Color,
    override val iconColor: Color,
    override val messageTextColor: Color,
) : CardBannerTheme(backgroundColor, icon, iconColor, AppTypography.bodySmall(), messageTextColor, AppColors.ripple(), 2.dp, 8.dp)
