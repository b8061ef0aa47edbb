/*
 * Renders a flight card from a TaltaRoUiModel: a header, a row with departure times and flight
 * numbers, a divider, one information sentence built from travel steps, and an optional primary
 * button. Data flows one way from the model into private composables, which read styles from
 * TaltaRoTheme and text from string resources, and no state is kept here. A tap anywhere on the
 * card calls onClick, while the button passes its ButtonAction to onPrimaryButtonClick.
 */
package taltaro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import ui.compose.extensions.defaultCardShadow
import ui.compose.spacer.FillRemainingSpacer
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginMedium
import ui.compose.spacer.SpacerSmall
import ui.compose.spacer.SpacerXXSmall
import ui.compose.button.PrimaryButton
import app.ui.compose.testTagResId
import app.res.R
import app.theme2.GroupAppTheme
import app.taltaro.TaltaRoHeader
import app.journey.TravelStep
import checkin.ui.ButtonAction
import checkin.ui.ButtonText
import checkin.ui.PrimaryButtonUiModel
import testtags.FlightWidgetTestTags

/**
 * TaltaRo displays flights informations and actions
 */
@Suppress("LongMethod")
@Composable
fun TaltaRo(
    modifier: Modifier = Modifier,
    uiModel: TaltaRoUiModel,
    onClick: () -> Unit,
    onPrimaryButtonClick: (ButtonAction) -> Unit,
) {
    // The caller's modifier comes first in the chain, so its size and padding wrap the test tag,
    // shadow, click area and white background added here. The white background is set both on the
    // modifier and as the card's container color.
    Card(
        modifier = modifier
            .testTagResId(FlightWidgetTestTags.Root)
            .defaultCardShadow()
            .wrapContentHeight()
            .height(IntrinsicSize.Min)
            .clickable { onClick() }
            .background(Color.White),
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        // spacedBy puts marginMedium between the column's children and adds no gap for a child
        // that emits nothing, such as a hidden primary button.
        Column(
            modifier = Modifier.padding(vertical = marginDefault),
            verticalArrangement = Arrangement.spacedBy(marginMedium),
        ) {
            // The header gets only horizontal padding; the column's vertical padding already
            // covers its top edge.
            TaltaRoHeader(
                modifier = Modifier
                    .testTagResId(FlightWidgetTestTags.Header)
                    .padding(horizontal = marginDefault),
                headerItems = uiModel.headerItems,
            )
            // Departure time
            Row(modifier = Modifier.padding(horizontal = marginDefault)) {
                // When there is no best time, the scheduled time is shown in its place. For
                // example, best null and scheduled "10:30" make both texts read "10:30", and the
                // second one is struck through if showBestDepartureTime is true.
                departureTimeText(
                    bestDepartureTime = uiModel.bestDepartureTime ?: uiModel.scheduledDepartureTime,
                    scheduledDepartureTime = uiModel.scheduledDepartureTime,
                    scheduledDepartureDate = uiModel.scheduledDepartureDate,
                    showBestDepartureTime = uiModel.showBestDepartureTime,
                    isCancelled = uiModel.isCancelled
                )

                // Empty space between departure time and flight number
                FillRemainingSpacer()

                // Drawn after the spacer, the flight numbers sit at the row's right end.
                flightNumberText(
                    marketingFlightNumber = uiModel.marketingFlightNumber,
                    operatingFlightNumber = uiModel.operatingFlightNumber
                )
            }

            // The divider spans the whole card because it has no horizontal padding.
            Divider()

            // Information text
            informationText(informationText = uiModel.informationTexts)

            // Primary button
            primaryButton(primaryButton = uiModel.primaryButton, onClick = { onPrimaryButtonClick(uiModel.primaryButton.action) })
        }
    }
}

/**
 * The RowScope receiver only limits calls to inside a Row. A cancelled flight shows only the first
 * time.
 */
