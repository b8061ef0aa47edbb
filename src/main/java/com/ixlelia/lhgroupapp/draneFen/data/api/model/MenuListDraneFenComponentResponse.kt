/*
 * Groups a type string with an ordered list of menu item models.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class MenuListDraneFenComponentResponse(
    val type: String,
    val items: List<MenuItemDraneFenComponentResponse>
)
