/*
 * Base for the more-menu variants. A subclass supplies an ordered list of item-and-flag pairs, and
 * getVisibleItems keeps the visible items in that order and inserts category headers.
 */
package ui.itemlist

import app.menu.ui.MenuItem2
import app.moremenu.MoreMenuItemUiComponents
import app.trips.categories.CategoryTitleProvider

/**
 * Menu screen list builder base contract
 */
abstract class ItemListBuilder(
    private val itemUiModelProvider: MoreMenuItemUiComponents,
    private val categoryHeaderTitleProvider: CategoryTitleProvider
) {

    abstract fun MoreMenuItemUiComponents.buildVisibilityFlags(): List<Pair<MenuItem2, Boolean>>

    fun getVisibleItems(): List<MenuItem2> {
        return itemUiModelProvider.buildVisibilityFlags().filter { it.second }
            .map { it.first }.addCategoryHeaders()
    }

    // Inserts a header before the first item of each category
    private fun List<MenuItem2>.addCategoryHeaders(): List<MenuItem2> {
        val categories = mutableSetOf<app.menu.ui.CategoryType>()
        val itemsWithHeaders = mutableListOf<MenuItem2>()
        for (element in this) {
            // Only BaseItem entries add headers, and a category already seen gets none again, even
            // if its items are not next to each other. Example: A(cat1), B(cat2), C(cat1) becomes
            // Header1, A, Header2, B, C.
            if (element is MenuItem2.BaseItem && !categories.contains(element.category)) {
                val headerName = categoryHeaderTitleProvider.getCategoryTitle(element.category)
                itemsWithHeaders.add(MenuItem2.Header(headerName))
                categories.add(element.category)
            }
            itemsWithHeaders.add(element)
        }
        return itemsWithHeaders
    }
}
