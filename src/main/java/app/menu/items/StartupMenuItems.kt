/*
 * Supplies a fixed list of three startup menu entries. Each entry pairs the formatted string of a
 * resource id with that same id and is marked true.
 */
package app.menu.items

import app.common.ResourceProvider
import app.menu.ui.MenuItem2
import app.res.ResourceIds
import app.selection.SelectedItemsProvider

class StartupMenuItems(
    private val stringProvider: ResourceProvider
) : SelectedItemsProvider() {

    override fun getAllItems(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>> {
        // The list keeps the order first, second, third. Strings are resolved again on every call,
        // so they always reflect the current resources.
        return listOf(
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(ResourceIds.firstStartupItem),
                ResourceIds.firstStartupItem
            ) to true,
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(ResourceIds.secondStartupItem),
                ResourceIds.secondStartupItem
            ) to true,
            MenuItem2.BaseItem.SubItem(
                stringProvider.getStringFormatted(ResourceIds.thirdStartupItem),
                ResourceIds.thirdStartupItem
            ) to true
        )
    }
}
