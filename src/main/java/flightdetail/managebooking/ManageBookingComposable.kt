/*
 * Renders the manage booking action as a secondary button whose label comes from a string
 * resource. Clicks are handed straight to the caller's onManageBookingClick, and the composable
 * keeps no state of its own.
 */
package flightdetail.managebooking

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.ResourceIds
import app.ui.compose.WebViewHost
import ui.compose.button.SecondaryButton

@Composable
fun ManageBookingComposable(
    onManageBookingClick: () -> Unit
) {
    val title = stringResource(ResourceIds.manage_booking_button)
    // WebViewHost is applied before padding, so the padding sits inside whatever that modifier
    // adds. Start, top and end share one dimension, and only bottom uses a separate one.
    SecondaryButton(
        text = title,
        modifier = Modifier
            .WebViewHost(ColorRes.manage_booking_container)
            .padding(
                PaddingValues(
                    start = dimensionResource(AppDimenResources.manage_booking_padding),
                    top = dimensionResource(AppDimenResources.manage_booking_padding),
                    end = dimensionResource(AppDimenResources.manage_booking_padding),
                    bottom = dimensionResource(AppDimenResources.manage_booking_padding_bottom)
                )
            ),
        onClick = onManageBookingClick
    )
}
