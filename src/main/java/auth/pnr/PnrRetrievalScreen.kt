/*
 * Renders one primary button whose label and test tag come from resources, padded equally on all
 * sides by one dimension resource. Each click calls the caller's onProceedButtonClick.
 */
package auth.pnr

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.ResourceIds
import app.ui.compose.testTagResId
import ui.compose.button.PrimaryButton

@Composable
fun PnrRetrievalContent(
    onProceedButtonClick: () -> Unit
) {
    // The button holds no state of its own, so the callback is the only way the screen reacts to a
    // click.
    PrimaryButton(
        text = stringResource(ResourceIds.proceedButtonText),
        modifier = Modifier.testTagResId(ColorRes.proceedButtonTag)
            .padding(PaddingValues(dimensionResource(AppDimenResources.contentPadding))),
        onClick = onProceedButtonClick
    )
}
