/*
 * Draws a themed checkbox row and, in the stateful variant, keeps its state locally. Checkbox
 * seeds a remembered CheckboxState from the model and passes CheckboxWithModifier a copy of the
 * model carrying that state. Its click callback then updates the state. CheckboxWithModifier holds
 * no state: it derives enabled and checked from the model's type, and looks up icon and text
 * colour in the current CheckboxTheme by that type.
 */
package app.ui.checkbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import app.ui.spacing.HorizontalSpacer
import app.ui.spacing.horizontalPadding
import app.ui.spacing.verticalPadding

@Composable
fun Checkbox(checked: Boolean, uiModel: CheckboxUiModel) {
    // remember has no key, so the state comes from uiModel.type only on first composition; later
    // changes to uiModel.type do not replace it.
    var checkboxState by remember { mutableStateOf(uiModel.type) }
    val checkboxUiModel = uiModel.copy(type = checkboxState)
    CheckboxWithModifier(
        uiModel = checkboxUiModel,
        onCheckedChange = { _ ->
            // Toggling only takes effect while the flag is set
            if (checked) {
                // The Boolean from toggleable is ignored. CHECKED goes to DEFAULT and any other
                // state, ERROR included, goes to CHECKED; a DISABLED box gets no clicks because
                // toggleable is turned off.
                checkboxState = if (checkboxState == CheckboxState.CHECKED) {
                    CheckboxState.DEFAULT
                } else {
                    CheckboxState.CHECKED
                }
            }
        })
}

@Composable
fun CheckboxWithModifier(
    modifier: Modifier = Modifier,
    uiModel: CheckboxUiModel,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    onCheckedChange: ((Boolean) -> Unit)
) {
    val theme = CheckboxTheme.currentTheme()
    // Only DISABLED turns clicks off; ERROR and DEFAULT both count as unchecked but stay
    // clickable.
    val isEnabled = uiModel.type != CheckboxState.DISABLED
    val isChecked = uiModel.type == CheckboxState.CHECKED
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .toggleable(
                    value = isChecked,
                    enabled = isEnabled,
                    role = Role.Checkbox,
                    onValueChange = onCheckedChange
                )
                .padding(
                    horizontal = horizontalPadding(),
                    vertical = verticalPadding()
                )
        ) {
            // getValue throws for a state with no entry; CheckboxIcons and CheckboxColors fill all
            // four. Tint is Unspecified so the drawable keeps its own colours.
            Icon(
                painter = painterResource(theme.icon.icons.getValue(uiModel.type)),
                contentDescription = null,
                tint = Color.Unspecified
            )
            HorizontalSpacer()
            Text(
                text = uiModel.text,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentHeight(Alignment.CenterVertically),
                color = theme.textColor.colors.getValue(uiModel.type),
                overflow = overflow,
                maxLines = maxLines,
                style = theme.textStyle
            )
        }
    }
}
