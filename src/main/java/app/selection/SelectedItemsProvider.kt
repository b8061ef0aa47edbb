/*
 * Exposes only the sub-items a subclass flags as selected, keeping their original order.
 */
package app.selection

import app.menu.ui.MenuItem2

abstract class SelectedItemsProvider {
    fun getSubItems(): List<MenuItem2.BaseItem.SubItem> = getAllItems().filter { it.second }.map { it.first }

    protected abstract fun getAllItems(): List<Pair<MenuItem2.BaseItem.SubItem, Boolean>>
}
