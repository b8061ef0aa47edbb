/*
 * Shows a medium Badge whose fill color and label come from the given MilesAndMoreStatus, with
 * white text from the app theme.
 */
package app.badge

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.GroupAppTheme

/**
 * Displays a Badge composable for Miles & More status.
 */
@Composable
fun MilesAndMoreBadge(
    status: MilesAndMoreStatus,
    modifier: Modifier = Modifier,
) {
    Badge(
        modifier = modifier,
        type = BadgeSize.M,
        color = status.color,
        textColor = GroupAppTheme.colors.white,
        text = status.text
    )
}
