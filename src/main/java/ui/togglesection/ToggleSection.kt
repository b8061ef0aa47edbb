/*
 * Renders a titled switch with an optional animated hint, a spacer and a bullet list beneath.
 * ToggleSection reads the theme for the current flavor and passes it, along with the model's text
 * and the caller's checked value, to ToggleRow, which lays out the title, switch and hint. The
 * switch holds no state of its own: the caller owns checked and must update it from
 * onCheckedChange for the switch to change position.
 */
package ui.togglesection

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.core.content.res.ResourcesCompat
import app.res.R
import app.ui.compose.testTagResId
import app.ui.itemlist.ListType
import app.ui.itemlist.NotOrderedItemList

/**
 * The title takes the remaining row width through weight, so the switch keeps its natural size at
 * the row's end, and long titles wrap instead of pushing it aside.
 */
@Composable
private fun ToggleRow(
    title: String,
    hint: String?,
    theme: ToggleSectionTheme,
    checked: Boolean,
    showHint: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    testTagResId: Int,
) {
    Column {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = dimensionResource(id = R.dimen.toggle_section_title_end_padding),
                    ),
                text = title, style = theme.titleStyle,
            )
            Switch(
                modifier = Modifier.testTagResId(testTagResId),
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedTrackColor = theme.switchTrackColor,
                ),
            )
        }
        // A null hint renders nothing whatever showHint says; otherwise showHint animates the hint
        // in or out.
        if (hint != null) {
            AnimatedVisibility(showHint) {
                Text(text = hint, style = theme.hintStyle)
            }
        }
    }
}

/**
 * The theme is not a parameter but is resolved from the app flavor, so an unsupported flavor
 * throws during composition.
 */
@Composable
fun ToggleSection(
    modifier: Modifier = Modifier,
    uiModel: ToggleSectionUiModel,
    checked: Boolean,
    @StringRes testTagResId: Int = ResourcesCompat.ID_NULL,
    onCheckedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ToggleRow(
            title = uiModel.title,
            hint = uiModel.hint,
            theme = ToggleSectionTheme.value,
            showHint = uiModel.showHint,
            checked = checked,
            onCheckedChange = onCheckedChange,
            testTagResId = testTagResId,
        )
        // The gap height swaps between two dimensions as showHint changes, and animateContentSize
        // makes that change animate rather than jump.
        Spacer(
            modifier = Modifier
                .animateContentSize()
                .height(
                    dimensionResource(
                        if (uiModel.showHint) {
                            R.dimen.toggle_section_spacing_hint_visible
                        } else {
                            R.dimen.toggle_section_spacing_hint_hidden
                        },
                    ),
                ),
        )

        // Description points follow the spacer as a bullet list, in the order the model gives
        // them.
        NotOrderedItemList(
            list = uiModel.descriptionPoints,
            listType = ListType.BULLET,
        )
    }
}
