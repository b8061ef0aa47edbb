/*
 * Draws one clickable, non-expandable menu row for the current flavor. The row holds an optional
 * leading icon, the item text and an optional trailing icon, with a divider below it. All styling
 * comes from the flavor's MenuItemsTheme, and a tap hands the item back through onItemClicked.
 */
package menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.menu.ui.MenuItem2
import app.res.ColorRes
import app.ui.compose.testTagResId
import ui.compose.divider.GroupAppDivider
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.spacerDefault

/**
 * Renders a single non-expandable menu item followed by a divider.
 */
@Composable
fun MenuNonExpandableItem(
    item: MenuItem2.BaseItem.NonExpandableItem,
    onItemClicked: (MenuItem2) -> Unit,
) {
    // Read once per composition, so an unsupported flavor throws here before anything is drawn.
    val theme = MenuItemsTheme.value

    val endIcon = theme.secondLayerNonExpandableEndIcon

    // Because clickable comes before padding in the row modifier, the whole padded row responds to
    // taps.
    Column {
        // Main item layout
        Row(
            modifier = Modifier.testTagResId(ColorRes.menuItemTag)
                .fillMaxWidth()
                .clickable(onClick = {
                    onItemClicked(item)
                })
                .padding(horizontal = marginLarge, vertical = marginDefault),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With no leading icon, the spacer is skipped as well, so the text starts at the
            // padding edge.
            item.leadingIcon?.let {
                MenuItemIcon(it, theme.secondLayerNonExpandableIconColor)
                spacerDefault()
            }

            // Main menu item text
            Text(
                text = item.text,
                modifier = Modifier.weight(1f),
                style = theme.regularItemStyle,
            )

            // End icon
            if (item.showTrailingIcon) {
                val trailingIcon = item.trailingIcon

                // The item's own trailing icon wins and uses the theme's non-expandable icon
                // color. Otherwise the theme's end icon is drawn in its own color, and if both are
                // null, nothing appears.
                if (trailingIcon != null) {
                    MenuItemIcon(trailingIcon, theme.secondLayerNonExpandableIconColor)
                } else if (endIcon != null) {
                    Icon(
                        painter = painterResource(endIcon.icon),
                        contentDescription = null,
                        tint = endIcon.color,
                    )
                }
            }
        }
    }
    // This sits outside the Column, so it becomes a sibling in the caller's layout. Its padding
    // matches the row's, and only sn draws it dashed.
    GroupAppDivider(
        modifier = Modifier.padding(horizontal = marginLarge),
        dashed = theme.dashedSeparator,
    )
}
