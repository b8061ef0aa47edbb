package airport.chooser

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Look of an airport row of the chooser's list: its height, text and match-highlight colours. */
data class AirportItemStyle(
    val itemHeight: Dp,
    val textColor: Color,
    val highlightColor: Color,
) {
    companion object {
        @Composable
        fun current(): AirportItemStyle = AirportItemStyle(
            itemHeight = 56.dp,
            textColor = MaterialTheme.colorScheme.onSurface,
            highlightColor = MaterialTheme.colorScheme.primary,
        )
    }
}

/** Look of a recent airport's row: the code (bold) at the start, the name at the end. */
data class RecentAirportListItemStyle(
    val height: Dp,
    val codeColor: Color,
    val codeTextStyle: TextStyle,
    val labelColor: Color,
    val labelTextStyle: TextStyle,
) {
    companion object {
        @Composable
        fun current(): RecentAirportListItemStyle = RecentAirportListItemStyle(
            height = 56.dp,
            codeColor = MaterialTheme.colorScheme.onSurface,
            codeTextStyle = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
            labelColor = MaterialTheme.colorScheme.onSurfaceVariant,
            labelTextStyle = MaterialTheme.typography.bodyMedium,
        )
    }
}
