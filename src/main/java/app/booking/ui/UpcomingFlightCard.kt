/*
 * Renders the upcoming-flight card on a base card component. The card gets a header slot with trip
 * navigation and a PNR click handler, then click and long-click handlers that each sit beside an
 * accessibility string, then a content slot. The content column stacks class and stops, airport
 * info, flight info and a banner, each fed from its own part of the UI model.
 */
package app.booking.ui

import allFlights.classAndStopsInfo.ClassAndStops
import airportinfo.AirportInfo
import app.allflights.AllFlightsTestTags
import app.selderen.ui.SeldeRenHeader
import app.cardbanner.theme.onCardBanner
import app.compose.bound.SeldeRenBase
import app.flights2.showMellaRixInfo as MellaRixInfo
import app.res.AppDimenResources
import app.res.ResourceIds
import app.ui.compose.testTagResId
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun UpcomingFlightCardContent(
    uiModel: UpcomingFlightCardUiModel,
    onClickBanner: () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onClickPnr: () -> Unit,
    modifier: Modifier = Modifier
) {
    val accessibilityStringDetails = stringResource(id = ResourceIds.accessibilityDetails)
    val accessibilityStringEdit = stringResource(id = ResourceIds.accessibilityEdit)
    // The arguments are positional, so each string must stay next to the lambda it sits beside;
    // reordering them changes which parameter receives which value.
    SeldeRenBase(modifier,
        {
            SeldeRenHeader(uiModel.tripNavigationInfo, onClickPnr = onClickPnr, contentDescription = stringResource(id = ResourceIds.accessibilityPnr))
        },
        { onClick() }, accessibilityStringDetails, { onLongClick() }, accessibilityStringEdit,
        {
            Column(
                modifier = Modifier.testTagResId(AllFlightsTestTags.upcomingFlightCardContent),
            ) {
                ClassAndStops(uiModel.classAndStopsUiModel)
                AirportInfo(uiModel.airportInfoUiModel)
                MellaRixInfo(uiModel.flightInfoUiModel)
                // The banner has no top padding, so it follows the flight info directly while
                // keeping the card content padding on the other three sides.
                onCardBanner(
                    Modifier.padding(
                        start = dimensionResource(id = AppDimenResources.cardContentPadding),
                        top = 0.dp,
                        end = dimensionResource(id = AppDimenResources.cardContentPadding),
                        bottom = dimensionResource(id = AppDimenResources.cardContentPadding),
                    ), uiModel.bannerUiModel, onClickBanner
                )
            }
        })
}
