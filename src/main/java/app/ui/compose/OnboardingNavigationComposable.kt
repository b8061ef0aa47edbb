/*
 * Stacks the onboarding primary button above a secondary text link and centers both horizontally.
 * It turns the string resource ids into text and forwards taps to the caller's callbacks. Each
 * control carries its own test tag so UI tests can find it.
 */
package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import app.res.TestTagResources
import app.textlink.ui.LinkSize
import app.textlink.ui.TextLink
import ui.compose.button.PrimaryButton

@Composable
fun OnboardingNavigationComposable(
    @StringRes primaryButtonTextRes: Int,
    @StringRes secondaryLinkTextRes: Int,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    isTextLinkVisible: Boolean = true,
) {
    // Arrangement.Bottom only matters when the caller gives the column more height than its
    // children need; the extra space then goes above the button.
    Column(
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the button gets horizontal padding. The link keeps its own width and is centered by
        // the column's horizontal alignment.
        PrimaryButton(
            text = stringResource(primaryButtonTextRes),
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(AppDimenResources.onboarding_button_horizontal_padding)
                )
                .testTagResId(TestTagResources.onboarding_primary_button),
            onClick = onPrimaryButtonClick,
        )
        TextLink(
            text = stringResource(secondaryLinkTextRes),
            // A hidden link is made transparent and ignores taps, so it keeps its space in the layout
            modifier = Modifier
                .alpha(if (isTextLinkVisible) 1f else 0f)
                .padding(top = dimensionResource(AppDimenResources.onboarding_link_top_padding))
                .testTagResId(TestTagResources.onboarding_secondary_link),
            size = LinkSize.M,
            onClick = if (isTextLinkVisible) onSecondaryButtonClick else ({}),
        )
    }
}
