/*
 * Renders the class-and-stops card of a flight entry in Compose. The left side stacks an optional
 * one-day status badge above the booking-class badge. The right side shows either the stop count
 * with its stop labels, or the airline icon with the displayed flight number and, when one exists,
 * the operating flight number in parentheses. ClassAndStops works out once whether an operating
 * flight number exists and passes that flag to both the layout and getContentDescription. As a
 * result, the spoken description and the visible content follow the same order of cases: stops
 * first, then operating flight, then plain flight.
 */
package allFlights.classAndStopsInfo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.badge.ClassBadge
import app.badge.StatusForADayBadge
import app.common.isNotNull
import app.res.AppDimenResources
import app.res.PluralIds
import app.res.ResourceIds
import testtags.AllFlightsTags
import app.theme2.GroupAppTheme
import app.ui.compose.pluralResource
import app.ui.compose.testTagResId

@Composable
fun ClassAndStops(uiModel: ClassAndStopsUiModel) {
    // Computed once and shared by the layout and getContentDescription, so both branch on the same
    // condition.
    val hasOperatingFlight = uiModel.operatingFlightNumber.isNotNull()
    // The whole column carries this one description, built from the same fields it displays.
    val contentDescription = getContentDescription(uiModel, hasOperatingFlight)

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(AppDimenResources.contentPadding))
            .padding(
                top = dimensionResource(AppDimenResources.contentPadding),
                bottom = dimensionResource(AppDimenResources.contentBottomPadding)
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics { this.contentDescription = contentDescription },
        verticalArrangement = Arrangement.Center
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = if (uiModel.stops <= 0 && !hasOperatingFlight) {
                Alignment.CenterVertically
            } else {
                Alignment.Top
            }
        ) {
            ShowClassAndStatusForADay(uiModel)
            // The weighted spacer takes the free width and pushes the right column to the end
            // edge.
            Spacer(Modifier.weight(1f))
            Column(
                horizontalAlignment = Alignment.End
            ) {
                // Zero or negative stops count as a direct flight and fall to the flight-number
                // branch.
                if (uiModel.stops > 0) {
                    val modifier = Modifier.testTagResId(AllFlightsTags.stopsLabel)
                    // For example, stops = 2 selects the plural form for 2 and formats it with 2
                    // as the argument.
                    Text(
                        pluralResource(PluralIds.stops, uiModel.stops, arrayOf(uiModel.stops)),
                        modifier = modifier, //for test
                        style = GroupAppTheme.typography.bodyLarge
                    )
                    Text(
                        uiModel.stopLabels,
                        style = GroupAppTheme.typography.bodyMedium
                    )
                } else {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A null description keeps the icon decorative, and Color.Unspecified
                        // draws the drawable in its own colours instead of tinting it.
                        Icon(
                            painterResource(uiModel.airlineIcon),
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                        Text(
                            text = uiModel.displayedFlightNumber,
                            style = GroupAppTheme.typography.bodyLarge
                        )
                    }

                    // Shown only on direct flights; when there are stops, the operating number is
                    // not displayed.
                    if (hasOperatingFlight) {
                        Text(
                            text = "(${uiModel.operatingFlightNumber})",
                            style = GroupAppTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ShowClassAndStatusForADay(uiModel: ClassAndStopsUiModel) {
    Column {
        if (uiModel.statusForADay != null) {
            StatusForADayBadge(
                uiModel.statusForADay,
                modifier = Modifier
                    .testTagResId(AllFlightsTags.badge)
                    .padding(bottom = 4.dp),
            )
        }
        // The class badge is always shown and shares the badge test tag with the status badge, so
        // a lookup by that tag can match two nodes.
        ClassBadge(uiModel.bookingClass, modifier = Modifier.testTagResId(AllFlightsTags.badge))
    }
}

@Composable
private fun getContentDescription(uiModel: ClassAndStopsUiModel, hasOperatingFlight: Boolean): String = when {
    // The cases are checked in the same order as the layout, so a flight with stops is described
    // by class and stop count even if it also has an operating number.
    uiModel.stops > 0 ->
        pluralStringResource(
            PluralIds.stopsContentDescription,
            uiModel.stops,
            uiModel.bookingClass.label,
            uiModel.stops
        )

    // The !! relies on hasOperatingFlight having been computed from operatingFlightNumber being
    // non-null, as ClassAndStops does.
    hasOperatingFlight ->
        stringResource(
            ResourceIds.operatedFlightContentDescription,
            uiModel.bookingClass.label,
            uiModel.displayedFlightNumber,
            uiModel.operatingFlightNumber!!
        )

    else ->
        stringResource(
            ResourceIds.flightContentDescription,
            uiModel.bookingClass.label,
            uiModel.displayedFlightNumber
        )
}
