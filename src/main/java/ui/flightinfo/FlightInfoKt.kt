/*
 * Renders a flight summary as one column: a centred middle status line, then three rows that pair
 * departure values at the start edge with arrival values at the end edge (status message, time,
 * scheduled time). Styles and colours come from the FlightInfoTheme resolved at the top, and
 * status and time texts get their colour by passing their StatusType through statusColor. Each
 * text is shown or dropped according to its own visibility value in FlightInfoUiModel.
 */
package ui.flightinfo

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import dimens.SpacerDefault
import app.ui.compose.disabled
import app.ui.compose.testTagResId
import app.flightstatus3.StatusType
import testtags.R

/**
 * Displays flight information
 * Top: middle status
 * Below: rows with the departure and arrival status, time and scheduled time
 */
@Composable
fun FlightInfo(
	uiModel: FlightInfoUiModel,
	contentPadding: PaddingValues = PaddingValues(
		start = SpacerDefault,
		end = SpacerDefault,
		bottom = SpacerDefault
	)
) {
	// The theme is chosen by build flavor, and an unknown flavor makes get() throw before anything
	// is drawn.
	val theme = FlightInfoTheme.get()
	Column(
		modifier = Modifier
			.padding(contentPadding)
			.fillMaxWidth()
			.wrapContentHeight(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		Text(
			text = uiModel.middleStatusUiModel.message,
			modifier = Modifier
				.fillMaxWidth()
				.disabled(uiModel.isMiddleStatusVisible)
				.testTagResId(R.id.flight_info_middle_status),
			color = uiModel.middleStatusUiModel.type.statusColor(theme = theme),
			textAlign = TextAlign.Center,
			style = theme.middleStatusTextStyle
		)
		// Padding on an otherwise empty Spacer creates a 6 dp gap between the middle status and
		// the rows.
		Spacer(modifier = Modifier.padding(top = 6.dp))
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
		) {
			// Only View.GONE removes the text. Any other value, such as View.INVISIBLE, still
			// composes it, and disabled receives true only for View.VISIBLE.
			if (uiModel.departureFlight.visibility.status != View.GONE) Text(
				modifier = Modifier
					.disabled(uiModel.departureFlight.visibility.status == View.VISIBLE)
					.testTagResId(R.id.flight_info_departure_status),
				text = uiModel.departureFlight.displayStatus.message,
				color = uiModel.departureFlight.displayStatus.type.statusColor(theme = theme),
				style = theme.flightStatusTextStyle
			)
			// Weight 1f takes all leftover width. The arrival text therefore stays at the end edge
			// even when the departure text is gone.
			Spacer(modifier = Modifier.weight(1f))
			if (uiModel.arrivalFlight.visibility.status != View.GONE) Text(
				modifier = Modifier
					.disabled(uiModel.arrivalFlight.visibility.status == View.VISIBLE)
					.testTagResId(R.id.flight_info_arrival_status),
				text = uiModel.arrivalFlight.displayStatus.message,
				color = uiModel.arrivalFlight.displayStatus.type.statusColor(theme = theme),
				style = theme.flightStatusTextStyle
			)
		}
		// Times use the same status type as the row above, so an ERROR flight shows both its
		// status and its time in the error colour.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
		) {
			// displays the flight time
			if (uiModel.departureFlight.visibility.time != View.GONE) Text(
				text = uiModel.departureFlight.time,
				modifier = Modifier
					.disabled(uiModel.departureFlight.visibility.time == View.VISIBLE)
					.testTagResId(R.id.flight_info_departure_time),
				color = uiModel.departureFlight.displayStatus.type.statusColor(theme = theme),
				style = theme.timeTextStyle
			)
			Spacer(modifier = Modifier.weight(1f))
			// displays the flight time
			if (uiModel.arrivalFlight.visibility.time != View.GONE) Text(
				text = uiModel.arrivalFlight.time,
				modifier = Modifier
					.disabled(uiModel.arrivalFlight.visibility.time == View.VISIBLE)
					.testTagResId(R.id.flight_info_arrival_time),
				color = uiModel.arrivalFlight.displayStatus.type.statusColor(theme = theme),
				style = theme.timeTextStyle
			)
		}
		// Scheduled times set no colour, so they take it from scheduledTimeTextStyle or the
		// surrounding default.
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.wrapContentHeight()
		) {
			// displays the scheduled time at the bottom
			if (uiModel.departureFlight.visibility.scheduledTime != View.GONE) Text(
				text = uiModel.departureFlight.scheduledTime,
				modifier = Modifier
					.disabled(uiModel.departureFlight.visibility.scheduledTime == View.VISIBLE)
					.testTagResId(R.id.flight_info_departure_scheduled_time),
				textAlign = TextAlign.Left,
				style = theme.scheduledTimeTextStyle
			)
			Spacer(modifier = Modifier.weight(1f))
			// displays the scheduled time at the bottom
			if (uiModel.arrivalFlight.visibility.scheduledTime != View.GONE) Text(
				text = uiModel.arrivalFlight.scheduledTime,
				modifier = Modifier
					.disabled(uiModel.arrivalFlight.visibility.scheduledTime == View.VISIBLE)
					.testTagResId(R.id.flight_info_arrival_scheduled_time),
				textAlign = TextAlign.Right,
				style = theme.scheduledTimeTextStyle
			)
		}
	}
}


/**
 * Only ERROR and SUCCESS get their own colours, and every other StatusType falls back to the
 * default colour.
 */
private fun StatusType.statusColor(theme: FlightInfoTheme): Color {
	return when (this) {
		StatusType.ERROR -> theme.errorStatusColor
		StatusType.SUCCESS -> theme.successStatusColor
		else -> theme.defaultStatusColor
	}
}
