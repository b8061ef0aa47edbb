package dropdown

import accessibility.accessibilityInfo
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.collections.indexOfOrNull
import resources.R

/**
 * A customizable dropdown (option menu) list.
 *
 * This composable allows users to select one of multiple options from a dropdown menu.
 * It displays a label, supports a pre-selected value, and allows for custom rendering
 * of the display text via the [prepareDisplayValue] lambda. The selected item is handled
 * by the [onSelectedItemChange] callback.
 *
 * Example:
 * ```
 * DropDownList(
 *     label = "Rooms",
 *     values = listOf("1", "2", "3", "4"),
 *     selectedValue = "3",
 *     prepareDisplayValue = { it.orEmpty() },
 *     onSelectedItemChange = { selectedValue = it },
 *     modifier = Modifier.fillMaxWidth()
 * )
 * ```
 *
 * @param label The label displayed above the selected value.
 * @param values The list of items (of any type `T`) displayed in the dropdown.
 * @param prepareDisplayValue A lambda that converts an item into a human-readable string;
 * it receives `null` when there is no item at the selected index.
 * @param onSelectedItemChange Called when a new value is selected.
 * @param modifier Optional modifier applied to the dropdown container.
 * @param selectedValue The initially selected value, or `null` to start with the first item.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun <T> DropDownList(
    label: String,
    values: List<T>,
    prepareDisplayValue: (T?) -> String,
    onSelectedItemChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    selectedValue: T? = null,
) {
    val style = DropDownListStyle.default()
    // Computed once, because remember has no keys: later changes to selectedValue or values do not
    // reset it. A null or missing selectedValue falls back to 0, so with an empty list nothing
    // sits at index 0.
    var selectedIndex by remember { mutableStateOf(values.indexOfOrNull(selectedValue) ?: 0) }
    var isExpanded by remember { mutableStateOf(false) }
    var rotation by remember { mutableStateOf(0F) }
    // Seeded once from rotation (0). The animatable then owns the angle, and rotation only mirrors
    // it for the icon.
    val animatedRotation = remember { Animatable(rotation) }

    // The effect restarts whenever isExpanded changes and cancels any running animation. The new
    // one starts from the current angle, so reversing halfway turns back smoothly from that point.
    LaunchedEffect(isExpanded) {
        if (!isExpanded) {
            // Copying each frame's value into state recomposes ProvideIcon with the new angle.
            animatedRotation.animateTo(0F) {
                rotation = this.value
            }
        } else {
            // 180 degrees flips the arrow to point the other way while the menu is open.
            animatedRotation.animateTo(180F) {
                rotation = this.value
            }
        }
    }

    Box(modifier = modifier) {
        ExposedDropdownMenuBox(
            expanded = isExpanded,
            onExpandedChange = { isExpanded = !isExpanded },
        ) {
            Row(
                modifier = Modifier
                    .menuAnchor()
                    .clickable { isExpanded = true }
                    .border(1.dp, style.borderColor, style.shape)
                    .fillMaxWidth()
                    .background(style.backgroundColor)
                    .padding(style.contentPadding)
                    .drawBehind {
                        // The stroke is centred on the bottom edge, so about half of the 2dp line
                        // falls outside the row's bounds.
                        val strokeWidth = 2.dp.toPx()
                        drawLine(
                            color = style.underlineColor,
                            start = Offset(0.dp.toPx(), size.height),
                            end = Offset(size.width, size.height),
                            strokeWidth = strokeWidth,
                        )
                    }
                    .accessibilityInfo(
                        stringResource(
                            R.string.dropdown_list_content_description,
                            label,
                            prepareDisplayValue(values.getOrNull(selectedIndex)),
                        ),
                        Role.DropdownList,
                        true,
                    ),
            ) {
                // The label and value are described by the row's own accessibility text.
                Column(
                    modifier = Modifier
                        .heightIn(min = style.minHeight)
                        .semantics { invisibleToUser() }
                        .weight(1F),
                    verticalArrangement = Arrangement.spacedBy(style.spacing, Alignment.CenterVertically),
                ) {
                    Text(text = label, style = style.labelTextStyle)
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // getOrNull hands prepareDisplayValue a null when the index is out of
                        // range, for example with an empty list or a list that shrank.
                        Text(
                            text = prepareDisplayValue(values.getOrNull(selectedIndex)),
                            modifier = Modifier.weight(1F),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = style.valueTextStyle,
                        )
                        // Exactly one of this branch and the one below draws the icon: inline
                        // beside the value, or vertically centred at the end of the row.
                        if (style.showIconInline) {
                            ProvideIcon(rotation)
                        }
                    }
                }
                if (!style.showIconInline) {
                    ProvideIcon(rotation, Modifier.align(Alignment.CenterVertically))
                }
            }
            DropdownMenu(
                expanded = isExpanded,
                onDismissRequest = { isExpanded = false },
                modifier = Modifier
                    .exposedDropdownSize()
                    .background(Color.White),
            ) {
                // Selection is stored by position, so equal values at different indices stay
                // distinct.
                values.forEachIndexed { index, value ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = prepareDisplayValue(value),
                                modifier = Modifier.semantics { invisibleToUser() },
                                style = style.valueTextStyle,
                            )
                        },
                        onClick = {
                            isExpanded = false
                            selectedIndex = index
                            onSelectedItemChange(value)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .accessibilityInfo(
                                stringResource(
                                    R.string.dropdown_list_item_content_description,
                                    prepareDisplayValue(value),
                                ),
                                Role.Button,
                                true,
                            ),
                    )
                }
            }
        }
    }
}

/**
 * A small icon used inside the dropdown field, rotated around its center
 * (used for the expand/collapse animation).
 *
 * @param rotation The rotation in degrees.
 * @param modifier Optional modifier for styling/positioning the icon.
 */
@Composable
private fun ProvideIcon(
    rotation: Float,
    modifier: Modifier= Modifier,
) {
    // The rotation is added after the caller's modifier, and it turns the icon about its centre.
    val newModifier = modifier.rotate(rotation)
    Icon(painter = painterResource(R.drawable.ic_dropdown_arrow), contentDescription = null, modifier = newModifier)
}
