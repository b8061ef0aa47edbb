/*
 * Draws a horizontal row of selectable feedback icons and reports the tapped position to the
 * caller. The caller owns the selection: selectedItem is the zero-based index drawn as selected,
 * and onValueChange receives the clicked index, so the bar keeps no state of its own. Items
 * default to five fixed options.
 */
package feedbackview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.iconselect.IconSelect
import app.iconselect.IconSelectType
import app.res.DrawableRes
import app.res.ResourceIds
import app.theme.getMarginSmall

/**
 * A selectedItem of null, or an index outside items, leaves every icon in its default look.
 */
@Composable
fun FeedbackSelectionBar(
        selectedItem: Int?,
        onValueChange: (Int) -> Unit,
        modifier: Modifier = Modifier,
        items: List<ClassAndStopsUiModelMapper> = DEFAULT_ITEMS
) {
    Row(
            horizontalArrangement = Arrangement.spacedBy(space = getMarginSmall()),
            verticalAlignment = Alignment.CenterVertically,
            modifier = modifier,
    ) {
        items.forEachIndexed { index, clusterListItem ->
            val icon =
                    if (selectedItem != null && index == selectedItem) {
                        IconSelectType.SELECTED
                    } else {
                        IconSelectType.DEFAULT
                    }
            // Remembering the lambda keyed on onValueChange and index keeps the same click handler
            // instance across recompositions instead of creating a new one each time.
            val onClick = remember(onValueChange, index) { { onValueChange(index) } }

            IconSelect(
                    iconRes = clusterListItem.iconResId,
                    type = icon,
                    contentDescription = stringResource(clusterListItem.textResId),
                    onClick = onClick
            )
        }
    }
}

/**
 * Order matters: position 0 is option 1, so a reported index of 2 means option 3.
 */
private val DEFAULT_ITEMS =
        listOf(
                ClassAndStopsUiModelMapper(
                        iconResId = DrawableRes.ic_feedback_option_1,
                        textResId = ResourceIds.feedback_option_1,
                ),
                ClassAndStopsUiModelMapper(
                        iconResId = DrawableRes.ic_feedback_option_2,
                        textResId = ResourceIds.feedback_option_2,
                ),
                ClassAndStopsUiModelMapper(
                        iconResId = DrawableRes.ic_feedback_option_3,
                        textResId = ResourceIds.feedback_option_3,
                ),
                ClassAndStopsUiModelMapper(
                        iconResId = DrawableRes.ic_feedback_option_4,
                        textResId = ResourceIds.feedback_option_4,
                ),
                ClassAndStopsUiModelMapper(
                        iconResId = DrawableRes.ic_feedback_option_5,
                        textResId = ResourceIds.feedback_option_5,
                ),
        )
