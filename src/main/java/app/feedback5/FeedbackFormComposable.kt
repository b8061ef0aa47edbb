/*
 * Renders the feedback form's send button, which calls the supplied callback on click; the
 * composable holds no state of its own.
 */
package app.feedback5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.res.ColorRes
import app.res.ResourceIds
import app.ui.compose.testTagResId
import ui.compose.button.PrimaryButton

@Composable
fun FeedbackFormComposable(onSendButtonClick: () -> Unit) {
    // Horizontal padding follows the app's content padding dimension, while top and bottom stay
    // fixed at 16 dp.
    val horizontalContentPadding = dimensionResource(AppDimenResources.contentPaddingHorizontal)
    PrimaryButton(
        stringResource(ResourceIds.feedbackSendButton),
        modifier = Modifier
            .testTagResId(ColorRes.feedbackSendButton)
            .padding(PaddingValues(horizontalContentPadding, 16.dp, horizontalContentPadding, 16.dp)),
        onClick = onSendButtonClick,
    )
}
