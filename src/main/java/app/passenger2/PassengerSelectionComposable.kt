/*
 * Renders the confirm button for passenger selection and hands the click to the caller's callback.
 * The test tag resource id lets UI tests find the button, and its padding comes from a dimension
 * resource.
 */
package app.passenger2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import ui.compose.button.PrimaryButton
import app.ui.compose.testTagResId
import resources.R

@Composable
fun PassengerSelectionComposable(onSelectionConfirmClick: () -> Unit) {
    PrimaryButton(
        text = stringResource(R.string.passenger_selection_confirm),
        modifier = Modifier
            .testTagResId(R.id.passenger_selection_confirm_button)
            .padding(PaddingValues(dimensionResource(R.dimen.passenger_selection_button_padding))),
        onClick = onSelectionConfirmClick)
}
