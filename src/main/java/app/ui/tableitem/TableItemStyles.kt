package app.ui.tableitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import app.theme2.GroupAppTheme

/** The text styles of a [TableItem] row: title and subtitle on the left, the value on the right, a disclaimer under them. */
class TableItemStyles(
    val title: TextStyle,
    val subtitle: TextStyle,
    val value: TextStyle,
    val disclaimer: TextStyle,
) {
    companion object {
        /** Taken from the app theme's typography. */
        val current: TableItemStyles
            @Composable get() = GroupAppTheme.typography.let {
                TableItemStyles(title = it.bodyLarge, subtitle = it.bodySmall, value = it.titleMedium, disclaimer = it.bodySmall)
            }
    }
}
