/*
 * Groups card items and optional header items as untyped lists, so callers must check each
 * element's type.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

data class CardItemDraneFenComponentResponse(
    val items: List<Any>,
    val type: String,
    val headerItems: List<Any>? = null
)
