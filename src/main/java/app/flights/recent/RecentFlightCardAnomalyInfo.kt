/*
 * Shows anomalyInfo as centred, primary-coloured body text across the full width, but only when
 * showAnomalyInfo is true.
 */
package app.flights.recent

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme2.GroupAppTheme

@Composable
fun RecentFlightCardAnomalyInfo(showAnomalyInfo: Boolean, anomalyInfo: String) {
    // The full-width Box is composed even when the flag is false, so it still takes part in layout
    // with no content.
    Box(modifier = Modifier.fillMaxWidth()) {
        if (showAnomalyInfo) {
            Text(
                text = anomalyInfo,
                modifier = Modifier.align(Alignment.Center),
                color = GroupAppTheme.colors.primary,
                textAlign = TextAlign.Center,
                style = GroupAppTheme.typography.bodyMedium
            )
        }
    }
}
