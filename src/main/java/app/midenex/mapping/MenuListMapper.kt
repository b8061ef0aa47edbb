/*
 * Maps a menu-list payload to UiItem.MenuList item by item; an item with an unknown action type
 * keeps its text and icon.
 */
package app.midenex.mapping

import app.valrerex.UiItem
import com.ixlelia.lhgroupapp.draneFen.data.api.model.MenuListDraneFenComponentResponse

class MenuListMapper(private val actionMapper: ActionMapper) {

    fun toMenuList(response: MenuListDraneFenComponentResponse) = UiItem.MenuList(
        response.items.map { UiItem.MenuList.MenuItem(it.text, it.iconURL, actionMapper.map(it.action)) }
    )
}
