/*
 * Displays the upcoming-trips annotated text in a full-width, vertically centred row, using
 * FallbackCopyTextType.
 */
package app.trips

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ui.compose.text.AnnotatedCopyText
import ui.compose.text.FallbackCopyTextType

@Composable
fun TripsInfo(modifier: Modifier = Modifier, uiModel: TripsInfoUiModel) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The segments arrive prebuilt from TripsInfoUiMapper, so the bolding is decided there.
        AnnotatedCopyText(
            annotatedText = uiModel.upcomingTrips,
            type = FallbackCopyTextType
        )
    }
}
