/*
 * Renders the add-booking-to-profile call to action as one primary button. It has a localized
 * label, a test tag taken from a resource id, and equal padding on every side from a dimension
 * resource.
 */
package app.addbooking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.R
import app.ui.compose.withTestTag as testTagResId
import ui.compose.button.PrimaryButton

@Composable
fun AddBookingToProfileComposable(
    onProceedButtonClick: () -> Unit
) {
    // The test tag comes before padding in the modifier chain, so the tagged bounds include the
    // padding.
    PrimaryButton(
        text = stringResource(id = R.string.add_booking_to_profile),
        modifier = Modifier
            .testTagResId(R.id.add_booking_to_profile_button)
            .padding(PaddingValues(dimensionResource(id = R.dimen.add_booking_button_padding))),
        onClick = onProceedButtonClick
    )
}
