/*
 * Holds a type, a column count kept as a String, and box-link items.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class GridDraneFenComponentResponse(
    val type: String,
    val columns: String,
    val items: List<BoxLinkDraneFenComponentResponse>
)