@Composable
private fun RowScope.departureTimeText(
    bestDepartureTime: String,
    scheduledDepartureTime: String,
    scheduledDepartureDate: String?,
    showBestDepartureTime: Boolean,
    isCancelled: Boolean
) {
    // The text styles come from the TaltaRoTheme composition local, so they follow whatever
    // theme the caller provides.
    val typo = TaltaRoTheme.current

    // Best or scheduled time
    Text(
        text = bestDepartureTime,
        modifier = Modifier.testTagResId(FlightWidgetTestTags.DepartureTime),
        style = typo.titleTextStyle,
    )

    // Once the flight is cancelled, the scheduled time and the date are both skipped.
    if (!isCancelled) {
        SpacerSmall()

        // Scheduled time
        Text(
            text = scheduledDepartureTime,
            modifier = Modifier.testTagResId(FlightWidgetTestTags.DepartureTimeSub),
            textDecoration = if (showBestDepartureTime) TextDecoration.LineThrough else TextDecoration.None,
            style = typo.subtitleBoldTextStyle,
        )
        // The date appears only when the best time is being shown and a date is present. If either
        // condition fails, the struck-through or plain scheduled time ends the row.
        if (showBestDepartureTime && scheduledDepartureDate != null) {
            SpacerXXSmall()
            // Best date
            Text(
                text = scheduledDepartureDate,
                modifier = Modifier.testTagResId(FlightWidgetTestTags.BestDepartureTime),
                color = GroupAppTheme.colors.primary,
                style = typo.subtitleBoldTextStyle,
            )
        }
    }
}

/**
 * Shows the marketing number, followed by the operating number in parentheses when one is given.
 */
@Composable
private fun RowScope.flightNumberText(marketingFlightNumber: String, operatingFlightNumber: String?) {
    val typo = TaltaRoTheme.current
    // A blank marketing number hides both texts, even when an operating number exists.
    if (marketingFlightNumber.isBlank().not()) {
        // Marketing flight number
        Text(
            text = marketingFlightNumber,
            modifier = Modifier.testTagResId(FlightWidgetTestTags.FlightNumber),
            style = typo.subtitleBoldTextStyle,
        )

        // For example, marketing "123" with operating "456" shows "123" and then "(456)". A null
        // operating number shows only "123".
        operatingFlightNumber?.let {
            SpacerXXSmall()
            // Operating flight number
            Text(
                text = "($it)",
                modifier = Modifier.testTagResId(FlightWidgetTestTags.OperatingFlightNumber),
                style = typo.subtitleBoldTextStyle,
            )
        }
    }
}

/**
 * Shows the joined travel-step sentence across the full card width, taking its color and style
 * from TaltaRoTheme.
 */
@Suppress("LongMethod")
@Composable
private fun informationText(informationText: List<TravelStep>) {
    val typo = TaltaRoTheme.current
    Text(
        text = convertToString(travelSteps = informationText),
        modifier = Modifier
            .testTagResId(FlightWidgetTestTags.InformationText)
            .padding(horizontal = marginDefault)
            .fillMaxWidth(),
        color = typo.informationTextColor,
        style = typo.informationTextStyle,
    )
}

@Composable
private fun primaryButton(primaryButton: PrimaryButtonUiModel, onClick: () -> Unit) {
    // A hidden button emits nothing, so the column leaves no gap for it.
    if (primaryButton.isVisible) {
        // The top padding is added on top of the column's marginMedium spacing, which places the
        // button further below the text than the other items are spaced.
        PrimaryButton(
            text = primaryButton.text.getPrimaryButtonText(),
            modifier = Modifier
                .testTagResId(FlightWidgetTestTags.PrimaryButton)
                .padding(horizontal = marginDefault)
                .padding(top = marginMedium),
            onClick = onClick,
        )
    }
}

@Composable
private fun convertToString(travelSteps: List<TravelStep>): String {
    // Steps keep their list order and are joined with single spaces. An empty list gives an empty
    // string, and the Text is still laid out with its padding.
    return travelSteps.map {
        // After joining, every "*" character is removed from the whole sentence, so no asterisk
        // from any resource string is shown. For example, "A*" and "B" become "A B".
        it.getInformationText()
    }.joinToString(separator = " ").replace("*", "")
}

/**
 * The when is an expression without an else branch, so adding a new ButtonText subtype breaks
 * compilation until it gets a branch here. BoardingPass picks its plural form from its quantity.
 */
@Composable
private fun ButtonText.getPrimaryButtonText() = when (this) {
    is ButtonText.CheckIn -> stringResource(R.string.string_checkin_button_check_into_flight)
    is ButtonText.BoardingPass -> pluralStringResource(R.plurals.taltaro_boarding_pass, quantity)
    is ButtonText.SeeDetails -> stringResource(R.string.taltaro_see_details)
}

