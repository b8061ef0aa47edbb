/*
 * Renders a flight's identity as two stacked lines. The top line is an airline logo beside the
 * airline code joined to the flight number, and the bottom line is built from the operating
 * airline text and operating flight number. The logo resource and the bottom-line text are both
 * resolved through the current Compose context. Text styles come from FlightNumberTheme.
 */
package app.flightdetail.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.flightinfo.mapper.FlightDetailsLegDorviLinModel
import app.ui.compose.size.AirlineLogoHeight
import app.ui.compose.spacing.MarginXXSmall
import app.ui.extension.getAirlineLogoResId
import app.ui.extension.getOperatedByText
import flightnumber2.FlightNumberTheme

@Composable
fun FlightNumber(dorviLin: FlightDetailsLegDorviLinModel) {

    val theme = FlightNumberTheme.theme()
    val context = LocalContext.current
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The logo is chosen by airlineIataCodeForLogo, a separate field from the
            // airlineIataCode printed next to it.
            val resId = context.getAirlineLogoResId(dorviLin.airlineIataCodeForLogo)

            // With a null description, accessibility services skip the logo, and the text beside
            // it carries the flight identity.
            Image(
                painter = painterResource(id = resId),
                contentDescription = null,
                modifier = Modifier.height(AirlineLogoHeight)
            )
            Text(
                text = "${dorviLin.airlineIataCode}${dorviLin.flightNumber}",
                style = theme.flightIndicatorTextStyle,
                modifier = Modifier.padding(start = MarginXXSmall)
            )
        }
        Text(
            text = context.getOperatedByText(dorviLin.operatingAirlineText, dorviLin.operatingFlightNumber),
            style = theme.operatedByTextStyle,
            modifier = Modifier.padding(top = 2.dp)
        )
    }
}
