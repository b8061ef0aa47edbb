/*
 * Draws one expandable menu entry: a clickable header row with an optional leading icon, a title
 * and an arrow, and below it the sub-items when the entry is expanded. The entry keeps no
 * expansion state of its own. It counts as expanded when the caller's expandedItems list holds its
 * hashCode. A click only reports the item through onItemClick, so the caller must add or remove
 * item.hashCode() for the entry to open or close. Nested expandable items recurse with the same
 * list and callback, and each call also draws a divider after itself.
 */
package menu

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import app.menu.ui.MenuItem2
import app.res.ColorRes
import app.ui.compose.testTagResId
import androidx.compose.ui.res.painterResource
import ui.compose.divider.GroupAppDivider
import ui.compose.spacer.getMarginDefault
import ui.compose.spacer.getMarginLarge
import ui.compose.spacer.spacerDefault

@Composable
fun MenuExpandableItem(
    item: MenuItem2.BaseItem.ExpandableItem,
    expandedItems: List<Int>,
    onItemClick: (MenuItem2) -> Unit = {}
) {

    // The value is rebuilt whenever a different list is passed, because the list is the remember
    // key. Matching is by hashCode, so items whose hashCode values are equal open and close
    // together.
    val expanded by remember(expandedItems) {
        derivedStateOf {
            expandedItems.contains(item.hashCode())
        }
    }

    // Goes to 180 degrees when the entry is expanded and back to 0 when it collapses. The change
    // animates, so the arrow flips gradually rather than jumping.
    val arrowRotationDegree by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f, label = "Arrow rotation"
    )

    val theme = MenuItemsTheme.current()

    // animateContentSize uses a low-stiffness, slightly bouncy spring to animate the height change
    // when sub-items appear or vanish. Only the expanded state gets a background tint.
    Column(
        modifier = Modifier
            .testTagResId(ColorRes.menuExpandableItem)
            .fillMaxWidth()
        .animateContentSize(
                animationSpec = spring(
                    dampingRatio = Spring.DampingRatioLowBouncy,
                    stiffness = Spring.StiffnessLow
                )
        )
        .background(
            if (expanded) theme.secondLayerExpandableExpandedBackgroundColor
            else Color.Transparent
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clickable is applied before padding, so the padded area also responds to taps.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // Reports the item only; the row opens or closes after the caller updates
                    // expandedItems and recomposes.
                    onItemClick(item)
                }
                .padding(horizontal = getMarginLarge(), vertical = getMarginDefault()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Начальная иконка
            item.leadingIcon?.let {
                // When expanded, the leading icon takes the same colour as the end arrow;
                // otherwise it uses the non-expandable colour.
                MenuItemIcon(
                    it, if (expanded)
                        theme.secondLayerExpandableEndIconColor
                    else theme.secondLayerNonExpandableIconColor
                )

                // The gap is added only when a leading icon exists, so a title without an icon
                // starts at the row's padding.
                spacerDefault()
            }

            // weight(1f) lets the title fill the leftover width, which pushes the arrow to the
            // row's end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = item.text,
                    style = if (expanded) theme.secondLayerExpandedItemStyle
                    else theme.regularItemStyle,
                )
            }

            // Конечная иконка
            if (item.subItems.isNotEmpty()) {
                // The arrow appears only when there are sub-items. Expanding an entry without
                // sub-items still changes its background and text style.
                Icon(
                    painter = painterResource(theme.secondLayerExpandableEndIcon),
                    contentDescription = null,
                    modifier = Modifier.rotate(arrowRotationDegree),
                    tint = if (expanded)
                        theme.secondLayerExpandableEndIconColor
                    else theme.secondLayerNonExpandableIconColor
                )
            }
        }

        // Sub-items are composed only while the entry is expanded, and they sit inside the tinted
        // background.
        if (expanded) {
            item.subItems.forEach {
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Any kind other than SubItem or ExpandableItem leaves an empty row.
                    when (it) {
                        is MenuItem2.BaseItem.SubItem -> {
                            MenuSubItem(it, onItemClick)
                        }
                        is MenuItem2.BaseItem.ExpandableItem -> {
                            MenuExpandableItem(it, expandedItems, onItemClick)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // The divider sits outside the Column, so it falls below the expanded background instead of
    // inside it.
    GroupAppDivider(
        modifier = Modifier.padding(horizontal = getMarginLarge()),
        dashed = theme.dashedSeparator
    )
}
