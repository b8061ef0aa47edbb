/*
 * Shows one baggage row as a label over its value, styled from CardDetailTheme, with the value
 * moved down 2 dp; unlike AircraftInfo, it sets no test tag.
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

@Composable
internal fun BagInfo(label: String, value: String) {
    val theme = CardDetailTheme.current()
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = label,
            style = theme.labelTextStyle
        )
        // This is the same 2 dp gap as the aircraft value, so the rows line up visually across
        // sections.
        Text(
            text = value,
            modifier = Modifier.padding(top = 2.dp),
            style = theme.valueTextStyle
        )
    }
}
