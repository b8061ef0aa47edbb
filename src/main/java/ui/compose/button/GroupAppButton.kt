/*
 * Draws a flat, full-width Material 3 button whose colors, border and label casing all come from a
 * ButtonTheme, choosing the enabled or disabled values by the enabled flag.
 */
package ui.compose.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.res.AppDimenResources
import app.theme2.GroupAppTheme
import java.util.Locale

/**
 * Width fills the parent, while height is at least the buttonMinHeight dimension; every elevation
 * is zero, so the button stays flat when pressed or disabled.
 */
@Composable
fun GroupAppButton(
    text: String,
    theme: ButtonTheme,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = Button(
    onClick = onClick,
    modifier = modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = dimensionResource(AppDimenResources.buttonMinHeight)),
    enabled = enabled,
    shape = GroupAppTheme.shapes.small,
    colors = ButtonDefaults.buttonColors(
        containerColor = theme.backgroundColor,
        contentColor = theme.textColor,
        disabledContainerColor = theme.backgroundColorDisabled,
        disabledContentColor = theme.textColorDisabled,
    ),
    elevation = ButtonDefaults.buttonElevation(
        defaultElevation = 0.dp,
        pressedElevation = 0.dp,
        disabledElevation = 0.dp,
    ),
    border = BorderStroke(
        width = theme.borderWidth,
        color = if (enabled) {
            theme.borderColor
        } else {
            theme.borderColorDisabled
        }
    ),
) {
    // Text color is set here as well as in buttonColors, from the same theme values; long labels
    // are cut to one line ending in an ellipsis.
    Text(
        text = if (theme.uppercase) {
            // Locale.ROOT keeps the casing independent of the device language, so "title" becomes
            // "TITLE" everywhere.
            text.uppercase(Locale.ROOT)
        } else {
            text
        },
        color = if (enabled) {
            theme.textColor
        } else {
            theme.textColorDisabled
        },
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = GroupAppTheme.typography.labelLarge,
    )
}
