/*
 * Draws a small filled box for a waiting-time status. Its size, corner shape and color come from
 * the theme picked by the app flavor, and an unknown flavor makes the theme lookup throw.
 */
package app.ui.waitingtime

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import availability.AvailabilityStatus

@Composable
fun WaitingTimeIndicator(
    indicator: AvailabilityStatus,
    modifier: Modifier = Modifier,
) {
    val theme = WaitingTimeIndicatorTheme.value

    Box(
        modifier = modifier
            .size(theme.size)
            .background(
                color = theme.colorFor(indicator),
                shape = theme.shape,
            )
    )
}
