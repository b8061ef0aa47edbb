/*
 * Renders a screen entirely from the given State and turns every user action into an Event passed
 * to onPushEvent; it keeps no state of its own. An error state takes precedence over loading, and
 * only when neither is set is the passenger form shown. The form lists passengers in a dropdown
 * and offers a submit button. A chosen passenger shows only once the caller feeds back a State
 * with selectedPassenger set.
 */
package dorvivo.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.information.ErrorHolder
import app.information.HolderType
import app.lottie.FullScreenLoadingAnimation
import app.res.AppDimenResources
import app.res.ResourceIds
import app.trip3.Passenger
import dropdown.DropDownList
import taltevel.Event
import taltevel.State
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import ui.compose.button.PrimaryButton
import ui.compose.spacer.SpacerLarge
import ui.compose.spacer.SpacerSmall
import ui.compose.text.CopyText
import ui.compose.text.CopyTextType
import ui.compose.text.MediumCopyTextType

@Composable
fun DorviVoComposable(state: State, onPushEvent: (Event) -> Unit) {
    // Branch order matters: a State with both error and loading true shows the error holder, not
    // the loading animation.
    when {
            state.error -> {
                // The primary button pushes Event.Submit and the secondary button pushes
                // Event.Init, through the two helpers below.
                ErrorHolder(
                    titleRes = ResourceIds.dorviVoErrorTitle,
                    messageRes = ResourceIds.dorviVoErrorMessage,
                    onPrimaryClick = { sendRetryEvent(onPushEvent) },
                    onSecondaryClick = { sendDismissEvent(onPushEvent) },
                    holderType = HolderType.FULL_SCREEN,
                )
            }
            state.loading -> FullScreenLoadingAnimation()
            else -> DorviVoScreen(state, onPushEvent)
        }
}

private fun sendRetryEvent(onPushEvent: (Event) -> Unit) {
    onPushEvent(Event.Submit)
}

private fun sendDismissEvent(onPushEvent: (Event) -> Unit) {
    onPushEvent(Event.Init)
}

@Composable
private fun DorviVoScreen(
    state: State,
    onPushEvent: (Event) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(dimensionResource(id = AppDimenResources.screenPadding)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CopyText(
            stringId = ResourceIds.dorviVoHeadline,
            type = CopyTextType.CopyTextTypeBase.LhCopyTextType,
        )

        SpacerSmall()

        CopyText(
            stringId = ResourceIds.dorviVoDescription,
            type = MediumCopyTextType,
        )

        SpacerLarge()

        // The selected value is read from state.selectedPassenger, so picking an item changes
        // nothing on screen until a new State arrives with that passenger set.
        DropDownList(
            label = stringResource(id = ResourceIds.dorviVoPassengerHint),
            values = state.passengerList,
            selectedValue = state.selectedPassenger,
            prepareDisplayValue = ::passengerLabel,
            onSelectedItemChange = { onPassengerSelected(onPushEvent = onPushEvent, it) },
        )

        SpacerLarge()

        PrimaryButton(
            text = stringResource(id = ResourceIds.dorviVoSubmitButton),
            onClick = { onSubmitClick(state = state, onPushEvent = onPushEvent) },
        )
    }
}

/**
 * DropDownList calls this for each passenger to build its display text, joining first and last
 * name with a single space.
 */
private fun passengerLabel(passenger: Passenger?): String {
    return "${passenger?.firstName} ${passenger?.lastName}"
}

private fun onPassengerSelected(onPushEvent: (Event) -> Unit, passenger: Passenger) {
    onPushEvent(Event.SelectPassenger(passenger))
}

/**
 * The button does nothing while no passenger is selected; once one is selected, each click pushes
 * Event.Retry.
 */
private fun onSubmitClick(state: State, onPushEvent: (Event) -> Unit) {
    if (state.selectedPassenger != null) {
        onPushEvent(Event.Retry)
    }
}
