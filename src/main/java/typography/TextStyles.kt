package typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme

/** The text styles of the current theme, as the flight details card reads them. */
class TextStyles(val textStyle: TextStyle) {
    companion object {
        @Composable
        fun current() = TextStyles(GroupAppTheme.typography.bodyMedium)
    }
}
