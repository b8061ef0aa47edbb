/*
 * Holds a row component from the response: a type string and untyped items.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class RowDraneFenComponentResponse(
    val items: List<Any>,
    val type: String
)
