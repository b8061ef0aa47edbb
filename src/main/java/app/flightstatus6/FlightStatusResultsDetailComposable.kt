/*
 * Renders a single primary button labelled with the bookNow string, tagged for UI tests, padded on
 * all four sides, that calls onBookNowClick when tapped.
 */
package app.flightstatus6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import ui.compose.button.PrimaryButton
import app.ui.compose.withTestTag
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.ResourceIds

@Composable
fun FlightStatusResultsDetailComposable(onBookNowClick: () -> Unit) {
    PrimaryButton(
        text = stringResource(ResourceIds.bookNow),
        modifier = Modifier
            .withTestTag(ColorRes.bookNowButton)
            .padding(
                PaddingValues(
                    start = dimensionResource(AppDimenResources.horizontalPadding),
                    top = dimensionResource(AppDimenResources.topPadding),
                    end = dimensionResource(AppDimenResources.horizontalPadding),
                    bottom = dimensionResource(AppDimenResources.bottomPadding),
                )
            ),
        onClick = onBookNowClick,
    )
}
