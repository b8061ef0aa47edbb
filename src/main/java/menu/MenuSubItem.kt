package menu

import androidx.compose.foundation.clickable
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
import ui.compose.spacer.marginDefault
import ui.compose.spacer.marginLarge
import ui.compose.spacer.spacerDefault

/**
 * One sub item of an expanded menu section: its text in the theme's sub-item style, led by the
 * theme's sub-item icon where the flavor has one. A tap hands the item to [onItemClicked].
 */
@Composable
fun MenuSubItem(
    item: MenuItem2.BaseItem.SubItem,
    onItemClicked: (MenuItem2) -> Unit,
) {
    val theme = MenuItemsTheme.value
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onItemClicked(item) }
            .padding(horizontal = marginLarge, vertical = marginDefault),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        theme.subItemLayerIcon?.let {
            Icon(painter = painterResource(it.icon), contentDescription = null, tint = it.color)
            spacerDefault()
        }
        Text(
            text = item.text,
            modifier = Modifier.weight(1f),
            style = theme.subItemStyle,
        )
    }
}
