/*
 * Holds one menu entry's type, text, non-null icon URL and its action model.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class MenuItemDraneFenComponentResponse(
    val type: String,
    val text: String,
    val iconURL: String,
    val action: ActionDraneFenComponentResponse
)
