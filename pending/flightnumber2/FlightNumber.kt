/*
 * Draws one flight's designator with the airline logo on a row and an operated-by line beneath it,
 * taking every string from a FlightNumberUiModel. Both text styles come from
 * FlightNumberTheme.get(), resolved on each composition. LocalContext is read once and passed to
 * the logo and operated-by helpers.
 */
package flightnumber2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.extension.getAirlineLogoResId
import app.ui.extension.getOperatedByText
import ui.compose.size.getAirlineLogoSize
import ui.compose.spacer.getMarginXXSmall

@Composable
fun FlightNumber(
    dorviLin: FlightNumberUiModel,
) {
    val theme = FlightNumberTheme.get()
    val context = LocalContext.current
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The logo gets no content description because the designator text beside it already
            // names the airline.
            Image(
                painter = painterResource(id = getAirlineLogoResId(context, dorviLin.airlineIataCodeForLogo)),
                contentDescription = null,
                modifier = Modifier.size(getAirlineLogoSize())
            )
            // The designator is a plain concatenation with no separator, so "LH" and "400" render
            // as "LH400".
            Text(
                text = dorviLin.airlineIataCode + dorviLin.flightNumber,
                modifier = Modifier.padding(start = getMarginXXSmall()),
                style = theme.flightIndicatorTextStyle
            )
        }

        // operatingFlightNumber may be null here; the mapper sets it to null when the flight has
        // no operating number.
        Text(
            text = getOperatedByText(context, dorviLin.operatingAirlineText, dorviLin.operatingFlightNumber),
            modifier = Modifier.padding(top = 2.dp),
            style = theme.operatedByTextStyle
        )
    }
}
