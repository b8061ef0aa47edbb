/*
 * Keeps the More menu's UI state as one StateFlow that combines the visible items, the expanded
 * item hashes and the scroll position.
 */
package app.moreMenu

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.ui.MenuItemListUiModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import ui.itemlist.ItemListBuilder

class MoreMenuViewModel(moreMenuItemListProvider: ItemListBuilder) : ViewModel() {
    private val selectedItemHashes = MutableStateFlow(listOf<Int>())
    private val scrollPosition = MutableStateFlow(0 to 0)

    val refreshSignal = MutableSharedFlow<Unit>()
    /**
     * Items are fetched again only when refreshSignal emits; distinctUntilChanged below drops a
     * refresh that yields an equal list.
     */
    private val menuItems = refreshSignal.map {
        moreMenuItemListProvider.getVisibleItems()
    }

    /**
     * combine waits until every source has emitted, so the empty model stays until the first
     * refresh.
     */
    val uiModel: StateFlow<MenuItemListUiModel> = combine(
            menuItems.distinctUntilChanged(),
            selectedItemHashes,
            scrollPosition
    ) { items, expandedItems, scroll ->
      MenuItemListUiModel(items, expandedItems, scroll)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, MenuItemListUiModel.FACTORY.createEmpty())

    fun toggleItemSelection(itemHash: Int) {
        // A new list is assigned rather than mutated in place, so the StateFlow sees a changed
        // value; starting from [3], toggling 5 gives [3, 5], and toggling 3 then gives [5].
        selectedItemHashes.value = selectedItemHashes.value.toMutableList().apply {
            if (contains(itemHash)) remove(itemHash) else add(itemHash)
        }
    }

    fun updateScrollPosition(index: Int, offset: Int) {
        scrollPosition.value = index to offset
    }
}
