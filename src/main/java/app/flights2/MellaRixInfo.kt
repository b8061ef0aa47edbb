/*
 * Draws a flight summary as a centered column: an optional middle status line, then a row of
 * departure and arrival status labels, then a row of their times. In each row a weighted spacer
 * pushes departure to the start edge and arrival to the end edge. Each label is dropped when its
 * visibility field is GONE. The whole column also gets one content description, assembled from the
 * same model with string resources.
 */
package app.flights2

import android.view.View.GONE
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import app.allflights.AllFlightsIds
import app.res.AppDimenResources
import app.res.AppStringResources
import app.res.ResourceIds
import app.flightstatus3.StatusType
import app.theme2.AppTheme
import app.ui.compose.disabled
import app.ui.compose.testTagResId
import flight.visibility.FlightEventVisibilityUiModel
import ui.compose.spacer.SpacerXSmall
import ui.flightinfo.FlightInfoUiModel

@Composable
fun showMellaRixInfo(uiModel: FlightInfoUiModel) {

    // Computed during composition because it reads string resources; the column's semantics block
    // below applies it.
    val contentDescription = getContentDescription(uiModel)

    Column(
        modifier = Modifier
            .padding(horizontal = dimensionResource(AppDimenResources.spacerXXSmall))
            .padding(bottom = dimensionResource(AppDimenResources.spacerXXSmall))
            .fillMaxWidth()
            .wrapContentHeight()
            .semantics {
                this.contentDescription = contentDescription
            },
        verticalArrangement = Arrangement.Center
    ) {

        // The middle line is omitted only when it is not hidden but both flight events are hidden.
        if (!uiModel.isStatusWithoutFlightEvents()) {
            // When the middle status is not visible, middleStatusHeight keeps a fixed
            // spacerXXSmall height instead of wrapping the text.
            Text(
                text = uiModel.middleStatusUiModel.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .middleStatusHeight(uiModel)
                    .disabled(uiModel.isMiddleStatusVisible)
                    .testTagResId(AllFlightsIds.middleStatus),
                style = AppTheme.typography.bodySmall,
                color = getStatusColor(uiModel.middleStatusUiModel.statusType),
                textAlign = TextAlign.Center
            )
        }

        // The extra spacer is added only when the middle status is visible.
        if (uiModel.isMiddleStatusVisible) {
            SpacerXSmall()
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            // Only GONE removes the label; any other visibility value still composes it.
            if (uiModel.departureFlight.eventVisibility.status != GONE) {
                Text(
                    text = uiModel.departureFlight.statusLabelAndColor.value,
                    modifier = Modifier.testTagResId(AllFlightsIds.departureStatus),
                    style = AppTheme.typography.labelLarge,
                    color = getStatusColor(uiModel.departureFlight.statusLabelAndColor.statusType)
                )
            }
            // Takes all leftover width, so arrival stays at the end edge even when the departure
            // label is absent.
            Spacer(modifier = Modifier.weight(1f))
            if (uiModel.arrivalFlight.eventVisibility.status != GONE) {
                Text(
                    text = uiModel.arrivalFlight.statusLabelAndColor.value,
                    modifier = Modifier.testTagResId(AllFlightsIds.arrivalStatus),
                    style = AppTheme.typography.labelLarge,
                    color = getStatusColor(uiModel.arrivalFlight.statusLabelAndColor.statusType)
                )
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {

            // Time visibility is checked separately from status visibility, so a time can appear
            // without its status label; it still uses the status color.
            if (uiModel.departureFlight.eventVisibility.time != GONE) {
                Text(
                    text = uiModel.departureFlight.timeLabel,
                    modifier = Modifier.testTagResId(ResourceIds.departureTime),
                    style = AppTheme.typography.bodySmall,
                    color = getStatusColor(uiModel.departureFlight.statusLabelAndColor.statusType)
                )
            }

            Spacer(modifier = Modifier.weight(1f))

            if (uiModel.arrivalFlight.eventVisibility.time != GONE) {
                Text(
                    text = uiModel.arrivalFlight.timeLabel,
                    modifier = Modifier.testTagResId(ResourceIds.arrivalTime),
                    style = AppTheme.typography.bodySmall,
                    color = getStatusColor(uiModel.arrivalFlight.statusLabelAndColor.statusType)
                )
            }
        }
    }
}

@Composable
private fun getStatusColor(status: StatusType): Color {
    // ERROR and SUCCESS get their own theme colors; every other status falls back to neutral.
    return when (status) {
        StatusType.ERROR -> AppTheme.colors.error
        StatusType.SUCCESS -> AppTheme.colors.success
        else -> AppTheme.colors.neutral
    }
}

@Composable
private fun getContentDescription(uiModel: FlightInfoUiModel): String {
    // The middle part is included only when the middle status is visible; otherwise it is empty.
    val statusContentDescription = when {
        uiModel.isMiddleStatusVisible -> stringResource(
            AppStringResources.accessibility_part1,
            uiModel.middleStatusUiModel.value
        )

        else -> ""
    }

    // Dropped only when both status and time are GONE; if just one is GONE, the text still
    // includes both the label and the time.
    val departureFlightContentDescription =
        if (!uiModel.departureFlight.eventVisibility.isHidden()) stringResource(
            AppStringResources.accessibility_part3,
            uiModel.departureFlight.statusLabelAndColor.value,
            uiModel.departureFlight.timeLabel,
        ) else ""

    val arrivalFlightContentDescription =
        if (!uiModel.arrivalFlight.eventVisibility.isHidden()) stringResource(
            AppStringResources.accessibility_part5,
            uiModel.arrivalFlight.statusLabelAndColor.value,
            uiModel.arrivalFlight.timeLabel,
        ) else ""

    // The parts are joined with single spaces even when empty, so a hidden middle status yields a
    // leading space before the departure part.
    return "$statusContentDescription $departureFlightContentDescription $arrivalFlightContentDescription"
}

// Both the status and the time of the event are gone.
private fun FlightEventVisibilityUiModel.isHidden(): Boolean {
    return status == GONE && time == GONE
}

/**
 * Used at the top of the column to skip composing the middle status text.
 */
private fun FlightInfoUiModel.isStatusWithoutFlightEvents(): Boolean {
    return !middleStatusUiModel.isHidden() &&
            departureFlight.eventVisibility.isHidden() &&
            arrivalFlight.eventVisibility.isHidden()
}

/**
 * composed is needed so dimensionResource can be read while building the modifier.
 */
private fun Modifier.middleStatusHeight(uiModel: FlightInfoUiModel): Modifier = composed {
    if (uiModel.isMiddleStatusVisible) wrapContentHeight()
    else height(dimensionResource(AppDimenResources.spacerXXSmall))
}
