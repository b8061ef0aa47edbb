/*
 * Bundles one button style's colors, border and label casing, with separate values for the enabled
 * and disabled states.
 */
package ui.compose.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults: disabled text reuses textColor, the border has no width, and both border colors are
 * unspecified.
 */
open class ButtonTheme(
    val backgroundColor: Color,
    val backgroundColorDisabled: Color,
    val textColor: Color,
    val textColorDisabled: Color = textColor,
    val uppercase: Boolean = false,
    val borderWidth: Dp = 0.dp,
    val borderColor: Color = Color.Unspecified,
    val borderColorDisabled: Color = Color.Unspecified,
)
