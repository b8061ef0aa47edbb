/*
 * Draws a two-row route header. The first row shows the airport codes with the transport icon
 * between them, and the second shows the city names with an optional duration between them.
 * Cancellation flags from AirportInfoUiModel mark each end separately: the code by adding
 * strikeThrough in its Box, and the city name by a line-through decoration. Text styles come from
 * AppTheme, except city names, which use the flavor-specific AirportInfoTheme.
 */
package airportinfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import resources.R
import theme.AppTheme
import ui.compose.extensions.StrikeTrough as strikeThrough
import ui.compose.spacer.marginDefault
import app.ui.compose.testTagResId

/**
 * The default padding is marginDefault at start and end, the airport_info_padding_top dimension at
 * top, and nothing at bottom; passing contentPadding replaces all four sides.
 */
@Composable
internal fun AirportInfo(
    uiModel: AirportInfoUiModel,
    contentPadding: PaddingValues = PaddingValues(
        start = marginDefault,
        top = dimensionResource(R.dimen.airport_info_padding_top),
        end = marginDefault,
        bottom = 0.dp
    )
) {
    // Throws UnsupportedFlavorException during composition if the app flavor is not one that
    // AirportInfoTheme knows.
    val theme = AirportInfoTheme.get()
    // Builds one spoken summary from the departure city name and then the arrival city name, and
    // sets it on the whole Column below.
    val description = stringResource(
        R.string.trip_overview_select_itinerary_bound_summary_cd,
        uiModel.departureAirport.cityName,
        uiModel.arrivalAirport.cityName
    )

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(contentPadding)
            .semantics(mergeDescendants = false) {
                contentDescription = description
            }
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both boxes weigh 0.45 and the icon has no weight, so each box gets half of the width
            // left after the icon (0.45 / 0.9). wrapContentWidth pins the content to the slot's
            // start, and IntrinsicSize.Min shrinks the Box to its content's width rather than the
            // whole half.
            Box(
                modifier = Modifier
                    .weight(0.45f)
                    .wrapContentWidth(Alignment.Start)
                    .width(IntrinsicSize.Min)
            ) {
                Text(
                    text = uiModel.departureAirport.iataCode,
                    modifier = Modifier.testTagResId(R.id.departure_airport_code),
                    style = AppTheme.typography.headlineMedium
                )

                // Called only for a cancelled departure; as a second Box child it is stacked over
                // the code text.
                if (uiModel.departureFlightCancelled) {
                    strikeThrough()
                }
            }

            // contentDescription is null because the route is already described on the Column.
            Icon(
                painter = painterResource(uiModel.flightIcon),
                contentDescription = null,
                modifier = Modifier.testTagResId(R.id.flight_icon),
                tint = AppTheme.colors.icon
            )

            // Mirrors the departure box, but pinned to the slot's end so the arrival code sits at
            // the right edge.
            Box(
                modifier = Modifier
                    .weight(0.45f)
                    .wrapContentWidth(Alignment.End)
                    .width(IntrinsicSize.Min)
            ) {
                Text(
                    text = uiModel.arrivalAirport.iataCode,
                    modifier = Modifier.testTagResId(R.id.arrival_airport_code),
                    style = AppTheme.typography.headlineMedium
                )

                if (uiModel.arrivalFlightCancelled) {
                    strikeThrough()
                }
            }
        }

        // City names may wrap to two lines and then end in an ellipsis. Without a
        // verticalAlignment the Row places children at the top, which is why the duration sets its
        // own bottom alignment.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = uiModel.departureAirport.cityName,
                modifier = Modifier
                    .wrapContentWidth(Alignment.Start)
                    .weight(0.45f)
                    .testTagResId(R.id.departure_city_name),
                textDecoration = if (uiModel.departureFlightCancelled) TextDecoration.LineThrough else TextDecoration.None,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = theme.cityNameTextStyle
            )

            // Only a null duration drops this Text. Any other string is laid out with a default
            // minimum of 60dp by 20dp, which includes the 10dp side padding because padding comes
            // after defaultMinSize.
            uiModel.duration?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .defaultMinSize(minWidth = 60.dp, minHeight = 20.dp)
                        .padding(horizontal = 10.dp)
                        .align(Alignment.Bottom)
                        .testTagResId(R.id.duration),
                    maxLines = 1,
                    style = AppTheme.typography.bodySmall
                )
            }

            // textAlign End right-aligns each wrapped line, so a two-line arrival city stays flush
            // with the arrival code above it.
            Text(
                text = uiModel.arrivalAirport.cityName,
                modifier = Modifier
                    .weight(0.45f)
                    .wrapContentWidth(Alignment.End)
                    .testTagResId(R.id.arrival_city_name),
                textDecoration = if (uiModel.arrivalFlightCancelled) TextDecoration.LineThrough else TextDecoration.None,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = theme.cityNameTextStyle
            )
        }
    }
}
