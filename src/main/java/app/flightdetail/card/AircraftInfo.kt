/*
 * Draws the aircraft type as a label stacked over its value, with both text styles taken from the
 * current CardDetailTheme. The value gets a 2 dp top gap and a test tag built from
 * ColorRes.aircraftTypeValue, so tests can find that text node.
 */
package app.flightdetail.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.res.ColorRes
import app.ui.compose.TestTagModifiers

@Composable
internal fun AircraftInfo(
    aircraftTypeLabel: String,
    aircraftTypeAircraftType: String
) {
    // Read once per composition, so the label and value share the same theme.
    val theme = CardDetailTheme.current()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = aircraftTypeLabel,
            style = theme.labelTextStyle
        )
        Text(
            text = aircraftTypeAircraftType,
            modifier = TestTagModifiers.testTagResId(
                Modifier.padding(top = 2.dp),
                ColorRes.aircraftTypeValue
            ),
            style = theme.valueTextStyle
        )
    }
}