/**
 * Each step becomes one localized string, formatted with that step's own fields as arguments. The
 * exhaustive when means a new TravelStep subtype must be mapped here before the code compiles.
 */
@Composable
private fun TravelStep.getInformationText(): String = when (this) {
    is TravelStep.CheckInAvailableIn -> stringResource(R.string.check_in_opens_in_duration, time)
    is TravelStep.CheckInAvailableInDays -> stringResource(R.string.check_in_opens_in_days, daysToCheckIn)
    is TravelStep.CheckInAvailableTomorrowAt -> stringResource(R.string.check_in_opens_at_time, checkInStart)
    is TravelStep.CheckInAvailableNow -> stringResource(R.string.general_info)
    is TravelStep.SomePassengersNotCheckedIn -> stringResource(R.string.some_passengers_not_checked_in)
    is TravelStep.IxbeRioUntilTimeInCounter -> stringResource(R.string.baggage_drop_until_time_and_location, closingTime, location)
    is TravelStep.IxbeRioUntilTime -> stringResource(R.string.baggage_drop_until_time, closingTime)
    is TravelStep.IxbeRioInCounter -> stringResource(R.string.baggage_drop_in_counter, location)
    is TravelStep.IxbeRioPlaceholder -> stringResource(R.string.baggage_drop_generic_placeholder)
    is TravelStep.BoardingStartsAtTimeAtTheGate -> stringResource(
        R.string.boarding_starts_at_time_at_the_gate,
        boardingStartHour,
        gate
    )
    is TravelStep.BoardingStartsAtTimeAtThePlatform -> stringResource(
        R.string.boarding_starts_at_time_at_the_platform,
        boardingStartHour,
        platform
    )
    is TravelStep.BoardingStartsAtTimeAtTheBusStop -> stringResource(
        R.string.boarding_starts_at_time_at_the_bus_stop,
        boardingStartHour,
        busStop
    )
    is TravelStep.BoardingStartsAtTime -> stringResource(R.string.boarding_starts_at_time, boardingStartHour)
    is TravelStep.BoardingStartsAtTheGate -> stringResource(R.string.boarding_starts_at_the_gate, gate)
    is TravelStep.BoardingStartsAtThePlatform -> stringResource(R.string.boarding_starts_at_the_platform, platform)
    is TravelStep.BoardingStartsAtTheBusStop -> stringResource(R.string.boarding_starts_at_the_bus_stop, busStop)
    is TravelStep.BoardingStartsFlightPlaceholder -> stringResource(R.string.boarding_starts_flight_placeholder)
    is TravelStep.BoardingStartsTrainPlaceholder -> stringResource(R.string.boarding_starts_train_placeholder)
    is TravelStep.BoardingStartsBusPlaceholder -> stringResource(R.string.boarding_starts_bus_placeholder)
    is TravelStep.ProceedToGateNumber -> stringResource(R.string.proceed_to_the_gate_at_gate, gate)
    is TravelStep.ProceedToGate -> stringResource(R.string.proceed_to_the_gate_at_no_gate)
    is TravelStep.ProceedToPlatformNumber -> stringResource(R.string.proceed_to_the_platform_at_platform, platform)
    is TravelStep.ProceedToPlatform -> stringResource(R.string.proceed_to_the_platform)
    is TravelStep.ProceedToBusStopNumber -> stringResource(R.string.proceed_to_the_bus_stop_at_bus_stop, busStop)
    is TravelStep.ProceedToBusStop -> stringResource(R.string.proceed_to_the_bus_stop_at_no_bus_stop)
    is TravelStep.NoPassengersCheckIn -> stringResource(R.string.no_passengers_checked_in)
    is TravelStep.ArrivingAt -> stringResource(R.string.arriving_at_time, arrivalTime)
    is TravelStep.HaveANiceStay -> stringResource(R.string.your_flight_has_been_cancelled_have_a_nice_stay_description)
    is TravelStep.PickUpBaggage -> stringResource(R.string.pick_up_your_baggage_on_belt)
    is TravelStep.Irregularity -> stringResource(R.string.irregularity_text)
}
