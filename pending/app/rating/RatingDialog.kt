package app.rating

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.dialog.DefaultDialog
import app.res.AppDimenResources
import app.res.ResourceIds
import ui.compose.rating.StarRating

@Composable
fun RatingDialog(
    visible: Boolean,
    rating: Int?,
    onSelectRating: (Int) -> Unit,
    showError: Boolean,
    header: String,
    description: String,
    errorMessage: String,
    primaryButtonText: String,
    onRateButtonClick: () -> Unit,
    secondaryButtonText: String,
    onCloseButtonClick: () -> Unit,
) {
    // The subtitle is formatted with the selected rating, or 0 while none is chosen.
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
    // The dismiss request and the start button both call onCloseButtonClick; only the end button
    // calls onRateButtonClick. The start button text comes from a fixed resource, while
    // secondaryButtonText is shown as the dismiss text. The spacer keeps a fixed gap below the
    // stars.
    DefaultDialog(
        header = header,
        subheader = subTitle,
        startButtonText = stringResource(id = ResourceIds.pg),
        endButtonText = primaryButtonText,
        description = description,
        dismissText = secondaryButtonText,
        visible = visible,
        onDismissRequest = onCloseButtonClick,
        onEndButtonClick = onRateButtonClick,
        onStartButtonClick = onCloseButtonClick,
        content = {
            StarRating(
                rating = rating,
                onSelectRating = onSelectRating,
                showError = showError,
                errorMessage = errorMessage,
            )
            Spacer(modifier = Modifier.height(dimensionResource(id = AppDimenResources.s0)))
        }
    )
}
