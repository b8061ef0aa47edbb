/*
 * Supplies a fixed list of two selection entries, primary first and secondary second, each paired
 * with true.
 */
package ui.checklist

import app.common.ResourceProvider
import app.menu.ui.MenuItem2
import app.res.ResourceIds
import app.selection.SelectedItemsProvider

class SelectionItemsProvider(private val stringProvider: ResourceProvider) :
    SelectedItemsProvider() {

    /**
     * Labels are resolved through the string provider on every call, and each entry also keeps its
     * resource id next to the resolved text.
     */
    override fun getAllItems() = listOf(
            Pair(
                MenuItem2.BaseItem.SubItem(
                    stringProvider.getStringFormatted(ResourceIds.selection_item_primary),
                    ResourceIds.selection_item_primary
                ), true
            ),
            Pair(
                MenuItem2.BaseItem.SubItem(
                    stringProvider.getStringFormatted(ResourceIds.selection_item_secondary),
                    ResourceIds.selection_item_secondary
                ), true
            )
        )
}
