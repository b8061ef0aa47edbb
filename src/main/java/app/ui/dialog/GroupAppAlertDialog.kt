/*
 * Renders a themed alert dialog from an AlertDialogUIModel, filling the confirm and dismiss slots
 * with ActionButton rows and the title and body with CopyText. Clicks and dismiss requests only
 * call the caller's lambdas, so the caller must stop showing the dialog to close it.
 */
package app.ui.dialog

import app.res.DrawableRes
import app.theme2.GroupAppTheme
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import ui.compose.spacer.getMarginDefault
import ui.compose.text.CopyText
import ui.compose.text.SmallCopyTextType
import ui.compose.text.CopyTextType.CopyTextTypeBase.Companion.TitleCopyTextType

/**
 * Text and icon share one clickable row, so a tap on either fires onClick; the icon's null
 * description leaves only the label for accessibility.
 */
@Composable
private fun ActionButton(
    @StringRes textRes: Int,
    onClick: () -> Unit
) {
    // Padding is on the start side only, leaving a gap before each button.
    Row(
        Modifier
            .clickable(enabled = true, onClick = onClick)
            .padding(start = getMarginDefault()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        CopyText(
            stringId = textRes,
            type = SmallCopyTextType,
            color = GroupAppTheme.colors.primary
        )
        Icon(
            painter = painterResource(DrawableRes.actionIcon),
            contentDescription = null,
            tint = GroupAppTheme.colors.primary
        )
    }
}

@Composable
fun GroupAppAlertDialog(
    uiModel: AlertDialogUIModel,
    onPositiveClick: () -> Unit,
    onNegativeClick: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
) {
    // Clipping before the background keeps the fill inside the extraLarge shape.
    val modifier = Modifier
        .clip(GroupAppTheme.shapes.extraLarge)
        .background(GroupAppTheme.colors.background)

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            ActionButton(uiModel.positiveActionRes, onPositiveClick)
        },
        modifier = modifier,
        dismissButton = {
            uiModel.negativeActionRes?.let {
                // A null negativeActionRes leaves the slot empty, so onNegativeClick is then never
                // called.
                ActionButton(it, onNegativeClick)
            }
        },
        title = {
            CopyText(uiModel.titleRes, TitleCopyTextType)
        },
        text = {
            CopyText(uiModel.textRes, SmallCopyTextType)
        },
        containerColor = GroupAppTheme.colors.background
    )
}
