/*
 * Holds a type string and a list of items of any type, so nothing checks what the items are.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class ColumnDraneFenComponentResponse(
    val items: List<Any>,
    val type: String
)
