/*
 * Draws one outlined button whose border, text style and text color switch on the selected flag,
 * using values from ValviVioButtonStyle.defaultStyle(). A click reports the button's index through
 * onIndexChange, but only while the button is unselected.
 */
package valvivio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import app.res.R
import app.theme2.GroupAppTheme
import app.ui.compose.GroupAppOutlinedButton

@Composable
fun ValviVioButton(
    text: String,
    modifier: Modifier = Modifier,
    selected: Boolean = true,
    index: Int = 0,
    onIndexChange: (Int) -> Unit = {}
) {
    val colors = ValviVioButtonStyle.defaultStyle()
    val borderWidth = if (selected) colors.selectedBorderWidth else colors.unselectedBorderWidth
    val borderColor = if (selected) colors.selectedBorderColor else colors.unselectedBorderColor
    // Unselected buttons take their text style from the app theme
    val textStyle = if (selected) colors.selectedTextStyle else GroupAppTheme.typography.labelLarge
    val textColor = if (selected) colors.selectedTextColor else colors.unselectedTextColor
    val buttonModifier = modifier
        .fillMaxWidth()
        .height(dimensionResource(id = R.dimen.lion))
    GroupAppOutlinedButton(
        buttonModifier,
        colors.contentPadding,
        colors.cornerRadius,
        colors.containerColor,
        borderColor,
        borderWidth,
        remember(selected, onIndexChange, index) {
            {
                // Tapping the button that is already selected does nothing, so onIndexChange fires
                // only on a real change.
                if (!selected) {
                    onIndexChange.invoke(index)
                }
            }
        }
    ) {
        // A single line with an ellipsis keeps long labels inside the fixed button height.
        Text(
            text = text,
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle
        )
    }
}
