/*
 * Shows a Material 3 modal bottom sheet that lists origins by city name while isVisible is true,
 * with a header above the list. Tapping a row passes that origin to onOriginSelected. A dismiss
 * request from the sheet calls onDismiss. The sheet does not hide itself after a selection, so the
 * caller must set isVisible to false in its callbacks. Its colors and header style come from
 * OriginPickerTheme, which is read on every composition, even while the sheet is hidden.
 */
package home.talterio

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.stringResource
import app.res.R
import prineno.TalteRioOrigins
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginSmall
import ui.compose.spacer.SpacerDefault

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OriginsPickerBottomSheet(
    isVisible: Boolean,
    origins: List<TalteRioOrigins>,
    onOriginSelected: (TalteRioOrigins) -> Unit,
    onDismiss: () -> Unit,
) {
    val theme = OriginPickerTheme.getTheme()

    // When this is false nothing is composed at all, so showing and hiding follow isVisible alone.
    if (isVisible) {
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            containerColor = theme.backgroundColor
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(marginDefault),
                verticalArrangement = Arrangement.spacedBy(marginDefault),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.origin_picker_title),
                    color = theme.textColor,
                    style = theme.bottomSheetHeaderTextStyle
                )
                // The list is the only scrolling part: clipToBounds keeps rows scrolled past its
                // edges from drawing over the header or the bottom padding.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = marginDefault)
                        .clipToBounds()
                ) {
                    // clickable comes before padding, so the tap area includes the vertical
                    // padding of each row. An empty origins list leaves only the header and the
                    // trailing spacer.
                    items(origins) { origin ->
                        BasicText(
                            text = origin.cityName,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onOriginSelected(origin) }
                                .padding(vertical = marginSmall)
                        )
                    }
                    // The spacer is the last list item, so the extra room after the final row
                    // scrolls with the content.
                    item {
                        SpacerDefault()
                    }
                }
            }
        }
    }
}
