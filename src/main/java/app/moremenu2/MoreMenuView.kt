/*
 * Draws the more-menu as a themed lazy list that opens at the scroll position stored in the UI
 * model. When it leaves composition, it hands the position back through saveScrollState. Each
 * entry is routed by its subtype to a matching menu composable. Clicks leave through
 * onItemClicked, and expandable rows also receive the model's expandedItems.
 */
package app.moremenu2

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import app.menu.ui.MenuItem2
import app.menu.ui.MenuItem2.BaseItem.ExpandableItem
import app.menu.ui.MenuItem2.BaseItem.NonExpandableItem
import app.menu.ui.MenuItem2.BaseItem.SubItem
import app.menu.ui.MenuItemListUiModel
import app.systeminfo.SystemInfo.DeviceInfo
import menu.MenuExpandableItem
import menu.MenuHeaderItem
import menu.MenuItemsTheme
import menu.MenuNonExpandableItem
import menu.MenuSubItem

@Composable
fun moreMenuView(moreMenuUiModel: MenuItemListUiModel, onItemClicked: (MenuItem2) -> Unit, saveScrollState: (Int,Int) -> Unit) {
    with(MenuItemsTheme.moreMainScreenTheme()) {
        // first is the first visible item index and second its pixel offset. For example, (3, 40)
        // opens with item 3 at the top, scrolled 40 px into it. These values only seed a newly
        // created state.
        val listState = rememberLazyListState(
            moreMenuUiModel.scrollState.first,
            moreMenuUiModel.scrollState.second
        )
        LazyColumn(
            modifier = Modifier
                .background(backgroundColor)
                .nestedScroll(rememberNestedScrollInteropConnection()),
            state = listState,
            content = {
                buildMenuItems(moreMenuUiModel, onItemClicked)
            })
        // Keyed on listState, so disposal runs when the view leaves composition or the state
        // object changes. Disposal captures the current index and offset for the next
        // rememberLazyListState.
        DisposableEffect(listState) {
            onDispose {
                saveScrollState(
                    listState.firstVisibleItemIndex,
                    listState.firstVisibleItemScrollOffset
                )
            }
        }
    }
}

private fun LazyListScope.buildMenuItems(
    uiModel: MenuItemListUiModel,
    onItemClicked: (MenuItem2) -> Unit
) {
    val list = uiModel.items
    // A null key makes items keyed by position, and the contentType lambda returns null for every
    // item. The saved scroll index therefore refers to list positions.
    items(
        list.size,
        null,
        { null }
    ) { index ->
        when (val item = list[index]) {
            is MenuItem2.Header -> MenuHeaderItem(item)
            is ExpandableItem -> MenuExpandableItem(item, uiModel.expandedItems, onItemClicked)
            is NonExpandableItem -> MenuNonExpandableItem(item, onItemClicked)
            is SubItem -> MenuSubItem(item, onItemClicked)
            is DeviceInfo -> deviceInfoItem(item)
            else -> Unit
        }
    }
}
