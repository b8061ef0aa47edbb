/*
 * Shows a single search button centred in a full-width surface painted in the theme's background
 * colour, and hands its clicks to the caller.
 */
package app.booking.di

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ColorRes
import app.res.ResourceIds
import app.ui.compose.testTagResId
import spacer.getMarginDefault
import ui.compose.button.PrimaryButton

@Composable
fun SearchBooking(
    onSearchBookingClick: () -> Unit
) {
    Surface(
        color = MaterialTheme.colorScheme.background,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Box(
            modifier = Modifier.padding(getMarginDefault()),
            contentAlignment = Alignment.Center
        ) {
            // This button uses the same text and test tag as the search button in
            // SearchAwardBooking, so UI tests find either one by that tag.
            PrimaryButton(
                text = stringResource(id = ResourceIds.searchButtonText),
                modifier = testTagResId(
                    Modifier,
                    ColorRes.searchButtonTestTag
                ),
                onClick = onSearchBookingClick
            )
        }
    }
}
