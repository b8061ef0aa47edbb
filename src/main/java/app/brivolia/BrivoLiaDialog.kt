/*
 * Renders the booking transfer dialog from a BrivoLiaState and forwards each button press and
 * dismissal to the push callback as a BrivoLiaEvent. The title is resolved as either a plain or a
 * plural string. The description and both buttons appear only when the state carries text for
 * them. A progress block is shown while loading, and once a transfer has succeeded or failed a
 * tinted result icon is drawn in the description area.
 */
package app.brivolia

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.core.UiText
import app.dialog.DefaultDialog
import app.res.AppDimenResources
import app.res.DrawableRes
import app.brivolia.BrivoLiaEvent.OnCloseClicked
import app.brivolia.BrivoLiaEvent.OnDismiss
import app.brivolia.BrivoLiaEvent.OnTryToTransferClick
import ui.compose.extensions.stringWrapperResource
import ui.compose.extensions.stringWrapperResourcePlural
import ui.compose.spacer.spacerDefault

@Composable
fun BrivoLiaDialog(
    state: BrivoLiaState,
    push: (BrivoLiaEvent) -> Unit
) {
    val colors = BrivoLiaDialogColors.defaultColors()
    // The close icon and the right button both push OnCloseClicked, so the view model handles them
    // the same way; only the left button starts a transfer.
    DefaultDialog(
        title = when (state.title) {
            is UiText.StringText -> stringWrapperResource(state.title)
            is UiText.PluralText -> stringWrapperResourcePlural(state.title)
        },
        additionalContent = if (state.isLoading) DialogContentPnrTransferInProgress else null,
        buttonClose = true,
        buttonLeft = state.primaryButtonText?.let { stringWrapperResource(it) },
        description = state.description?.let { stringWrapperResource(it) },
        buttonRight = state.secondaryButtonText?.let { stringWrapperResource(it) },
        onCloseClicked = { push(OnCloseClicked) },
        onLeftClicked = { push(OnTryToTransferClick) },
        onRightClicked = { push(OnCloseClicked) },
        onDismiss = { push(OnDismiss) },
        testTag = "Add bookings button",
        additionalDescriptionView = {
            if (state.isTransferredCorrectly || state.isError) {
                // Success wins: if isTransferredCorrectly and isError were both true, the success
                // icon and success tint would be chosen.
                TransferResultIcon(
                    iconRes = if (state.isTransferredCorrectly) DrawableRes.ic_success else DrawableRes.ic_error,
                    tint = if (state.isTransferredCorrectly) colors.successTint else colors.errorTint
                )
            }
        }
    )
}

/**
 * Needs ColumnScope because the icon is centred horizontally with align; it has no content
 * description, so accessibility services skip it.
 */
@Composable
private fun ColumnScope.TransferResultIcon(iconRes: Int, tint: Color) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(AppDimenResources.icon_size))
            .align(Alignment.CenterHorizontally),
        tint = tint
    )
    // Adds the default spacing after the icon.
    spacerDefault()
}
