/*
 * Holds a type, a column count as an Int, and a list of box-link items.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class MenuBoxLinksDraneFenComponentResponse(
    val type: String,
    val columns: Int,
    val items: List<BoxLinkDraneFenComponentResponse>
)
