/*
 * Renders one table row from a TableItemUiModel. The title and an optional subtitle sit on the
 * left, followed by the value and a waiting-time indicator, with an optional disclaimer below the
 * whole row. Text styles come from TableItemStyles.current.
 */
package app.ui.tableitem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.spacer.spacerDefault
import app.ui.spacer.spacerSmall
import app.ui.waitingtime.WaitingTimeIndicator

@Suppress("LongMethod", "MagicNumber")
@Composable
fun TableItem(uiModel: TableItemUiModel, modifier: Modifier = Modifier) {
    val styles = TableItemStyles.current
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives this column whatever width the value and indicator leave, so long
            // titles wrap instead of pushing them out.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = uiModel.title, style = styles.title)
                uiModel.subtitle?.let {
                    Text(text = it, style = styles.subtitle)
                }
            }
            spacerDefault()
            Text(text = uiModel.value, style = styles.value)
            spacerDefault()
            WaitingTimeIndicator(uiModel.waitingTimeIndicator)
        }
        // The small spacer is emitted only with a disclaimer, so rows without one add no trailing
        // gap.
        uiModel.disclaimer?.let {
            spacerSmall()
            Text(text = it, style = styles.disclaimer)
        }
    }
}
