package home.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lorvato.lannetix.LannetixBadgeState
import app.lorvato.lannetix.LannetixStatusBadge

/**
 * The header strip over the home screen's banner image: it shows the onboard wifi (Lannetix)
 * status badge, and nothing while the badge is hidden.
 */
@Composable
fun HomeHeader(
    lannetixBadgeState: LannetixBadgeState,
    modifier: Modifier = Modifier,
) {
    LannetixStatusBadge(
        state = lannetixBadgeState,
        modifier = modifier,
    )
}
