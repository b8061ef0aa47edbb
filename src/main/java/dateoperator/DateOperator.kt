/*
 * Draws a DateOperatorUiModel as one full-width row, with the date text first and the flight
 * number second, both in the bodyMedium style.
 */
package dateoperator

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** One row: the date at the start, the flight number at the end. */
@Composable
fun DateOperator(uiModel: DateOperatorUiModel, modifier: Modifier = Modifier) {
    // fillMaxWidth is chained after the caller's modifier, so the row spans the width it is given,
    // and SpaceBetween pushes the two texts to opposite edges.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = uiModel.date, style = MaterialTheme.typography.bodyMedium)
        Text(text = uiModel.flightNumber, style = MaterialTheme.typography.bodyMedium)
    }
}
