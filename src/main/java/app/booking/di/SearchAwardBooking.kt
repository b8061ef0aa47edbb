/*
 * Lays out the search screen's action area in a column. A leading weighted spacer pushes the
 * buttons to the bottom, followed by a tagged primary search button and a secondary award booking
 * button that appears only when the UI model enables it.
 */
package app.booking.di

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.res.ColorRes
import app.res.ResourceIds
import app.ui.compose.testTagResId
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import spacer.getMarginDefault
import ui.compose.button.PrimaryButton
import ui.compose.button.SecondaryButton

@Composable
internal fun SearchAwardBooking(
    searchBookingUiModel: SearchBookingUiModel,
    onSearchButtonClick: () -> Unit,
    onAwardBookingButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(getMarginDefault()),
        verticalArrangement = Arrangement.spacedBy(getMarginDefault()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) takes all the height the buttons leave, so this needs a parent that gives the
        // column a bounded height. spacedBy also adds one margin between this spacer and the first
        // button.
        Spacer(modifier = Modifier.weight(1f))

        PrimaryButton(
            text = stringResource(id = ResourceIds.searchButtonText),
            modifier = testTagResId(
                Modifier,
                ColorRes.searchButtonTestTag
            ),
            onClick = onSearchButtonClick,
        )

        if (searchBookingUiModel.isAwardBookingEnabled) {
            SecondaryButton(
                text = stringResource(id = ResourceIds.awardBookingButtonText),
                onClick = onAwardBookingButtonClick,
            )
        }
    }
}
