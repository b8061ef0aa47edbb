/*
 * Holds the padding, corner radius, colours, border widths and selected text style of a ValviVio
 * button; defaultStyle fills them from the app theme. In the default, the selected and unselected
 * border colours are both the theme background, so the two states differ only in border width and
 * text colour.
 */
package valvivio

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.GroupAppTheme

/**
 * The look of a [ValviVioButton]: an outlined button (outer ring [containerColor], inner fill the
 * border colour of its state) whose ring is thicker when selected.
 */
class ValviVioButtonStyle(
    val contentPadding: Dp,
    val cornerRadius: Dp,
    val containerColor: Color,
    val selectedBorderColor: Color,
    val unselectedBorderColor: Color,
    val selectedBorderWidth: Dp,
    val unselectedBorderWidth: Dp,
    val selectedTextStyle: TextStyle,
    val selectedTextColor: Color,
    val unselectedTextColor: Color,
) {
    companion object {
        @Composable
        fun defaultStyle(): ValviVioButtonStyle {
            // defaultStyle is @Composable because it reads GroupAppTheme, so it can only be called
            // from composition.
            val colors = GroupAppTheme.colors
            // Selected is 2dp with primary text and unselected is 1dp with the theme's text
            // colour. For example, toggling a button changes the ring from 1dp to 2dp with the
            // same colours.
            return ValviVioButtonStyle(
                contentPadding = 8.dp,
                cornerRadius = 6.dp,
                containerColor = colors.primary,
                selectedBorderColor = colors.background,
                unselectedBorderColor = colors.background,
                selectedBorderWidth = 2.dp,
                unselectedBorderWidth = 1.dp,
                selectedTextStyle = GroupAppTheme.typography.labelLarge,
                selectedTextColor = colors.primary,
                unselectedTextColor = colors.text,
            )
        }
    }
}
