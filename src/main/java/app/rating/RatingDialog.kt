/*
 * Stateless dialog that shows a subtitle, a star-rating picker with an optional error and
 * submit/close buttons. All state and actions come from the caller through parameters.
 */
package app.rating

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.dialog.DefaultDialog
import app.res.AppDimenResources
import app.res.ResourceIds
import ui.compose.rating.StarRating

/**
 * Visibility, the selected rating and the error flag come from the caller; the dialog only reports
 * selections, submit and close back through the lambdas.
 */
@Composable
fun RatingDialog(
    visible: Boolean,
    rating: Int?,
    onSelect: (Int) -> Unit,
    showError: Boolean,
    infoIconContentDescription: String,
    title: String,
    ratingError: String,
    ratingText: String,
    onSubmit: () -> Unit,
    submitText: String,
    onClose: () -> Unit,
) {
    // The subtitle string is formatted with the current rating, or 0 when no star is selected yet.
    val subTitle =
        if (showError) {
            stringResource(
                id = ResourceIds.qg,
                rating ?: 0
            )
        } else {
            stringResource(
                id = ResourceIds.qg,
                rating ?: 0
            )
        }
    // The secondary button, the close icon and dismissal all call onClose, so the caller handles
    // them as one event.
    DefaultDialog(
        header = title,
        description = ratingText,
        enabled = visible,
        primaryButtonText = submitText,
        primaryButtonAction = onSubmit,
        secondaryButtonText = stringResource(id = ResourceIds.pg),
        secondaryButtonAction = onClose,
        onCloseAction = onClose,
        onDismissAction = onClose,
        middleContent = {
            Text(text = subTitle)
            StarRating(
                rating = rating,
                onValueChange = onSelect,
                isError = showError,
                errorText = ratingError,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = AppDimenResources.s0)))
        }
    )
}
