/*
 * Shows a menu section title across the full width, in the theme's header style, upper-cased when
 * the theme sets uppercaseHeader.
 */
package menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.menu.ui.MenuItem2
import app.res.ColorRes
import app.ui.compose.testTagResId
import ui.compose.spacer.getMarginLarge
import ui.compose.spacer.getMarginMLarge
import ui.compose.spacer.getMarginSmall

/**
 * By default the padding is large on both sides, medium-large on top and small at the bottom. A
 * caller can replace all four values together.
 */
@Composable
fun MenuHeaderItem(
    item: MenuItem2.Header,
    padding: PaddingValues = PaddingValues(
        start = getMarginLarge(),
        top = getMarginMLarge(),
        end = getMarginLarge(),
        bottom = getMarginSmall()
    )
) {
    val theme = MenuItemsTheme.current()

    Column(
        modifier = Modifier
            .testTagResId(ColorRes.menuHeaderItem)
            .fillMaxWidth()
            .padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val categoryText = item.title

        // Kotlin's uppercase() ignores the device locale, so "Flights" always becomes "FLIGHTS".
        Text(
            text = if (theme.uppercaseHeader)
                categoryText.uppercase() else categoryText,
            style = theme.headerStyle
        )
    }
}
