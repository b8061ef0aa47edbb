/*
 * Shows the departure date of one flight leg and its flight number on one full-width row. The row
 * sits in a column padded by `padding`. By default that padding is the default margin on top and
 * on both sides, and zero at the bottom.
 */
package dorvilin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.flightdetail.card.FlightNumber
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import typography.TextStyles
import ui.compose.spacer.fillRemainingSpacer
import ui.compose.spacer.getMarginDefault

@Composable
fun ComponentDateOperator(
    dorviLin: FlightDetailsLegDorviLinModel,
    padding: PaddingValues = PaddingValues(
        top = getMarginDefault(),
        bottom = 0.dp,
        start = getMarginDefault(),
        end = getMarginDefault()
    )
) {
    // Read once per composition so the date text uses the current theme's text style.
    val textStyles = TextStyles.current()
    Column(
        Modifier
            .padding(padding),
        horizontalAlignment = Alignment.Start
    ) {
        // Full width lets the spacer between the two texts take whatever width is left over.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start
        ) {
            Text(dorviLin.flightInfoUiModel.departureFlight.date, style = textStyles.textStyle)
            fillRemainingSpacer()
            // Gets the whole leg model, not just the departure flight.
            FlightNumber(dorviLin)
        }
    }
}
