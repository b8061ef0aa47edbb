/*
 * Lays out item names as a grid of selectable buttons. Names are paired with their indices and
 * split into rows of buttonsPerRow. Each row is drawn by DrawRow, which highlights the button
 * matching selectedIndex and pads short rows with spacers. Clicks only go out through
 * onIndexChange, so the caller must pass back the new selectedIndex to move the highlight.
 */
package valvivio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.res.R

@Composable
fun ValviVio(
    itemNames: List<String>,
    modifier: Modifier = Modifier,
    onIndexChange: (Int) -> Unit = {},
    buttonsPerRow: Int = 2,
    selectedIndex: Int = 0
) {
    // chunked requires buttonsPerRow above zero; for example, five names with two per row give
    // rows [0,1], [2,3] and [4].
    val itemNamesWithIndex =
        itemNames.mapIndexed { index, name -> ButtonDescription(name, index) }.chunked(buttonsPerRow)
    // A single item gets a one-slot row so its button spans the full width; otherwise every row is
    // padded to buttonsPerRow slots.
    val maxRows = if (itemNames.size <= 1) 1 else buttonsPerRow
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.umpire)),
        horizontalAlignment = Alignment.Start
    ) {
        itemNamesWithIndex.forEach { rowList ->
            val indexChange = remember(onIndexChange) { { index: Int ->
                onIndexChange.invoke(index)
            } }
            DrawRow(rowList, maxRows, selectedIndex, indexChange)
        }
    }
}

@Composable
private fun DrawRow(
    buttons: List<ButtonDescription>,
    maxRows: Int,
    selectedIndex: Int,
    onIndexChange: (Int) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.umpire)),
        verticalAlignment = Alignment.Top
    ) {
        buttons.forEach { buttonDescription ->
            ValviVioButton(
                text = buttonDescription.buttonText,
                modifier = Modifier.weight(1f),
                selected = buttonDescription.buttonIndex == selectedIndex,
                index = buttonDescription.buttonIndex,
                onIndexChange = onIndexChange
            )
        }
        // Fill the rest of the row with empty slots so all buttons keep the same width
        val addedButtons = maxRows - buttons.size
        // Spacers take weight 1f like the buttons, so the lone button in row [4] keeps half the
        // row width.
        repeat(addedButtons){
            Spacer(Modifier.weight(1f))
        }
    }
}
