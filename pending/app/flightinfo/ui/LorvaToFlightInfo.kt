/*
 * Draws a fixed-height row summarising one flight, with departure details on the left, a middle
 * area showing either a duration or a status, and arrival details on the right, all read from a
 * FlightInfoUiModel. The two side boxes share one fixed width, and the middle box takes whatever
 * width remains. The theme supplies every text style and status colour. statusColor turns a
 * StatusType into one of three theme colours and is called for each side's status and time texts
 * and for the middle status.
 */
package app.flightinfo.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import extensions.spToDp
import extensions.strikeThrough
import ui.flightinfo.FlightInfoUiModel
import app.flightstatus3.StatusType
import app.ui.compose.disabled
import app.ui.compose.testTagResId
import app.res.ColorRes
import app.res.ResourceIds
import spacer.getMarginSmall

/**
 * The modifier is applied only to the outer Row. uiModel and theme have no defaults, so callers
 * must always pass both.
 */
@Composable
fun LorvaToFlightInfo(
    modifier: Modifier = Modifier,
    uiModel: FlightInfoUiModel,
    theme: LorvaToComposableTheme,
) {

    // The height is fixed at 84dp. Each side box anchors one column to its top and another to its
    // bottom inside this height, so if their combined content grows taller than 84dp the columns
    // overlap instead of pushing the row taller.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(84.dp),
    ) {
        // Using one width for both sides keeps the weighted middle box centred in the row.
        val sideWidth = 120.dp

        // Departure side: Iata code at the top, status, time and date at the bottom
        Box(
            modifier = Modifier
                .width(sideWidth)
                .fillMaxHeight()
                .padding(
                    end = getMarginSmall()
                ),
        ) {
            Column(
                modifier = Modifier.align(Alignment.TopStart),
            ) {
                // Departure Iata (strike through if cancelled)
                Box(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.Start)
                        .width(IntrinsicSize.Min)
                        .padding(bottom = getMarginSmall()),
                ) {
                    // The enclosing Box is sized to the text's minimum intrinsic width, so
                    // anything else placed in it spans only the code, not the whole side.
                    Text(
                        text = uiModel.departureIataCode,
                        modifier = Modifier.testTagResId(ColorRes.departureIataCode),
                        textAlign = TextAlign.Start,
                        style = theme.iataCodeTextStyle,
                    )
                    // strikeThrough is composed after the Text in the same Box, so it is stacked
                    // on top of the code. It appears only when the departure flight is cancelled.
                    if (uiModel.departureFlight.isCancelled) {
                        strikeThrough()
                    }
                }
            }

            // Departure Status, Time and Date
            Column(
                modifier = Modifier.align(Alignment.BottomStart),
                horizontalAlignment = Alignment.Start,
            ) {
                // The status text is marked disabled when visibility.status is 0, and any other
                // value leaves it enabled. Its colour comes from the status type.
                Text(
                    text = uiModel.departureFlight.status.text,
                    modifier = Modifier
                        .disabled(uiModel.departureFlight.visibility.status == 0)
                        .testTagResId(ColorRes.departureStatus),
                    color = statusColor(uiModel.departureFlight.status.type, theme),
                    style = theme.flightStatusTextStyle
                )
                // The time uses the same status-type colour as the status text above it, so both
                // change together, for example both turning to the error colour.
                Text(
                    text = uiModel.departureFlight.time,
                    modifier = Modifier
                        .disabled(uiModel.departureFlight.visibility.time == 0)
                        .testTagResId(ColorRes.departureTime),
                    color = statusColor(uiModel.departureFlight.status.type, theme),
                    style = theme.timeTextStyle
                )
                // No explicit colour is passed here, so the date takes whatever colour
                // theme.scheduledTimeTextStyle carries.
                Text(
                    text = uiModel.departureFlight.date,
                    modifier = Modifier
                        .disabled(uiModel.departureFlight.visibility.date == 0)
                        .testTagResId(ColorRes.departureDate),
                    textAlign = TextAlign.Left,
                    style = theme.scheduledTimeTextStyle,
                )
            }
        }

        // Middle part between departure and arrival
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(1f),
        ) {
            // The duration label and value are composed only when isMiddleStatusVisible is false.
            // The middle status column below is composed in either case.
            if (!uiModel.isMiddleStatusVisible) {
                Column(
                    modifier = Modifier.align(Alignment.TopCenter),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(ResourceIds.durationTitle),
                        modifier = Modifier.testTagResId(ColorRes.middleLabel),
                        textAlign = TextAlign.Center,
                        style = theme.travelExtrasTextStyle,
                    )

                    // maxLines = 1 keeps a long duration from wrapping and growing the column.
                    Text(
                        text = uiModel.duration,
                        modifier = Modifier.testTagResId(ColorRes.middleDuration),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = theme.scheduledTimeTextStyle,
                    )
                }
            }

            // Middle Status, lifted by one line of the scheduled time text
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
            ) {
                // The bottom padding is one line height of scheduledTimeTextStyle, converted from
                // sp to dp. That is the style the side dates use, so the middle status sits one
                // date-line above the bottom edge rather than on it.
                Text(
                    text = uiModel.middleStatusUiModel.text,
                    modifier = Modifier
                        .testTagResId(ColorRes.middleStatus)
                        .padding(bottom = theme.scheduledTimeTextStyle.lineHeight.spToDp()),
                    color = statusColor(uiModel.middleStatusUiModel.type, theme),
                    textAlign = TextAlign.Center,
                    style = theme.middleStatusTextStyle
                )
            }
        }

        // Arrival side: Iata code at the top, status, time and date at the bottom
        Box(
            modifier = Modifier
                .width(sideWidth)
                .fillMaxHeight()
                .padding(
                    start = getMarginSmall()
                ),
        ) {
            // This mirrors the departure side, except that the code is anchored at TopEnd so it
            // lines up with the right edge of the row.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.TopEnd),
            ) {
                // Arrival Iata (strike through if cancelled)
                Box(
                    modifier = Modifier
                        .wrapContentWidth(Alignment.End)
                        .width(IntrinsicSize.Min)
                        .padding(bottom = getMarginSmall()),
                ) {
                    // Again the surrounding Box takes the text's intrinsic width, so strikeThrough
                    // covers only the arrival code.
                    Text(
                        text = uiModel.arrivalIataCode,
                        modifier = Modifier.testTagResId(ColorRes.arrivalIataCode),
                        textAlign = TextAlign.End,
                        style = theme.iataCodeTextStyle,
                    )
                    // The arrival code is struck through only when arrivalFlight.isCancelled is
                    // true, independently of the departure side.
                    if (uiModel.arrivalFlight.isCancelled) {
                        strikeThrough()
                    }
                }
            }

            // Arrival Status, Time and Date
            Column(
                modifier = Modifier.align(Alignment.BottomEnd),
                horizontalAlignment = Alignment.End,
            ) {
                // The visibility checks mirror the departure side: a value of 0 disables the text.
                Text(
                    text = uiModel.arrivalFlight.status.text,
                    modifier = Modifier
                        .disabled(uiModel.arrivalFlight.visibility.status == 0)
                        .testTagResId(ColorRes.arrivalStatus),
                    color = statusColor(uiModel.arrivalFlight.status.type, theme),
                    style = theme.flightStatusTextStyle
                )

                Text(
                    text = uiModel.arrivalFlight.time,
                    modifier = Modifier
                        .disabled(uiModel.arrivalFlight.visibility.time == 0)
                        .testTagResId(ColorRes.arrivalTime),
                    color = statusColor(uiModel.arrivalFlight.status.type, theme),
                    style = theme.timeTextStyle
                )

                // TextAlign.Right aligns to the physical right edge whatever the layout direction,
                // just as the departure date uses Left.
                Text(
                    text = uiModel.arrivalFlight.date,
                    modifier = Modifier
                        .disabled(uiModel.arrivalFlight.visibility.date == 0)
                        .testTagResId(ColorRes.arrivalDate),
                    textAlign = TextAlign.Right,
                    style = theme.scheduledTimeTextStyle,
                )
            }
        }
    }
}

/**
 * Only ERROR and SUCCESS get their own colours. Every other StatusType falls through to the
 * default colour, so a WARNING-like value would render in defaultStatusColor.
 */
private fun statusColor(
    statusType: StatusType,
    theme: LorvaToComposableTheme
): Color {
    return when (statusType) {
        StatusType.ERROR -> {
            theme.errorStatusColor
        }

        StatusType.SUCCESS -> {
            theme.successStatusColor
        }

        else -> {
            // This branch also catches any StatusType value added later, so such values show in
            // the default colour without changes here.
            theme.defaultStatusColor
        }
    }
}
