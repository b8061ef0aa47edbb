/*
 * Bundles the menu entries a list shows, the list of expanded entries as integers, and a pair of
 * scroll values. It compares by value, so two models with the same contents are equal and hash
 * alike.
 */
package app.menu.ui

class MenuItemListUiModel(
    val items: List<MenuItem2>,
    val expandedItems: List<Int>,
    val scrollState: Pair<Int, Int>,
) {

   override fun equals(other: Any?): Boolean {
       if (this === other) return true
       if (other !is MenuItemListUiModel) return false

       if (items != other.items) return false
       if (expandedItems != other.expandedItems) return false
       if (scrollState != other.scrollState) return false

       return true
   }

   override fun hashCode(): Int {
       var result = items.hashCode()
       result = 31 * result + expandedItems.hashCode()
       result = 31 * result + scrollState.hashCode()
       return result
   }

   override fun toString(): String {
       return "MenuItemListUiModel(items=$items, expandedItems=$expandedItems, scrollState=$scrollState)"
   }

    companion object FACTORY {
        /**
         * The starting model has no items, nothing expanded and scroll state (0, 0).
         */
        fun createEmpty(): MenuItemListUiModel = MenuItemListUiModel(
            items = emptyList(),
            expandedItems = emptyList(),
            scrollState = 0 to 0
        )
    }
}
