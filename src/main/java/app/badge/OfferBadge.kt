package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GroupAppTheme

/**
 * Displays an offer Badge composable.
 *
 * @param text The text to display inside the badge.
 */
@Composable
fun OfferBadge(
    text: String,
    modifier: Modifier = Modifier
) {
    // Font color depends on the flavor and throws for an unknown one; the container is always
    // secondary.
    val extra = OfferBadgeTheme.value
    Badge(
        modifier = modifier,
        type = BadgeSize.SStraightCorners,
        color = GroupAppTheme.colors.secondary,
        textColor = extra.fontColor,
        text = text
    )
}
